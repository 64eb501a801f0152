/*
 * Binds the views of the fragment_kicks layout to typed final fields, so callers reach each child
 * without their own lookups. Both inflate overloads inflate the layout without attaching it, add
 * it to the parent when asked, and then hand the root to bind. bind looks up each required child
 * id in turn and builds the binding only when every one is found. The i_ads view is wrapped in its
 * own LayoutDarkAdvertiseBinding. The first missing id ends the lookups and raises a
 * NullPointerException that names its resource.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.empty.EmptyView;
import com.norleria.ui.views.scroll.ImNestedScrollView;

/**
 * Every public field is final and marked non-null, and bind keeps that true by never building an
 * instance while any of the seventeen children is absent.
 */
public final class FragmentKicksBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the incoming view to
   * ConstraintLayout only after all lookups succeed, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btKicks;

  @NonNull
  public final EmptyView evKicks;

  @NonNull
  public final Guideline gMiddle;

  /**
   * Unlike the other fields this holds a binding, not a view; it is built from the view found
   * under i_ads, and that layout's children are reached through it.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final CardView ivKicksBackground;

  @NonNull
  public final RecyclerView rvKicksHistory;

  @NonNull
  public final Space spKicks;

  @NonNull
  public final ImNestedScrollView svKicks;

  @NonNull
  public final Toolbar tbKicks;

  @NonNull
  public final AppCompatTextView tvKicksHistory;

  @NonNull
  public final AppCompatTextView tvKicksMovements;

  @NonNull
  public final AppCompatTextView tvKicksTitle;

  @NonNull
  public final AppCompatTextView tvKicksToday;

  @NonNull
  public final AppCompatTextView tvKicksValue;

  @NonNull
  public final View vKicksHistoryBackground;

  @NonNull
  public final View vSeparator2;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private FragmentKicksBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btKicks,
      @NonNull EmptyView evKicks, @NonNull Guideline gMiddle,
      @NonNull LayoutDarkAdvertiseBinding iAds, @NonNull AppCompatImageView ivInfo,
      @NonNull CardView ivKicksBackground, @NonNull RecyclerView rvKicksHistory,
      @NonNull Space spKicks, @NonNull ImNestedScrollView svKicks, @NonNull Toolbar tbKicks,
      @NonNull AppCompatTextView tvKicksHistory, @NonNull AppCompatTextView tvKicksMovements,
      @NonNull AppCompatTextView tvKicksTitle, @NonNull AppCompatTextView tvKicksToday,
      @NonNull AppCompatTextView tvKicksValue, @NonNull View vKicksHistoryBackground,
      @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.btKicks = btKicks;
    this.evKicks = evKicks;
    this.gMiddle = gMiddle;
    this.iAds = iAds;
    this.ivInfo = ivInfo;
    this.ivKicksBackground = ivKicksBackground;
    this.rvKicksHistory = rvKicksHistory;
    this.spKicks = spKicks;
    this.svKicks = svKicks;
    this.tbKicks = tbKicks;
    this.tvKicksHistory = tvKicksHistory;
    this.tvKicksMovements = tvKicksMovements;
    this.tvKicksTitle = tvKicksTitle;
    this.tvKicksToday = tvKicksToday;
    this.tvKicksValue = tvKicksValue;
    this.vKicksHistoryBackground = vKicksHistoryBackground;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKicksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params by a
    // parent; the caller places getRoot in its hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; parent is still passed so that layout params for the root can be made from it.
    View root = inflater.inflate(R.layout.fragment_kicks, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentKicksBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. The return inside
    // is reached only when all seventeen lookups succeed, in the order listed.
    missingId: {
      id = R.id.bt_kicks;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // the id.
      AppCompatButton btKicks = ViewBindings.findChildViewById(rootView, id);
      if (btKicks == null) {
        break missingId;
      }

      id = R.id.ev_kicks;
      EmptyView evKicks = ViewBindings.findChildViewById(rootView, id);
      if (evKicks == null) {
        break missingId;
      }

      id = R.id.g_middle;
      Guideline gMiddle = ViewBindings.findChildViewById(rootView, id);
      if (gMiddle == null) {
        break missingId;
      }

      id = R.id.i_ads;
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // The nested layout is bound as soon as its view is found, before the lookups that follow
      // run.
      LayoutDarkAdvertiseBinding binditAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_kicks_background;
      CardView ivKicksBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivKicksBackground == null) {
        break missingId;
      }

      id = R.id.rv_kicks_history;
      RecyclerView rvKicksHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvKicksHistory == null) {
        break missingId;
      }

      id = R.id.sp_kicks;
      Space spKicks = ViewBindings.findChildViewById(rootView, id);
      if (spKicks == null) {
        break missingId;
      }

      id = R.id.sv_kicks;
      ImNestedScrollView svKicks = ViewBindings.findChildViewById(rootView, id);
      if (svKicks == null) {
        break missingId;
      }

      id = R.id.tb_kicks;
      Toolbar tbKicks = ViewBindings.findChildViewById(rootView, id);
      if (tbKicks == null) {
        break missingId;
      }

      id = R.id.tv_kicks_history;
      AppCompatTextView tvKicksHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvKicksHistory == null) {
        break missingId;
      }

      id = R.id.tv_kicks_movements;
      AppCompatTextView tvKicksMovements = ViewBindings.findChildViewById(rootView, id);
      if (tvKicksMovements == null) {
        break missingId;
      }

      id = R.id.tv_kicks_title;
      AppCompatTextView tvKicksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKicksTitle == null) {
        break missingId;
      }

      id = R.id.tv_kicks_today;
      AppCompatTextView tvKicksToday = ViewBindings.findChildViewById(rootView, id);
      if (tvKicksToday == null) {
        break missingId;
      }

      id = R.id.tv_kicks_value;
      AppCompatTextView tvKicksValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKicksValue == null) {
        break missingId;
      }

      id = R.id.v_kicks_history_background;
      View vKicksHistoryBackground = ViewBindings.findChildViewById(rootView, id);
      if (vKicksHistoryBackground == null) {
        break missingId;
      }

      id = R.id.v_separator_2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // Reached only when every local is non-null. The cast of rootView is the last step and needs
      // the layout root to be a ConstraintLayout.
      return new FragmentKicksBinding((ConstraintLayout) rootView, btKicks, evKicks, gMiddle,
          binditAds, ivInfo, ivKicksBackground, rvKicksHistory, spKicks, svKicks, tbKicks,
          tvKicksHistory, tvKicksMovements, tvKicksTitle, tvKicksToday, tvKicksValue,
          vKicksHistoryBackground, vSeparator2);
    }
    // Turns the failed integer id into its full resource name, for example one ending in
    // id/bt_kicks when the first lookup fails, so the message names the view and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
