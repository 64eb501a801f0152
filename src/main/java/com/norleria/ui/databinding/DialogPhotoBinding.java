/*
 * Wraps the dialog_photo layout, giving typed access to a close icon and the ViewPager2 that holds
 * the photos. Inflation feeds bind, which finds both views under the root. The resulting object
 * keeps them in final fields for as long as the caller holds the binding.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norleria.ui.R;

/**
 * Binding definition for {@code dialog_photo.xml}.
 */
public final class DialogPhotoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ViewPager2 vpPhotos;

  private DialogPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ViewPager2 vpPhotos) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.vpPhotos = vpPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout parameters and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches below rootView and does not match the root itself, so an
      // iv_close ID placed on the root element would not count.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.vp_photos;
      ViewPager2 vpPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vpPhotos == null) {
        break missingId;
      }

      return new DialogPhotoBinding((ConstraintLayout) rootView, ivClose, vpPhotos);
    }
    // Reached only through a break; the throw backs the non-null guarantee on every public field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
