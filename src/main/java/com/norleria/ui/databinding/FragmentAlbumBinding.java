/*
 * Binds an album screen whose root is a MotionLayout, exposing eleven of its child views as public
 * final fields. Both inflate methods end in bind, and bind may also be called on a view tree that
 * already exists. bind looks up every required id in a fixed order and calls the private
 * constructor only when all lookups succeed. A returned instance therefore never holds a null
 * field, and the first absent view stops binding with an exception that names its resource.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.empty.EmptyView;

public final class FragmentAlbumBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers get the MotionLayout type without casting.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Each public view field is assigned once, from a lookup that has already passed its null check,
   * so reads need no null guard.
   */
  @NonNull
  public final ImButton btAlbumAddPhoto;

  @NonNull
  public final EmptyView evAlbum;

  @NonNull
  public final AppCompatImageView ivAlbumType;

  @NonNull
  public final RecyclerView rvAlbumPhotos;

  @NonNull
  public final Toolbar tbAlbum;

  @NonNull
  public final AppCompatTextView tvAlbumElements;

  @NonNull
  public final AppCompatTextView tvAlbumName;

  @NonNull
  public final AppCompatTextView tvAlbumOrder;

  @NonNull
  public final AppCompatTextView tvAlbumTimeline;

  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vSeparator2;

  /**
   * Private, so instances come only from bind. Several parameters share a type (four
   * AppCompatTextView, two View), so a swapped argument in bind would still compile; keep the
   * order in step with the call there.
   */
  private FragmentAlbumBinding(@NonNull MotionLayout rootView, @NonNull ImButton btAlbumAddPhoto,
      @NonNull EmptyView evAlbum, @NonNull AppCompatImageView ivAlbumType,
      @NonNull RecyclerView rvAlbumPhotos, @NonNull Toolbar tbAlbum,
      @NonNull AppCompatTextView tvAlbumElements, @NonNull AppCompatTextView tvAlbumName,
      @NonNull AppCompatTextView tvAlbumOrder, @NonNull AppCompatTextView tvAlbumTimeline,
      @NonNull View vSeparator, @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.btAlbumAddPhoto = btAlbumAddPhoto;
    this.evAlbum = evAlbum;
    this.ivAlbumType = ivAlbumType;
    this.rvAlbumPhotos = rvAlbumPhotos;
    this.tbAlbum = tbAlbum;
    this.tvAlbumElements = tvAlbumElements;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumOrder = tvAlbumOrder;
    this.tvAlbumTimeline = tvAlbumTimeline;
    this.vSeparator = vSeparator;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // This is the same object bind received, narrowed by the cast in bind.
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root instead of parent,
    // which bind needs, while a non-null parent can still supply layout params. Attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still identifies the view that
    // was missing.
    int id;
    // A failed lookup breaks out of this labelled block straight to the throw below, skipping the
    // remaining lookups and the constructor.
    missingId: {
      // Lookups run in this order. If several ids are absent, only the earliest one is reported.
      id = R.id.bt_album_add_photo;
      ImButton btAlbumAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btAlbumAddPhoto == null) {
        break missingId;
      }

      // Example: if bt_album_add_photo is found but ev_album is not, id equals R.id.ev_album at
      // the break, and the message names that entry.
      id = R.id.ev_album;
      EmptyView evAlbum = ViewBindings.findChildViewById(rootView, id);
      if (evAlbum == null) {
        break missingId;
      }

      id = R.id.iv_album_type;
      AppCompatImageView ivAlbumType = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumType == null) {
        break missingId;
      }

      id = R.id.rv_album_photos;
      RecyclerView rvAlbumPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbumPhotos == null) {
        break missingId;
      }

      id = R.id.tb_album;
      Toolbar tbAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tbAlbum == null) {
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

      id = R.id.tv_album_order;
      AppCompatTextView tvAlbumOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumOrder == null) {
        break missingId;
      }

      id = R.id.tv_album_timeline;
      AppCompatTextView tvAlbumTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTimeline == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.v_separator_2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a MotionLayout. Any other root type throws
      // ClassCastException here, and only after all eleven children were found.
      return new FragmentAlbumBinding((MotionLayout) rootView, btAlbumAddPhoto, evAlbum,
          ivAlbumType, rvAlbumPhotos, tbAlbum, tvAlbumElements, tvAlbumName, tvAlbumOrder,
          tvAlbumTimeline, vSeparator, vSeparator2);
    }
    // getResourceName turns the stored int into a package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller that wants to handle a binding failure must catch NullPointerException; the
    // resource name travels in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
