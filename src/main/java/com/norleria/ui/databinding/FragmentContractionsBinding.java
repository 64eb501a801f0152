/*
 * Binds the views of the fragment_contractions layout to typed, non-null fields so callers can
 * reach them without repeated lookups. Every instance is created through bind. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required child by id
 * in a fixed order. It then either returns a fully populated instance through the private
 * constructor or throws, naming the first id it could not find. An instance holds only references
 * into the one inflated hierarchy, keeps no other state, and exposes that hierarchy's top through
 * getRoot.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.empty.EmptyView;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentContractionsBinding implements ViewBinding {
  /**
   * The view that was passed to bind, held as a ConstraintLayout because bind casts it. It is the
   * only field that is not public and is reached only through getRoot.
   */
  private final ConstraintLayout rootView;
  @NonNull
  public final AppCompatButton btContractionsBegin;
  @NonNull
  public final AppCompatCheckBox cbContractionsTimer;
  @NonNull
  public final EmptyView evContractions;
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;
  @NonNull
  public final AppCompatImageView ivContractionsAverageDescriptionBackground;
  @NonNull
  public final AppCompatImageView ivContractionsAverageDuration;
  @NonNull
  public final AppCompatImageView ivContractionsAverageFrequency;
  @NonNull
  public final AppCompatImageView ivInfo;
  @NonNull
  public final AppCompatRadioButton rbContractions1440Min;
  @NonNull
  public final AppCompatRadioButton rbContractions30Min;
  @NonNull
  public final AppCompatRadioButton rbContractions60Min;
  @NonNull
  public final AppCompatRadioButton rbContractions720Min;
  @NonNull
  public final RadioGroup rgContractionsAverage;
  @NonNull
  public final RecyclerView rvContractionsHistory;
  @NonNull
  public final Space spContractions;
  @NonNull
  public final ImNestedScrollView svContractions;
  @NonNull
  public final Toolbar tbContractions;
  @NonNull
  public final RelativeLayout test;
  @NonNull
  public final AppCompatTextView tvContractionsAverage;
  @NonNull
  public final AppCompatTextView tvContractionsAverageDuration;
  @NonNull
  public final AppCompatTextView tvContractionsAverageDurationValue;
  @NonNull
  public final AppCompatTextView tvContractionsAverageFrequency;
  @NonNull
  public final AppCompatTextView tvContractionsAverageFrequencyValue;
  @NonNull
  public final AppCompatTextView tvContractionsHistory;
  @NonNull
  public final AppCompatTextView tvContractionsTimer;
  @NonNull
  public final AppCompatTextView tvContractionsTitle;
  @NonNull
  public final AppCompatTextView tvContractionsTotal;
  @NonNull
  public final AppCompatTextView tvContractionsTotalValue;
  @NonNull
  public final AppCompatTextView tvContractionsViewAll;
  @NonNull
  public final View vContractionsHistoryBackground;
  @NonNull
  public final View vSeparator3;

  /**
   * Private, so bind is the only way to build an instance and the non-null guarantee of the fields
   * cannot be bypassed. The parameter order must match the argument order of the call in bind,
   * because several neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentContractionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btContractionsBegin, @NonNull AppCompatCheckBox cbContractionsTimer,
      @NonNull EmptyView evContractions, @NonNull LayoutDarkAdvertiseBinding iAds,
      @NonNull AppCompatImageView ivContractionsAverageDescriptionBackground,
      @NonNull AppCompatImageView ivContractionsAverageDuration,
      @NonNull AppCompatImageView ivContractionsAverageFrequency,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatRadioButton rbContractions1440Min,
      @NonNull AppCompatRadioButton rbContractions30Min,
      @NonNull AppCompatRadioButton rbContractions60Min,
      @NonNull AppCompatRadioButton rbContractions720Min, @NonNull RadioGroup rgContractionsAverage,
      @NonNull RecyclerView rvContractionsHistory, @NonNull Space spContractions,
      @NonNull ImNestedScrollView svContractions, @NonNull Toolbar tbContractions,
      @NonNull RelativeLayout test, @NonNull AppCompatTextView tvContractionsAverage,
      @NonNull AppCompatTextView tvContractionsAverageDuration,
      @NonNull AppCompatTextView tvContractionsAverageDurationValue,
      @NonNull AppCompatTextView tvContractionsAverageFrequency,
      @NonNull AppCompatTextView tvContractionsAverageFrequencyValue,
      @NonNull AppCompatTextView tvContractionsHistory,
      @NonNull AppCompatTextView tvContractionsTimer,
      @NonNull AppCompatTextView tvContractionsTitle,
      @NonNull AppCompatTextView tvContractionsTotal,
      @NonNull AppCompatTextView tvContractionsTotalValue,
      @NonNull AppCompatTextView tvContractionsViewAll,
      @NonNull View vContractionsHistoryBackground, @NonNull View vSeparator3) {
    // Assignments only, with no checks here; the constructor relies on bind having rejected every
    // null beforehand.
    this.rootView = rootView;
    this.btContractionsBegin = btContractionsBegin;
    this.cbContractionsTimer = cbContractionsTimer;
    this.evContractions = evContractions;
    this.iAds = iAds;
    this.ivContractionsAverageDescriptionBackground = ivContractionsAverageDescriptionBackground;
    this.ivContractionsAverageDuration = ivContractionsAverageDuration;
    this.ivContractionsAverageFrequency = ivContractionsAverageFrequency;
    this.ivInfo = ivInfo;
    this.rbContractions1440Min = rbContractions1440Min;
    this.rbContractions30Min = rbContractions30Min;
    this.rbContractions60Min = rbContractions60Min;
    this.rbContractions720Min = rbContractions720Min;
    this.rgContractionsAverage = rgContractionsAverage;
    this.rvContractionsHistory = rvContractionsHistory;
    this.spContractions = spContractions;
    this.svContractions = svContractions;
    this.tbContractions = tbContractions;
    this.test = test;
    this.tvContractionsAverage = tvContractionsAverage;
    this.tvContractionsAverageDuration = tvContractionsAverageDuration;
    this.tvContractionsAverageDurationValue = tvContractionsAverageDurationValue;
    this.tvContractionsAverageFrequency = tvContractionsAverageFrequency;
    this.tvContractionsAverageFrequencyValue = tvContractionsAverageFrequencyValue;
    this.tvContractionsHistory = tvContractionsHistory;
    this.tvContractionsTimer = tvContractionsTimer;
    this.tvContractionsTitle = tvContractionsTitle;
    this.tvContractionsTotal = tvContractionsTotal;
    this.tvContractionsTotalValue = tvContractionsTotalValue;
    this.tvContractionsViewAll = tvContractionsViewAll;
    this.vContractionsHistoryBackground = vContractionsHistoryBackground;
    this.vSeparator3 = vSeparator3;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the top view of the inflated layout, the one a fragment hands back as its content
    // view. It is the same object that was given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentContractionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout_
    // attributes on the layout's top element are dropped. Use the three-argument form when the
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // false is always passed so that the inflater returns the layout's own top view. When
    // attaching, the inflater would return the parent instead, and bind would then search and cast
    // the parent. root is still passed so it can supply LayoutParams for the new view.
    View view = inflater.inflate(R.layout.fragment_contractions, root, false);
    if (attachToRoot) {
      // Attaching is done by hand after inflation. attachToRoot set to true with a null root
      // therefore throws a NullPointerException at this call.
      root.addView(view);
    }
    // Any lookup failure in bind propagates out of inflate. By then the view may already have been
    // added to root.
    return bind(view);
  }

  @NonNull
  public static FragmentContractionsBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still set, for the error message.
    int id;
    // The lookups run in the order below and stop at the first miss. For example, if both iv_info
    // and tv_contractions_title were absent, only iv_info would be reported.
    missingId: {
      id = R.id.bt_contractions_begin;
      // findChildViewById searches the views under rootView. Its generic result is cast to the
      // declared type at this assignment, so a view of another class at this id fails with a
      // ClassCastException instead of reaching the null check.
      AppCompatButton btContractionsBegin = ViewBindings.findChildViewById(rootView, id);
      if (btContractionsBegin == null) {
        break missingId;
      }

      id = R.id.cb_contractions_timer;
      AppCompatCheckBox cbContractionsTimer = ViewBindings.findChildViewById(rootView, id);
      if (cbContractionsTimer == null) {
        break missingId;
      }

      id = R.id.ev_contractions;
      EmptyView evContractions = ViewBindings.findChildViewById(rootView, id);
      if (evContractions == null) {
        break missingId;
      }

      id = R.id.i_ads;
      // Looked up as a plain View because the typed object is built from it on the next step
      // rather than being the view itself.
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything LayoutDarkAdvertiseBinding.bind throws
      // leaves this method before the later ids are checked.
      LayoutDarkAdvertiseBinding binding_iAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.iv_contractions_average_description_background;
      AppCompatImageView ivContractionsAverageDescriptionBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivContractionsAverageDescriptionBackground == null) {
        break missingId;
      }

      id = R.id.iv_contractions_average_duration;
      AppCompatImageView ivContractionsAverageDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivContractionsAverageDuration == null) {
        break missingId;
      }

      id = R.id.iv_contractions_average_frequency;
      AppCompatImageView ivContractionsAverageFrequency = ViewBindings.findChildViewById(rootView, id);
      if (ivContractionsAverageFrequency == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rb_contractions_1440_min;
      AppCompatRadioButton rbContractions1440Min = ViewBindings.findChildViewById(rootView, id);
      if (rbContractions1440Min == null) {
        break missingId;
      }

      id = R.id.rb_contractions_30_min;
      AppCompatRadioButton rbContractions30Min = ViewBindings.findChildViewById(rootView, id);
      if (rbContractions30Min == null) {
        break missingId;
      }

      id = R.id.rb_contractions_60_min;
      AppCompatRadioButton rbContractions60Min = ViewBindings.findChildViewById(rootView, id);
      if (rbContractions60Min == null) {
        break missingId;
      }

      id = R.id.rb_contractions_720_min;
      AppCompatRadioButton rbContractions720Min = ViewBindings.findChildViewById(rootView, id);
      if (rbContractions720Min == null) {
        break missingId;
      }

      id = R.id.rg_contractions_average;
      RadioGroup rgContractionsAverage = ViewBindings.findChildViewById(rootView, id);
      if (rgContractionsAverage == null) {
        break missingId;
      }

      id = R.id.rv_contractions_history;
      RecyclerView rvContractionsHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvContractionsHistory == null) {
        break missingId;
      }

      id = R.id.sp_contractions;
      Space spContractions = ViewBindings.findChildViewById(rootView, id);
      if (spContractions == null) {
        break missingId;
      }

      id = R.id.sv_contractions;
      ImNestedScrollView svContractions = ViewBindings.findChildViewById(rootView, id);
      if (svContractions == null) {
        break missingId;
      }

      id = R.id.tb_contractions;
      Toolbar tbContractions = ViewBindings.findChildViewById(rootView, id);
      if (tbContractions == null) {
        break missingId;
      }

      id = R.id.test;
      RelativeLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tv_contractions_average;
      AppCompatTextView tvContractionsAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvContractionsAverage == null) {
        break missingId;
      }

      id = R.id.tv_contractions_average_duration;
      AppCompatTextView tvContractionsAverageDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvContractionsAverageDuration == null) {
        break missingId;
      }

      id = R.id.tv_contractions_average_duration_value;
      AppCompatTextView tvContractionsAverageDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContractionsAverageDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_contractions_average_frequency;
      AppCompatTextView tvContractionsAverageFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvContractionsAverageFrequency == null) {
        break missingId;
      }

      id = R.id.tv_contractions_average_frequency_value;
      AppCompatTextView tvContractionsAverageFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContractionsAverageFrequencyValue == null) {
        break missingId;
      }

      id = R.id.tv_contractions_history;
      AppCompatTextView tvContractionsHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvContractionsHistory == null) {
        break missingId;
      }

      id = R.id.tv_contractions_timer;
      AppCompatTextView tvContractionsTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvContractionsTimer == null) {
        break missingId;
      }

      id = R.id.tv_contractions_title;
      AppCompatTextView tvContractionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContractionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_contractions_total;
      AppCompatTextView tvContractionsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvContractionsTotal == null) {
        break missingId;
      }

      id = R.id.tv_contractions_total_value;
      AppCompatTextView tvContractionsTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContractionsTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_contractions_view_all;
      AppCompatTextView tvContractionsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvContractionsViewAll == null) {
        break missingId;
      }

      id = R.id.v_contractions_history_background;
      View vContractionsHistoryBackground = ViewBindings.findChildViewById(rootView, id);
      if (vContractionsHistoryBackground == null) {
        break missingId;
      }

      id = R.id.v_separator_3;
      View vSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws a ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentContractionsBinding((ConstraintLayout) rootView, btContractionsBegin,
          cbContractionsTimer, evContractions, binding_iAds, ivContractionsAverageDescriptionBackground,
          ivContractionsAverageDuration, ivContractionsAverageFrequency, ivInfo, rbContractions1440Min,
          rbContractions30Min, rbContractions60Min, rbContractions720Min, rgContractionsAverage,
          rvContractionsHistory, spContractions, svContractions, tbContractions, test,
          tvContractionsAverage, tvContractionsAverageDuration, tvContractionsAverageDurationValue,
          tvContractionsAverageFrequency, tvContractionsAverageFrequencyValue, tvContractionsHistory,
          tvContractionsTimer, tvContractionsTitle, tvContractionsTotal, tvContractionsTotalValue,
          tvContractionsViewAll, vContractionsHistoryBackground, vSeparator3);
    }
    // Reached only through a break, so id holds the one lookup that returned null. getResourceName
    // turns it into the form package:id/entry, for instance ending in id/iv_info.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException whose message names the missing id, so a layout that
    // drops a required view fails at bind time, not at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
