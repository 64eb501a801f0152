/*
 * Wraps the item_pick_photo layout, which is a single RoundedImageView with no looked-up children,
 * so the holder keeps only its root. bind does no lookups and just checks and casts the view it is
 * given.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norleria.ui.R;
import com.norleria.ui.views.roundedimageview.RoundedImageView;

public final class ItemPickPhotoBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  private ItemPickPhotoBinding(@NonNull RoundedImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pick_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickPhotoBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a holder with a null root would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other view type fails here with ClassCastException.
    return new ItemPickPhotoBinding((RoundedImageView) rootView);
  }
}
