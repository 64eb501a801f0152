/*
 * Binds the item_album_photo layout, whose root is a SwipeItem holding two ConstraintLayouts, a
 * Guideline, three image views and four text views. inflate builds the tree, attaches it if asked,
 * and hands it to bind. bind resolves each child by ID in a fixed order and throws on the first
 * one missing. Unlike the other fields, siAlbumPhoto is not searched for: bind takes it from the
 * root itself, so siAlbumPhoto and getRoot() always return the same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.itemswipe.SwipeItem;

public final class ItemAlbumPhotoBinding implements ViewBinding {
  @NonNull
  private final SwipeItem rootView;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final Guideline glAlbumPhoto;

  @NonNull
  public final AppCompatImageView ivAlbumPhoto;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final SwipeItem siAlbumPhoto;

  @NonNull
  public final AppCompatTextView tvAlbumPhotoDate;

  @NonNull
  public final AppCompatTextView tvAlbumPhotoDescription;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  private ItemAlbumPhotoBinding(@NonNull SwipeItem rootView,
      @NonNull ConstraintLayout clButtons, @NonNull ConstraintLayout clItem,
      @NonNull Guideline glAlbumPhoto, @NonNull AppCompatImageView ivAlbumPhoto,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivEdit,
      @NonNull SwipeItem siAlbumPhoto, @NonNull AppCompatTextView tvAlbumPhotoDate,
      @NonNull AppCompatTextView tvAlbumPhotoDescription, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvEdit) {
    this.rootView = rootView;
    this.clButtons = clButtons;
    this.clItem = clItem;
    this.glAlbumPhoto = glAlbumPhoto;
    this.ivAlbumPhoto = ivAlbumPhoto;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.siAlbumPhoto = siAlbumPhoto;
    this.tvAlbumPhotoDate = tvAlbumPhotoDate;
    this.tvAlbumPhotoDescription = tvAlbumPhotoDescription;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public SwipeItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach: the returned root is detached, and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the SwipeItem root, not the parent. When
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out to the throw below, with id left at the failing lookup. A
    // successful pass ends in the return, so the throw runs only when a view is missing.
    missingId: {
      id = R.id.cl_buttons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      // The Guideline is required like any visible child; removing it from the layout makes bind
      // throw.
      id = R.id.gl_album_photo;
      Guideline glAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (glAlbumPhoto == null) {
        break missingId;
      }

      id = R.id.iv_album_photo;
      AppCompatImageView ivAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumPhoto == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // Taken by casting the root instead of by a lookup, so there is no null check here and id is
      // not updated. A root that is not a SwipeItem fails here with a ClassCastException.
      SwipeItem siAlbumPhoto = (SwipeItem) rootView;

      id = R.id.tv_album_photo_date;
      AppCompatTextView tvAlbumPhotoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumPhotoDate == null) {
        break missingId;
      }

      id = R.id.tv_album_photo_description;
      AppCompatTextView tvAlbumPhotoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumPhotoDescription == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      return new ItemAlbumPhotoBinding((SwipeItem) rootView, clButtons, clItem, glAlbumPhoto,
          ivAlbumPhoto, ivDelete, ivEdit, siAlbumPhoto, tvAlbumPhotoDate, tvAlbumPhotoDescription,
          tvDelete, tvEdit);
    }
    // If tv_edit were the only absent view, every earlier check would pass, id would end as
    // tv_edit's ID, and the message would name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
