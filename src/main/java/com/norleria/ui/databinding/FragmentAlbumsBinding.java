/*
 * Binds the albums list screen, rooted at a ConstraintLayout, to nine fields holding its child
 * views and one nested binding. inflate produces the tree and passes it to bind, which resolves
 * each id in order. For i_albums_ad, bind does not keep the view itself: it binds it through
 * LayoutDarkAdvertiseBinding, and the constructor receives that object. The constructor runs only
 * when all lookups succeed, and the first missing id ends binding with an exception naming it.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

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
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentAlbumsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding rather than a View. Its views are reached through this object, built in bind
   * from the view found at i_albums_ad.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAlbumsAd;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvAlbumsLast;

  @NonNull
  public final Space spAlbums;

  @NonNull
  public final ImNestedScrollView svAlbums;

  @NonNull
  public final Toolbar tbAlbums;

  @NonNull
  public final AppCompatTextView tvAlbums;

  @NonNull
  public final AppCompatTextView tvAlbumsLast;

  /**
   * Private, so instances come only from bind. rvAlbums/rvAlbumsLast and tvAlbums/tvAlbumsLast
   * share types, so swapping them here or at the call site would compile unnoticed.
   */
  private FragmentAlbumsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDarkAdvertiseBinding iAlbumsAd, @NonNull AppCompatImageView ivInfo,
      @NonNull RecyclerView rvAlbums, @NonNull RecyclerView rvAlbumsLast, @NonNull Space spAlbums,
      @NonNull ImNestedScrollView svAlbums, @NonNull Toolbar tbAlbums,
      @NonNull AppCompatTextView tvAlbums, @NonNull AppCompatTextView tvAlbumsLast) {
    this.rootView = rootView;
    this.iAlbumsAd = iAlbumsAd;
    this.ivInfo = ivInfo;
    this.rvAlbums = rvAlbums;
    this.rvAlbumsLast = rvAlbumsLast;
    this.spAlbums = spAlbums;
    this.svAlbums = svAlbums;
    this.tbAlbums = tbAlbums;
    this.tvAlbums = tvAlbums;
    this.tvAlbumsLast = tvAlbumsLast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind was given, typed by its cast.
    return rootView;
  }

  @NonNull
  public static FragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns this layout's root, which bind
    // requires; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_albums, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the failure message names the missing view.
    int id;
    // A break here skips every later lookup and the constructor, going straight to the throw.
    missingId: {
      id = R.id.i_albums_ad;
      View iAlbumsAd = ViewBindings.findChildViewById(rootView, id);
      if (iAlbumsAd == null) {
        break missingId;
      }
      // The nested bind runs before iv_info is checked, so any exception it throws propagates from
      // here and the later lookups never run. The raw iAlbumsAd view is not kept.
      LayoutDarkAdvertiseBinding binditAlbumsAd = LayoutDarkAdvertiseBinding.bind(iAlbumsAd);

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rv_albums;
      RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = R.id.rv_albums_last;
      RecyclerView rvAlbumsLast = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbumsLast == null) {
        break missingId;
      }

      id = R.id.sp_albums;
      Space spAlbums = ViewBindings.findChildViewById(rootView, id);
      if (spAlbums == null) {
        break missingId;
      }

      id = R.id.sv_albums;
      ImNestedScrollView svAlbums = ViewBindings.findChildViewById(rootView, id);
      if (svAlbums == null) {
        break missingId;
      }

      id = R.id.tb_albums;
      Toolbar tbAlbums = ViewBindings.findChildViewById(rootView, id);
      if (tbAlbums == null) {
        break missingId;
      }

      id = R.id.tv_albums;
      AppCompatTextView tvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbums == null) {
        break missingId;
      }

      id = R.id.tv_albums_last;
      AppCompatTextView tvAlbumsLast = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumsLast == null) {
        break missingId;
      }

      // Passes the nested binding, not the view, into the iAlbumsAd slot. The ConstraintLayout
      // cast is reached only after every lookup succeeded.
      return new FragmentAlbumsBinding((ConstraintLayout) rootView, binditAlbumsAd, ivInfo,
          rvAlbums, rvAlbumsLast, spAlbums, svAlbums, tbAlbums, tvAlbums, tvAlbumsLast);
    }
    // Converts the failed int id into a package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree without sv_albums fails after sp_albums is found, and the message names
    // sv_albums.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
