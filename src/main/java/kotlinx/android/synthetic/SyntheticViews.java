/*
 * Lookup behind the kotlinx.android.synthetic stand-in properties of fragments: the view with the
 * id in the fragment's view, or null while the fragment has no view. Being Java, it hands Kotlin a
 * platform type, as the removed plugin's properties did.
 */
package kotlinx.android.synthetic;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class SyntheticViews {
  private SyntheticViews() {
  }

  @SuppressWarnings("unchecked")
  public static <T extends View> T find(Fragment fragment, int id) {
    View view = fragment.getView();
    return view == null ? null : (T) view.findViewById(id);
  }
}
