/*
 * Binds the closed variant of the album screen, rooted at a ConstraintLayout, with the same eleven
 * child views as public final fields. The inflate overloads produce a view tree and pass it to
 * bind, which checks each required id in sequence. Only after every check passes does bind hand
 * the views to the private constructor. So an instance exists only when the whole set was found,
 * and a missing view ends binding with an exception that names its resource.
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

public final class FragmentAlbumClosedBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with the ConstraintLayout type established by the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and assigned only in the constructor, after bind confirmed the view is non-null.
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
   * Reachable only through bind. The four text views and the two separators share types, so
   * argument order here and in bind must stay aligned; a swap would compile but bind the wrong
   * views.
   */
  private FragmentAlbumClosedBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the root passed to bind. No new view is created.
    return rootView;
  }

  @NonNull
  public static FragmentAlbumClosedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is left detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's own root, which is
    // what bind must receive. A non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_album_closed, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumClosedBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the throw below can name the view whose lookup
    // failed.
    int id;
    // Each break leaves this block at once, so no later lookup runs and no instance is built.
    missingId: {
      // Order matters for reporting: with both this id and tv_album_name absent, the message names
      // bt_album_add_photo.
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

      // A null here means rv_album_photos is not under rootView; id already holds
      // R.id.rv_album_photos, and that is what the message reports.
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

      // The ConstraintLayout cast is reached only after all eleven lookups succeed. A tree with a
      // different root type fails here with ClassCastException, not with the missing-view message.
      return new FragmentAlbumClosedBinding((ConstraintLayout) rootView, btAlbumAddPhoto, evAlbum,
          ivAlbumType, rvAlbumPhotos, tbAlbum, tvAlbumElements, tvAlbumName, tvAlbumOrder,
          tvAlbumTimeline, vSeparator, vSeparator2);
    }
    // Converts the numeric id into its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
