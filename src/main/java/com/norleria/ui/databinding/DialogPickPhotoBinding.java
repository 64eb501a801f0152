/*
 * Wraps the dialog_pick_photo layout: three ImButton fields named for camera, delete and gallery,
 * plus a RecyclerView. inflate hands the root to bind, which resolves the four children in a fixed
 * order. It builds the binding only when every one is present, so each public field is non-null
 * afterwards.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

/**
 * Binding definition for {@code dialog_pick_photo.xml}.
 */
public final class DialogPickPhotoBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the view the caller shows, while the four fields below are its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btPickPhotoCamera;

  @NonNull
  public final ImButton btPickPhotoDelete;

  @NonNull
  public final ImButton btPickPhotoGallery;

  @NonNull
  public final RecyclerView rvPickPhoto;

  private DialogPickPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btPickPhotoCamera, @NonNull ImButton btPickPhotoDelete,
      @NonNull ImButton btPickPhotoGallery, @NonNull RecyclerView rvPickPhoto) {
    this.rootView = rootView;
    this.btPickPhotoCamera = btPickPhotoCamera;
    this.btPickPhotoDelete = btPickPhotoDelete;
    this.btPickPhotoGallery = btPickPhotoGallery;
    this.rvPickPhoto = rvPickPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent may be true only when parent is non-null, since the root is then added to it
    // directly.
    View root = inflater.inflate(R.layout.dialog_pick_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickPhotoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the message after a break names the failing ID. With camera
    // and delete present but gallery absent, id is bt_pick_photo_gallery and the rv_pick_photo
    // lookup never runs.
    int id;
    missingId: {
      id = R.id.bt_pick_photo_camera;
      ImButton btPickPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (btPickPhotoCamera == null) {
        break missingId;
      }

      id = R.id.bt_pick_photo_delete;
      ImButton btPickPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (btPickPhotoDelete == null) {
        break missingId;
      }

      id = R.id.bt_pick_photo_gallery;
      ImButton btPickPhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (btPickPhotoGallery == null) {
        break missingId;
      }

      id = R.id.rv_pick_photo;
      RecyclerView rvPickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPickPhoto == null) {
        break missingId;
      }

      // All four lookups have succeeded here. The root is cast to ConstraintLayout, so a different
      // top element type throws instead of binding.
      return new DialogPickPhotoBinding((ConstraintLayout) rootView, btPickPhotoCamera,
          btPickPhotoDelete, btPickPhotoGallery, rvPickPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
