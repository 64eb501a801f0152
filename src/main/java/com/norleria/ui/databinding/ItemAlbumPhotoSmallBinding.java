/*
 * Binds the item_album_photo_small layout: a MaterialCardView root with two image views and a
 * description text view, held as final fields. inflate produces the tree, attaches it if asked,
 * and always finishes in bind. bind can also be used on its own for a tree inflated elsewhere. It
 * either returns a fully filled binding or throws, naming the first child not found.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;

public final class ItemAlbumPhotoSmallBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivAlbumPhoto;

  @NonNull
  public final AppCompatImageView ivAlbumPhotoType;

  @NonNull
  public final AppCompatTextView tvAlbumPhotoDescription;

  private ItemAlbumPhotoSmallBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivAlbumPhoto, @NonNull AppCompatImageView ivAlbumPhotoType,
      @NonNull AppCompatTextView tvAlbumPhotoDescription) {
    this.rootView = rootView;
    this.ivAlbumPhoto = ivAlbumPhoto;
    this.ivAlbumPhotoType = ivAlbumPhotoType;
    this.tvAlbumPhotoDescription = tvAlbumPhotoDescription;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPhotoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPhotoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs the layout params. Attaching is left to the explicit addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_album_photo_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPhotoSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // When both iv_album_photo and tv_album_photo_description are missing, only iv_album_photo is
    // reported, because its check runs first.
    missingId: {
      id = R.id.iv_album_photo;
      AppCompatImageView ivAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumPhoto == null) {
        break missingId;
      }

      id = R.id.iv_album_photo_type;
      AppCompatImageView ivAlbumPhotoType = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumPhotoType == null) {
        break missingId;
      }

      id = R.id.tv_album_photo_description;
      AppCompatTextView tvAlbumPhotoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumPhotoDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a MaterialCardView.
      return new ItemAlbumPhotoSmallBinding((MaterialCardView) rootView, ivAlbumPhoto,
          ivAlbumPhotoType, tvAlbumPhotoDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
