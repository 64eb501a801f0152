/*
 * Holds only the root of the item_space_16 layout, which has no views referenced by ID. bind just
 * checks the root for null and wraps it.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norleria.ui.R;

public final class ItemSpace16Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemSpace16Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpace16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpace16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching; attaching waits for
    // the addView call below.
    View root = inflater.inflate(R.layout.item_space_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpace16Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View type is accepted, and no cast is made.
    return new ItemSpace16Binding(rootView);
  }
}
