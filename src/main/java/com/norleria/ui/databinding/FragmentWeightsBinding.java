/*
 * Binds the weights screen layout, rooted at a ConstraintLayout, to typed final fields plus a
 * nested binding for the included advert block. Either inflate overload inflates the layout
 * detached, optionally attaches it, then calls bind. bind looks each child up by ID in a fixed
 * order and constructs the binding only when all of them are present. A single missing view aborts
 * the whole bind with a NullPointerException naming that view's resource, so a partly filled
 * binding is never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.empty.EmptyView;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentWeightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btWeights;

  @NonNull
  public final EmptyView evWeights;

  /**
   * A binding for the included advert layout, not a view. Its children are reached as iAds fields,
   * and it is built only after the include's root has been found.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivWeightsBackground;

  @NonNull
  public final RecyclerView rvWeightsHistory;

  @NonNull
  public final Space spWeights;

  /**
   * Found beneath the root by ID, unlike rootView, which is the view passed to bind itself.
   */
  @NonNull
  public final ImNestedScrollView svWeights;

  @NonNull
  public final Toolbar tbWeights;

  @NonNull
  public final AppCompatTextView tvWeights;

  @NonNull
  public final AppCompatTextView tvWeightsDay;

  @NonNull
  public final AppCompatTextView tvWeightsDelta;

  @NonNull
  public final AppCompatTextView tvWeightsHistory;

  @NonNull
  public final AppCompatTextView tvWeightsKg;

  @NonNull
  public final AppCompatTextView tvWeightsLast;

  @NonNull
  public final AppCompatTextView tvWeightsNoValues;

  @NonNull
  public final AppCompatTextView tvWeightsValue;

  @NonNull
  public final AppCompatTextView tvWeightsViewAll;

  /**
   * Typed as plain View, so bind accepts any view class carrying this ID and checks only that the
   * view is present. vWeightsHistoryBackground works the same way.
   */
  @NonNull
  public final View vSeparator2;

  @NonNull
  public final View vWeightsHistoryBackground;

  /**
   * Private, so the only route to an instance is bind, after every argument has been found
   * non-null.
   */
  private FragmentWeightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btWeights, @NonNull EmptyView evWeights,
      @NonNull LayoutDarkAdvertiseBinding iAds, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatImageView ivWeightsBackground, @NonNull RecyclerView rvWeightsHistory,
      @NonNull Space spWeights, @NonNull ImNestedScrollView svWeights, @NonNull Toolbar tbWeights,
      @NonNull AppCompatTextView tvWeights, @NonNull AppCompatTextView tvWeightsDay,
      @NonNull AppCompatTextView tvWeightsDelta, @NonNull AppCompatTextView tvWeightsHistory,
      @NonNull AppCompatTextView tvWeightsKg, @NonNull AppCompatTextView tvWeightsLast,
      @NonNull AppCompatTextView tvWeightsNoValues, @NonNull AppCompatTextView tvWeightsValue,
      @NonNull AppCompatTextView tvWeightsViewAll, @NonNull View vSeparator2,
      @NonNull View vWeightsHistoryBackground) {
    this.rootView = rootView;
    this.btWeights = btWeights;
    this.evWeights = evWeights;
    this.iAds = iAds;
    this.ivInfo = ivInfo;
    this.ivWeightsBackground = ivWeightsBackground;
    this.rvWeightsHistory = rvWeightsHistory;
    this.spWeights = spWeights;
    this.svWeights = svWeights;
    this.tbWeights = tbWeights;
    this.tvWeights = tvWeights;
    this.tvWeightsDay = tvWeightsDay;
    this.tvWeightsDelta = tvWeightsDelta;
    this.tvWeightsHistory = tvWeightsHistory;
    this.tvWeightsKg = tvWeightsKg;
    this.tvWeightsLast = tvWeightsLast;
    this.tvWeightsNoValues = tvWeightsNoValues;
    this.tvWeightsValue = tvWeightsValue;
    this.tvWeightsViewAll = tvWeightsViewAll;
    this.vSeparator2 = vSeparator2;
    this.vWeightsHistoryBackground = vWeightsHistoryBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout parameters unresolved against any
    // container and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached on purpose: with attachment, inflate would return the
    // parent, and bind needs the layout's own ConstraintLayout root.
    View root = inflater.inflate(R.layout.fragment_weights, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so passing true for attachToParent needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    // Lookups run in the field order, and id is overwritten just before each one. If both
    // ev_weights and tv_weights_kg are absent, the break after ev_weights leaves id naming it, and
    // tv_weights_kg is never reached.
    missingId: {
      id = R.id.bt_weights;
      AppCompatButton btWeights = ViewBindings.findChildViewById(rootView, id);
      if (btWeights == null) {
        break missingId;
      }

      id = R.id.ev_weights;
      EmptyView evWeights = ViewBindings.findChildViewById(rootView, id);
      if (evWeights == null) {
        break missingId;
      }

      id = R.id.i_ads;
      // The include's root is found as a plain View first, so a missing include is reported by
      // i_ads and the nested bind is never called.
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // The nested binding is built in the middle of the sequence. Any later missing view still
      // aborts the whole bind, and this nested binding is then discarded with it.
      LayoutDarkAdvertiseBinding binding_iAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_weights_background;
      AppCompatImageView ivWeightsBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightsBackground == null) {
        break missingId;
      }

      id = R.id.rv_weights_history;
      RecyclerView rvWeightsHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvWeightsHistory == null) {
        break missingId;
      }

      id = R.id.sp_weights;
      Space spWeights = ViewBindings.findChildViewById(rootView, id);
      if (spWeights == null) {
        break missingId;
      }

      id = R.id.sv_weights;
      ImNestedScrollView svWeights = ViewBindings.findChildViewById(rootView, id);
      if (svWeights == null) {
        break missingId;
      }

      id = R.id.tb_weights;
      Toolbar tbWeights = ViewBindings.findChildViewById(rootView, id);
      if (tbWeights == null) {
        break missingId;
      }

      id = R.id.tv_weights;
      AppCompatTextView tvWeights = ViewBindings.findChildViewById(rootView, id);
      if (tvWeights == null) {
        break missingId;
      }

      id = R.id.tv_weights_day;
      AppCompatTextView tvWeightsDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightsDay == null) {
        break missingId;
      }

      id = R.id.tv_weights_delta;
      AppCompatTextView tvWeightsDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightsDelta == null) {
        break missingId;
      }

      id = R.id.tv_weights_history;
      AppCompatTextView tvWeightsHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightsHistory == null) {
        break missingId;
      }

      id = R.id.tv_weights_kg;
      AppCompatTextView tvWeightsKg = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightsKg == null) {
        break missingId;
      }

      id = R.id.tv_weights_last;
      AppCompatTextView tvWeightsLast = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightsLast == null) {
        break missingId;
      }

      id = R.id.tv_weights_no_values;
      AppCompatTextView tvWeightsNoValues = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightsNoValues == null) {
        break missingId;
      }

      id = R.id.tv_weights_value;
      AppCompatTextView tvWeightsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightsValue == null) {
        break missingId;
      }

      id = R.id.tv_weights_view_all;
      AppCompatTextView tvWeightsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightsViewAll == null) {
        break missingId;
      }

      id = R.id.v_separator_2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      id = R.id.v_weights_history_background;
      View vWeightsHistoryBackground = ViewBindings.findChildViewById(rootView, id);
      if (vWeightsHistoryBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded. A root
      // of another type with all children present throws ClassCastException instead of the
      // missing-view error.
      return new FragmentWeightsBinding((ConstraintLayout) rootView, btWeights, evWeights,
          binding_iAds, ivInfo, ivWeightsBackground, rvWeightsHistory, spWeights, svWeights,
          tbWeights, tvWeights, tvWeightsDay, tvWeightsDelta, tvWeightsHistory, tvWeightsKg,
          tvWeightsLast, tvWeightsNoValues, tvWeightsValue, tvWeightsViewAll, vSeparator2,
          vWeightsHistoryBackground);
    }
    // Reached only through a break, with id holding the failed lookup's ID, which getResourceName
    // turns into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so callers handling a layout mismatch must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
