/*
 * Binds the open variant of the album screen, rooted at a ConstraintLayout, and exposes eleven
 * child views as public final fields. inflate builds the tree and delegates to bind; bind also
 * accepts a tree inflated elsewhere. bind checks every id in a set order and reaches the private
 * constructor only if none is absent. Every field of a returned instance is therefore non-null,
 * and the first missing view aborts binding with an exception carrying its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.empty.EmptyView;

public final class FragmentAlbumOpenBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot, already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public fields, set once in the constructor and never null, because bind rejects
   * a null lookup before construction.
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
   * Callable only from bind. Same-typed neighbours such as tvAlbumName and tvAlbumOrder mean a
   * misordered argument list would compile, so the two must change together.
   */
  private FragmentAlbumOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btAlbumAddPhoto, @NonNull EmptyView evAlbum,
      @NonNull AppCompatImageView ivAlbumType, @NonNull RecyclerView rvAlbumPhotos,
      @NonNull Toolbar tbAlbum, @NonNull AppCompatTextView tvAlbumElements,
      @NonNull AppCompatTextView tvAlbumName, @NonNull AppCompatTextView tvAlbumOrder,
      @NonNull AppCompatTextView tvAlbumTimeline, @NonNull View vSeparator,
      @NonNull View vSeparator2) {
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
  public ConstraintLayout getRoot() {
    // Same instance bind was given, no lookup performed.
    return rootView;
  }

  @NonNull
  public static FragmentAlbumOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement in a hierarchy to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes LayoutInflater return this layout's root rather than
    // parent, which bind needs; parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.fragment_album_open, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumOpenBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so it names the culprit once control leaves
    // the block early.
    int id;
    // Breaking this label jumps past all remaining lookups and the constructor straight to the
    // error path.
    missingId: {
      // The first failing id in this sequence is the one reported, even if later ids are also
      // absent.
      id = R.id.bt_album_add_photo;
      ImButton btAlbumAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btAlbumAddPhoto == null) {
        break missingId;
      }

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

      // Example: if every earlier view exists but v_separator does not, id is R.id.v_separator
      // here, and the exception names that entry, not v_separator_2.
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

      // The cast to ConstraintLayout runs only after all lookups pass. A different root type fails
      // here with ClassCastException.
      return new FragmentAlbumOpenBinding((ConstraintLayout) rootView, btAlbumAddPhoto, evAlbum,
          ivAlbumType, rvAlbumPhotos, tbAlbum, tvAlbumElements, tvAlbumName, tvAlbumOrder,
          tvAlbumTimeline, vSeparator, vSeparator2);
    }
    // getResourceName maps the int id to a package:type/entry string so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException whose message includes the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
