/*
 * Binds the send-photo screen, which holds a photo image, a comment field, cancel and done images
 * and two plain views at top and bottom. inflate creates R.layout.fragment_send_photo and passes
 * its root to bind. bind finds the six children by id in a fixed order and builds the binding only
 * if none is missing. A missing child ends in a NullPointerException that names it.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class FragmentSendPhotoBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatEditText, so callers can read and set the comment text without a cast.
   */
  @NonNull
  public final AppCompatEditText etSendPhotoComment;

  @NonNull
  public final AppCompatImageView ivSendPhoto;

  @NonNull
  public final AppCompatImageView ivSendPhotoCancel;

  @NonNull
  public final AppCompatImageView ivSendPhotoDone;

  @NonNull
  public final View vSendPhotoGradientBottom;

  @NonNull
  public final View vSendPhotoGradientTop;

  /**
   * Private; only bind constructs it, after checking every argument non-null.
   */
  private FragmentSendPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSendPhotoComment, @NonNull AppCompatImageView ivSendPhoto,
      @NonNull AppCompatImageView ivSendPhotoCancel, @NonNull AppCompatImageView ivSendPhotoDone,
      @NonNull View vSendPhotoGradientBottom, @NonNull View vSendPhotoGradientTop) {
    this.rootView = rootView;
    this.etSendPhotoComment = etSendPhotoComment;
    this.ivSendPhoto = ivSendPhoto;
    this.ivSendPhotoCancel = ivSendPhotoCancel;
    this.ivSendPhotoDone = ivSendPhotoDone;
    this.vSendPhotoGradientBottom = vSendPhotoGradientBottom;
    this.vSendPhotoGradientTop = vSendPhotoGradientTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, which is
    // what bind needs; passing parent still yields layout params for the root.
    View root = inflater.inflate(R.layout.fragment_send_photo, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendPhotoBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.et_send_photo_comment;
      AppCompatEditText etSendPhotoComment = ViewBindings.findChildViewById(rootView, id);
      if (etSendPhotoComment == null) {
        break missingId;
      }

      id = R.id.iv_send_photo;
      AppCompatImageView ivSendPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSendPhoto == null) {
        break missingId;
      }

      id = R.id.iv_send_photo_cancel;
      AppCompatImageView ivSendPhotoCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSendPhotoCancel == null) {
        break missingId;
      }

      id = R.id.iv_send_photo_done;
      AppCompatImageView ivSendPhotoDone = ViewBindings.findChildViewById(rootView, id);
      if (ivSendPhotoDone == null) {
        break missingId;
      }

      id = R.id.v_send_photo_gradient_bottom;
      View vSendPhotoGradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSendPhotoGradientBottom == null) {
        break missingId;
      }

      id = R.id.v_send_photo_gradient_top;
      View vSendPhotoGradientTop = ViewBindings.findChildViewById(rootView, id);
      if (vSendPhotoGradientTop == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every field of the result is set.
      return new FragmentSendPhotoBinding((ConstraintLayout) rootView, etSendPhotoComment,
          ivSendPhoto, ivSendPhotoCancel, ivSendPhotoDone, vSendPhotoGradientBottom,
          vSendPhotoGradientTop);
    }
    // Example: if only v_send_photo_gradient_top is absent, all five earlier lookups succeed and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
