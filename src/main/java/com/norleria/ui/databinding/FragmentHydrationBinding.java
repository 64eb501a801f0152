/*
 * Binds the hydration layout, with twenty-one children held as typed fields. These include a
 * button, a progress bar, a history list, a scroll container, several text views and an included
 * advertising block bound through LayoutDarkAdvertiseBinding. inflate builds the tree from
 * fragment_hydration and calls bind, which looks up each id in a fixed order and checks it for
 * null. After the last lookup, bind casts the root to ConstraintLayout and calls the private
 * constructor. A missing id throws NullPointerException naming that id, so callers never see a
 * partly filled binding.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.empty.EmptyView;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentHydrationBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; every other field is a view found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btHydration;

  @NonNull
  public final EmptyView evHydration;

  /**
   * The nested binding of the included layout; its object is stored here rather than the include's
   * view.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivHydrationBoxes;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final ProgressBar pbHydration;

  @NonNull
  public final RecyclerView rvHydrationHistory;

  /**
   * A Space view, typed so callers can reach it directly like the other children.
   */
  @NonNull
  public final Space spHydrationBoxes;

  @NonNull
  public final ImNestedScrollView svHydration;

  @NonNull
  public final Toolbar tbHydration;

  @NonNull
  public final AppCompatTextView tvHydrationDrank;

  @NonNull
  public final AppCompatTextView tvHydrationDrankQuantity;

  @NonNull
  public final AppCompatTextView tvHydrationGlasses;

  @NonNull
  public final AppCompatTextView tvHydrationHistory;

  @NonNull
  public final AppCompatTextView tvHydrationRemaining;

  @NonNull
  public final AppCompatTextView tvHydrationRemainingQuantity;

  @NonNull
  public final AppCompatTextView tvHydrationTitle;

  @NonNull
  public final AppCompatTextView tvHydrationToday;

  @NonNull
  public final AppCompatTextView tvHydrationViewAll;

  @NonNull
  public final View vHydrationHistoryBackground;

  @NonNull
  public final View vSeparator2;

  /**
   * Called only by bind, which has already checked all twenty-one views for null, so each final
   * field is set once and is never null.
   */
  private FragmentHydrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btHydration, @NonNull EmptyView evHydration,
      @NonNull LayoutDarkAdvertiseBinding iAds, @NonNull View ivHydrationBoxes,
      @NonNull AppCompatImageView ivInfo, @NonNull ProgressBar pbHydration,
      @NonNull RecyclerView rvHydrationHistory, @NonNull Space spHydrationBoxes,
      @NonNull ImNestedScrollView svHydration, @NonNull Toolbar tbHydration,
      @NonNull AppCompatTextView tvHydrationDrank,
      @NonNull AppCompatTextView tvHydrationDrankQuantity,
      @NonNull AppCompatTextView tvHydrationGlasses, @NonNull AppCompatTextView tvHydrationHistory,
      @NonNull AppCompatTextView tvHydrationRemaining,
      @NonNull AppCompatTextView tvHydrationRemainingQuantity,
      @NonNull AppCompatTextView tvHydrationTitle, @NonNull AppCompatTextView tvHydrationToday,
      @NonNull AppCompatTextView tvHydrationViewAll,
      @NonNull View vHydrationHistoryBackground, @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.btHydration = btHydration;
    this.evHydration = evHydration;
    this.iAds = iAds;
    this.ivHydrationBoxes = ivHydrationBoxes;
    this.ivInfo = ivInfo;
    this.pbHydration = pbHydration;
    this.rvHydrationHistory = rvHydrationHistory;
    this.spHydrationBoxes = spHydrationBoxes;
    this.svHydration = svHydration;
    this.tbHydration = tbHydration;
    this.tvHydrationDrank = tvHydrationDrank;
    this.tvHydrationDrankQuantity = tvHydrationDrankQuantity;
    this.tvHydrationGlasses = tvHydrationGlasses;
    this.tvHydrationHistory = tvHydrationHistory;
    this.tvHydrationRemaining = tvHydrationRemaining;
    this.tvHydrationRemainingQuantity = tvHydrationRemainingQuantity;
    this.tvHydrationTitle = tvHydrationTitle;
    this.tvHydrationToday = tvHydrationToday;
    this.tvHydrationViewAll = tvHydrationViewAll;
    this.vHydrationHistoryBackground = vHydrationHistoryBackground;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHydrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the result is the layout
    // root that bind needs, not parent.
    View root = inflater.inflate(R.layout.fragment_hydration, parent, false);
    // This branch calls addView on parent, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHydrationBinding bind(@NonNull View rootView) {
    // Leaves the missingId block at the first required view that is absent.
    int id;
    missingId: {
      // Lookups run in the order of the fields; if both bt_hydration and v_separator_2 are absent,
      // the exception names bt_hydration.
      id = R.id.bt_hydration;
      AppCompatButton btHydration = ViewBindings.findChildViewById(rootView, id);
      if (btHydration == null) {
        break missingId;
      }

      id = R.id.ev_hydration;
      // The generic lookup is checked against EmptyView only by this assignment's cast; a view of
      // another class under this id throws ClassCastException rather than the missing-id
      // exception.
      EmptyView evHydration = ViewBindings.findChildViewById(rootView, id);
      if (evHydration == null) {
        break missingId;
      }

      id = R.id.i_ads;
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // Built right after i_ads is found and before iv_hydration_boxes is checked; if this nested
      // bind throws, that exception leaves this method first.
      LayoutDarkAdvertiseBinding binding_iAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.iv_hydration_boxes;
      // Typed as View, so any view class under this id passes; only its absence stops the binding.
      View ivHydrationBoxes = ViewBindings.findChildViewById(rootView, id);
      if (ivHydrationBoxes == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.pb_hydration;
      ProgressBar pbHydration = ViewBindings.findChildViewById(rootView, id);
      if (pbHydration == null) {
        break missingId;
      }

      id = R.id.rv_hydration_history;
      RecyclerView rvHydrationHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHydrationHistory == null) {
        break missingId;
      }

      id = R.id.sp_hydration_boxes;
      Space spHydrationBoxes = ViewBindings.findChildViewById(rootView, id);
      if (spHydrationBoxes == null) {
        break missingId;
      }

      id = R.id.sv_hydration;
      // The assignment's cast requires the view under sv_hydration to be an ImNestedScrollView, or
      // a subclass of it.
      ImNestedScrollView svHydration = ViewBindings.findChildViewById(rootView, id);
      if (svHydration == null) {
        break missingId;
      }

      id = R.id.tb_hydration;
      Toolbar tbHydration = ViewBindings.findChildViewById(rootView, id);
      if (tbHydration == null) {
        break missingId;
      }

      id = R.id.tv_hydration_drank;
      AppCompatTextView tvHydrationDrank = ViewBindings.findChildViewById(rootView, id);
      if (tvHydrationDrank == null) {
        break missingId;
      }

      id = R.id.tv_hydration_drank_quantity;
      AppCompatTextView tvHydrationDrankQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvHydrationDrankQuantity == null) {
        break missingId;
      }

      id = R.id.tv_hydration_glasses;
      AppCompatTextView tvHydrationGlasses = ViewBindings.findChildViewById(rootView, id);
      if (tvHydrationGlasses == null) {
        break missingId;
      }

      id = R.id.tv_hydration_history;
      AppCompatTextView tvHydrationHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHydrationHistory == null) {
        break missingId;
      }

      id = R.id.tv_hydration_remaining;
      AppCompatTextView tvHydrationRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvHydrationRemaining == null) {
        break missingId;
      }

      id = R.id.tv_hydration_remaining_quantity;
      AppCompatTextView tvHydrationRemainingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvHydrationRemainingQuantity == null) {
        break missingId;
      }

      id = R.id.tv_hydration_title;
      AppCompatTextView tvHydrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHydrationTitle == null) {
        break missingId;
      }

      id = R.id.tv_hydration_today;
      AppCompatTextView tvHydrationToday = ViewBindings.findChildViewById(rootView, id);
      if (tvHydrationToday == null) {
        break missingId;
      }

      id = R.id.tv_hydration_view_all;
      AppCompatTextView tvHydrationViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvHydrationViewAll == null) {
        break missingId;
      }

      id = R.id.v_hydration_history_background;
      View vHydrationHistoryBackground = ViewBindings.findChildViewById(rootView, id);
      if (vHydrationHistoryBackground == null) {
        break missingId;
      }

      id = R.id.v_separator_2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded; the cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new FragmentHydrationBinding((ConstraintLayout) rootView, btHydration, evHydration,
          binding_iAds, ivHydrationBoxes, ivInfo, pbHydration, rvHydrationHistory, spHydrationBoxes,
          svHydration, tbHydration, tvHydrationDrank, tvHydrationDrankQuantity, tvHydrationGlasses,
          tvHydrationHistory, tvHydrationRemaining, tvHydrationRemainingQuantity, tvHydrationTitle,
          tvHydrationToday, tvHydrationViewAll, vHydrationHistoryBackground, vSeparator2);
    }
    // id is whichever lookup returned null last, so if only v_hydration_history_background is
    // absent, the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
