/*
 * Binds the views of the fragment_blood_pressure layout to typed final fields, including a nested
 * binding for one included layout. inflate inflates the layout and hands the root to bind, and
 * bind can also be called directly on a root inflated elsewhere. bind finds each required view
 * under the root in a fixed order, binds the included layout as soon as its view is found, and
 * only after every lookup succeeds builds the instance with the root cast to ConstraintLayout. If
 * any view is missing, no instance is created and an exception names the first missing id, so
 * callers never see a partly filled binding.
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

public final class FragmentBloodPressureBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btBloodPressure;

  @NonNull
  public final EmptyView evBloodPressure;

  /**
   * Holds the binding object for the included layout rather than the raw included view, so its
   * children are reached through this nested binding.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final AppCompatImageView ivBloodPressureBackground;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final RecyclerView rvBloodPressureHistory;

  @NonNull
  public final Space spBloodPressure;

  @NonNull
  public final ImNestedScrollView svBloodPressure;

  @NonNull
  public final Toolbar tbBloodPressure;

  @NonNull
  public final AppCompatTextView tvBloodPressure;

  @NonNull
  public final AppCompatTextView tvBloodPressureDay;

  @NonNull
  public final AppCompatTextView tvBloodPressureDayValue;

  @NonNull
  public final AppCompatTextView tvBloodPressureHistory;

  @NonNull
  public final AppCompatTextView tvBloodPressureLast;

  @NonNull
  public final AppCompatTextView tvBloodPressureMax;

  @NonNull
  public final AppCompatTextView tvBloodPressureMaxValue;

  @NonNull
  public final AppCompatTextView tvBloodPressureMin;

  @NonNull
  public final AppCompatTextView tvBloodPressureMinValue;

  @NonNull
  public final AppCompatTextView tvBloodPressureNoValues;

  @NonNull
  public final AppCompatTextView tvBloodPressureViewAll;

  @NonNull
  public final View vBloodPressureHistoryBackground;

  @NonNull
  public final View vSeparator2;

  /**
   * The argument order must match the call at the end of bind; many parameters share the
   * AppCompatTextView type, so swapping two would still compile but would wire the wrong views to
   * the fields.
   */
  private FragmentBloodPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btBloodPressure, @NonNull EmptyView evBloodPressure,
      @NonNull LayoutDarkAdvertiseBinding iAds,
      @NonNull AppCompatImageView ivBloodPressureBackground, @NonNull AppCompatImageView ivInfo,
      @NonNull RecyclerView rvBloodPressureHistory, @NonNull Space spBloodPressure,
      @NonNull ImNestedScrollView svBloodPressure, @NonNull Toolbar tbBloodPressure,
      @NonNull AppCompatTextView tvBloodPressure, @NonNull AppCompatTextView tvBloodPressureDay,
      @NonNull AppCompatTextView tvBloodPressureDayValue,
      @NonNull AppCompatTextView tvBloodPressureHistory,
      @NonNull AppCompatTextView tvBloodPressureLast, @NonNull AppCompatTextView tvBloodPressureMax,
      @NonNull AppCompatTextView tvBloodPressureMaxValue,
      @NonNull AppCompatTextView tvBloodPressureMin,
      @NonNull AppCompatTextView tvBloodPressureMinValue,
      @NonNull AppCompatTextView tvBloodPressureNoValues,
      @NonNull AppCompatTextView tvBloodPressureViewAll,
      @NonNull View vBloodPressureHistoryBackground, @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.btBloodPressure = btBloodPressure;
    this.evBloodPressure = evBloodPressure;
    this.iAds = iAds;
    this.ivBloodPressureBackground = ivBloodPressureBackground;
    this.ivInfo = ivInfo;
    this.rvBloodPressureHistory = rvBloodPressureHistory;
    this.spBloodPressure = spBloodPressure;
    this.svBloodPressure = svBloodPressure;
    this.tbBloodPressure = tbBloodPressure;
    this.tvBloodPressure = tvBloodPressure;
    this.tvBloodPressureDay = tvBloodPressureDay;
    this.tvBloodPressureDayValue = tvBloodPressureDayValue;
    this.tvBloodPressureHistory = tvBloodPressureHistory;
    this.tvBloodPressureLast = tvBloodPressureLast;
    this.tvBloodPressureMax = tvBloodPressureMax;
    this.tvBloodPressureMaxValue = tvBloodPressureMaxValue;
    this.tvBloodPressureMin = tvBloodPressureMin;
    this.tvBloodPressureMinValue = tvBloodPressureMinValue;
    this.tvBloodPressureNoValues = tvBloodPressureNoValues;
    this.tvBloodPressureViewAll = tvBloodPressureViewAll;
    this.vBloodPressureHistoryBackground = vBloodPressureHistoryBackground;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching happens
    // separately, so attachToParent true with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.fragment_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding always wraps the inflated root, never the parent, even after the root has been
    // added to it.
    return bind(root);
  }

  @NonNull
  public static FragmentBloodPressureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the error code after it; because id is assigned
    // before each lookup, it always names the view that was not found.
    missingId: {
      id = R.id.bt_blood_pressure;
      // findChildViewById looks through the root's children and their descendants, never matching
      // the root view itself.
      AppCompatButton btBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (btBloodPressure == null) {
        break missingId;
      }

      id = R.id.ev_blood_pressure;
      EmptyView evBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (evBloodPressure == null) {
        break missingId;
      }

      id = R.id.i_ads;
      // Taken as a plain View because the included layout is wrapped by its own binding class just
      // below.
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // Runs right after the include is found and before the remaining lookups, so an exception
      // thrown by the nested bind propagates out of this method before the other ids are checked.
      LayoutDarkAdvertiseBinding binditAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.iv_blood_pressure_background;
      AppCompatImageView ivBloodPressureBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodPressureBackground == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rv_blood_pressure_history;
      RecyclerView rvBloodPressureHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBloodPressureHistory == null) {
        break missingId;
      }

      id = R.id.sp_blood_pressure;
      Space spBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (spBloodPressure == null) {
        break missingId;
      }

      id = R.id.sv_blood_pressure;
      ImNestedScrollView svBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (svBloodPressure == null) {
        break missingId;
      }

      id = R.id.tb_blood_pressure;
      Toolbar tbBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tbBloodPressure == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure;
      AppCompatTextView tvBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_day;
      AppCompatTextView tvBloodPressureDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureDay == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_day_value;
      AppCompatTextView tvBloodPressureDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureDayValue == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_history;
      AppCompatTextView tvBloodPressureHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureHistory == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_last;
      AppCompatTextView tvBloodPressureLast = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureLast == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_max;
      AppCompatTextView tvBloodPressureMax = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureMax == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_max_value;
      AppCompatTextView tvBloodPressureMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_min;
      AppCompatTextView tvBloodPressureMin = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureMin == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_min_value;
      AppCompatTextView tvBloodPressureMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureMinValue == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_no_values;
      AppCompatTextView tvBloodPressureNoValues = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureNoValues == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_view_all;
      AppCompatTextView tvBloodPressureViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureViewAll == null) {
        break missingId;
      }

      id = R.id.v_blood_pressure_history_background;
      View vBloodPressureHistoryBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBloodPressureHistoryBackground == null) {
        break missingId;
      }

      id = R.id.v_separator_2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a missing view is
      // reported before a root of the wrong type could raise ClassCastException.
      return new FragmentBloodPressureBinding((ConstraintLayout) rootView, btBloodPressure,
          evBloodPressure, binditAds, ivBloodPressureBackground, ivInfo, rvBloodPressureHistory,
          spBloodPressure, svBloodPressure, tbBloodPressure, tvBloodPressure, tvBloodPressureDay,
          tvBloodPressureDayValue, tvBloodPressureHistory, tvBloodPressureLast, tvBloodPressureMax,
          tvBloodPressureMaxValue, tvBloodPressureMin, tvBloodPressureMinValue,
          tvBloodPressureNoValues, tvBloodPressureViewAll, vBloodPressureHistoryBackground,
          vSeparator2);
    }
    // Example: if every view up to tv_blood_pressure_max is found but tv_blood_pressure_max_value
    // is absent, id holds R.id.tv_blood_pressure_max_value, and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract: a caller either gets a
    // complete binding or no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
