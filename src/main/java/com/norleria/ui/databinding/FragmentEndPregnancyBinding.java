/*
 * Wraps the fragment_end_pregnancy layout in an object whose public final fields hold its
 * ConstraintLayout root and five child views, so callers reach each view without repeated lookups.
 * Both inflate overloads hand the new root to bind. bind looks up every id under the root once, in
 * field order, and either builds the instance or throws naming the first id it could not find.
 * Instances keep no other state.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

public final class FragmentEndPregnancyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btEndPregnancy;

  @NonNull
  public final AppCompatImageView ivEndPregnancy;

  @NonNull
  public final Toolbar tbEndPregnancy;

  @NonNull
  public final AppCompatTextView tvEndPregnancyDescription;

  @NonNull
  public final AppCompatTextView tvEndPregnancyExt;

  /**
   * Private, so bind is the only caller, and bind has already rejected every null before it gets
   * here.
   */
  private FragmentEndPregnancyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btEndPregnancy, @NonNull AppCompatImageView ivEndPregnancy,
      @NonNull Toolbar tbEndPregnancy, @NonNull AppCompatTextView tvEndPregnancyDescription,
      @NonNull AppCompatTextView tvEndPregnancyExt) {
    this.rootView = rootView;
    this.btEndPregnancy = btEndPregnancy;
    this.ivEndPregnancy = ivEndPregnancy;
    this.tbEndPregnancy = tbEndPregnancy;
    this.tvEndPregnancyDescription = tvEndPregnancyDescription;
    this.tvEndPregnancyExt = tvEndPregnancyExt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndPregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_* attributes are not turned
    // into LayoutParams by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndPregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // always done by hand below, so bind always receives the inflated root and not the parent that
    // inflate returns when it attaches. If attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_end_pregnancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndPregnancyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bt_end_pregnancy;
      ImButton btEndPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (btEndPregnancy == null) {
        break missingId;
      }

      id = R.id.iv_end_pregnancy;
      AppCompatImageView ivEndPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (ivEndPregnancy == null) {
        break missingId;
      }

      id = R.id.tb_end_pregnancy;
      Toolbar tbEndPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (tbEndPregnancy == null) {
        break missingId;
      }

      id = R.id.tv_end_pregnancy_description;
      AppCompatTextView tvEndPregnancyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPregnancyDescription == null) {
        break missingId;
      }

      id = R.id.tv_end_pregnancy_ext;
      AppCompatTextView tvEndPregnancyExt = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPregnancyExt == null) {
        break missingId;
      }

      return new FragmentEndPregnancyBinding((ConstraintLayout) rootView, btEndPregnancy,
          ivEndPregnancy, tbEndPregnancy, tvEndPregnancyDescription, tvEndPregnancyExt);
    }
    // Reached only through a break, so id still holds the first lookup that returned null. For
    // example, a layout lacking bt_end_pregnancy gives a message ending in :id/bt_end_pregnancy,
    // and the other four ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
