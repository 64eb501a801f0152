/*
 * Wraps the views of the fragment_fetus_weeks layout in one object, so callers reach each widget
 * through a typed field instead of repeated ID lookups. The inflate overloads build the view tree
 * and hand its root to bind. bind looks up every required descendant by ID, binds the included
 * advertising layout through its own binding class, and only then calls the private constructor.
 * Instances come only from inflate or bind, and a missing child aborts with an exception naming
 * its ID, so no instance ever exists with a null field.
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

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;

/**
 * Every field is final and set once from bind, and all of them hold views from the same tree whose
 * root is rootView.
 */
public final class FragmentFetusWeeksBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvFetusWeeks;

  /**
   * Holds a nested binding rather than a raw view, so widgets inside the included advertising
   * layout are reached as fields of iFetusWeeksAd.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iFetusWeeksAd;

  @NonNull
  public final AppCompatImageView ivFetusWeeks3d;

  @NonNull
  public final AppCompatImageView ivFetusWeeksImage;

  @NonNull
  public final RecyclerView rvFetusWeeks;

  @NonNull
  public final Toolbar tbFetusWeeks;

  @NonNull
  public final AppCompatTextView tvFetusWeeksDiscover;

  @NonNull
  public final AppCompatTextView tvFetusWeeksObserve;

  @NonNull
  public final AppCompatTextView tvFetusWeeksSubtitle;

  @NonNull
  public final AppCompatTextView tvFetusWeeksTitle;

  @NonNull
  public final AppCompatTextView tvFetusWeeksWeek;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentFetusWeeksBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvFetusWeeks, @NonNull LayoutDarkAdvertiseBinding iFetusWeeksAd,
      @NonNull AppCompatImageView ivFetusWeeks3d, @NonNull AppCompatImageView ivFetusWeeksImage,
      @NonNull RecyclerView rvFetusWeeks, @NonNull Toolbar tbFetusWeeks,
      @NonNull AppCompatTextView tvFetusWeeksDiscover,
      @NonNull AppCompatTextView tvFetusWeeksObserve,
      @NonNull AppCompatTextView tvFetusWeeksSubtitle,
      @NonNull AppCompatTextView tvFetusWeeksTitle, @NonNull AppCompatTextView tvFetusWeeksWeek,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvFetusWeeks = cvFetusWeeks;
    this.iFetusWeeksAd = iFetusWeeksAd;
    this.ivFetusWeeks3d = ivFetusWeeks3d;
    this.ivFetusWeeksImage = ivFetusWeeksImage;
    this.rvFetusWeeks = rvFetusWeeks;
    this.tbFetusWeeks = tbFetusWeeks;
    this.tvFetusWeeksDiscover = tvFetusWeeksDiscover;
    this.tvFetusWeeksObserve = tvFetusWeeksObserve;
    this.tvFetusWeeksSubtitle = tvFetusWeeksSubtitle;
    this.tvFetusWeeksTitle = tvFetusWeeksTitle;
    this.tvFetusWeeksWeek = tvFetusWeeksWeek;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFetusWeeksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFetusWeeksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when a parent is given. The parent still supplies layout
    // params for the root, and attaching is done by hand below, so bind always receives the
    // inflated root rather than the parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.fragment_fetus_weeks, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFetusWeeksBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Each step stores its ID in id before the lookup, so when a lookup fails the code after the
    // block reports exactly that ID. Checks run in the order written and stop at the first missing
    // view.
    missingId: {
      id = R.id.cv_fetus_weeks;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null instead of throwing when nothing matches.
      MaterialCardView cvFetusWeeks = ViewBindings.findChildViewById(rootView, id);
      if (cvFetusWeeks == null) {
        break missingId;
      }

      id = R.id.i_fetus_weeks_ad;
      View iFetusWeeksAd = ViewBindings.findChildViewById(rootView, id);
      if (iFetusWeeksAd == null) {
        break missingId;
      }
      // The include is bound only after its null check. The resulting nested binding, not the raw
      // include view, is what the constructor receives.
      LayoutDarkAdvertiseBinding binding_iFetusWeeksAd = LayoutDarkAdvertiseBinding.bind(iFetusWeeksAd);

      id = R.id.iv_fetus_weeks_3d;
      AppCompatImageView ivFetusWeeks3d = ViewBindings.findChildViewById(rootView, id);
      if (ivFetusWeeks3d == null) {
        break missingId;
      }

      id = R.id.iv_fetus_weeks_image;
      AppCompatImageView ivFetusWeeksImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFetusWeeksImage == null) {
        break missingId;
      }

      id = R.id.rv_fetus_weeks;
      RecyclerView rvFetusWeeks = ViewBindings.findChildViewById(rootView, id);
      if (rvFetusWeeks == null) {
        break missingId;
      }

      id = R.id.tb_fetus_weeks;
      Toolbar tbFetusWeeks = ViewBindings.findChildViewById(rootView, id);
      if (tbFetusWeeks == null) {
        break missingId;
      }

      id = R.id.tv_fetus_weeks_discover;
      AppCompatTextView tvFetusWeeksDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusWeeksDiscover == null) {
        break missingId;
      }

      id = R.id.tv_fetus_weeks_observe;
      AppCompatTextView tvFetusWeeksObserve = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusWeeksObserve == null) {
        break missingId;
      }

      id = R.id.tv_fetus_weeks_subtitle;
      AppCompatTextView tvFetusWeeksSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusWeeksSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_fetus_weeks_title;
      AppCompatTextView tvFetusWeeksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusWeeksTitle == null) {
        break missingId;
      }

      id = R.id.tv_fetus_weeks_week;
      AppCompatTextView tvFetusWeeksWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusWeeksWeek == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new FragmentFetusWeeksBinding((ConstraintLayout) rootView, cvFetusWeeks,
          binding_iFetusWeeksAd, ivFetusWeeks3d, ivFetusWeeksImage, rvFetusWeeks, tbFetusWeeks,
          tvFetusWeeksDiscover, tvFetusWeeksObserve, tvFetusWeeksSubtitle, tvFetusWeeksTitle,
          tvFetusWeeksWeek, tvTitle);
    }
    // Reached only through a break, so id holds the first missing ID. For example, a missing
    // toolbar yields a message ending in the full resource name of tb_fetus_weeks, which
    // getResourceName gives in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
