/*
 * Binds the item_album layout, a ConstraintLayout root whose six required children (an ImButton, a
 * MaterialCardView, an image view and three text views) become public final fields. Construction
 * always goes through bind, either called directly or reached after inflate builds the tree. bind
 * checks the children one after another and throws on the first that is not found, naming its
 * resource. The result holds direct references, so later access costs no further searches.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btAlbumAddPhoto;

  @NonNull
  public final MaterialCardView cvAlbum;

  @NonNull
  public final AppCompatImageView ivAlbumType;

  @NonNull
  public final AppCompatTextView tvAlbumElements;

  @NonNull
  public final AppCompatTextView tvAlbumName;

  @NonNull
  public final AppCompatTextView tvAlbumOpen;

  private ItemAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btAlbumAddPhoto, @NonNull MaterialCardView cvAlbum,
      @NonNull AppCompatImageView ivAlbumType, @NonNull AppCompatTextView tvAlbumElements,
      @NonNull AppCompatTextView tvAlbumName, @NonNull AppCompatTextView tvAlbumOpen) {
    this.rootView = rootView;
    this.btAlbumAddPhoto = btAlbumAddPhoto;
    this.cvAlbum = cvAlbum;
    this.ivAlbumType = ivAlbumType;
    this.tvAlbumElements = tvAlbumElements;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumOpen = tvAlbumOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album, parent, false);
    // Inflating with attachToRoot false and then attaching by hand keeps the return value as the
    // layout root, which bind needs. A null parent here would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bt_album_add_photo;
      ImButton btAlbumAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btAlbumAddPhoto == null) {
        break missingId;
      }

      id = R.id.cv_album;
      MaterialCardView cvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (cvAlbum == null) {
        break missingId;
      }

      id = R.id.iv_album_type;
      AppCompatImageView ivAlbumType = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumType == null) {
        break missingId;
      }

      id = R.id.tv_album_elements;
      AppCompatTextView tvAlbumElements = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumElements == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      AppCompatTextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_album_open;
      AppCompatTextView tvAlbumOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumOpen == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout. Any other root type fails this cast with a
      // ClassCastException, even when all children were found.
      return new ItemAlbumBinding((ConstraintLayout) rootView, btAlbumAddPhoto, cvAlbum,
          ivAlbumType, tvAlbumElements, tvAlbumName, tvAlbumOpen);
    }
    // Turns the numeric ID into its resource name for the message; for example, a missing
    // tv_album_open yields a message ending in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
