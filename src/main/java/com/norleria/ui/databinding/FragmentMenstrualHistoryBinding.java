/*
 * Binds the menstrual history layout to typed fields: a ConstraintLayout root, a RecyclerView, a
 * Toolbar, text and image views for the average duration, two plain separator views, and an
 * included gray separator layout. Inflation creates the tree without attaching it, optionally adds
 * it to the parent, and calls bind. Bind walks twelve ids in a fixed order. For the include, it
 * wraps the found view in its own LayoutGraySeparatorBinding before continuing. Any id that cannot
 * be found ends binding with a NullPointerException that carries the resource name. A returned
 * instance therefore holds every view and the nested binding.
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

public final class FragmentMenstrualHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds a nested binding for the included layout, not a view. Its views are reached through
   * this object, and it was built from the view whose id is i_space.
   */
  @NonNull
  public final LayoutGraySeparatorBinding iSpace;

  @NonNull
  public final AppCompatImageView ivMenstrualHistoryAverageDuration;

  /**
   * This is only the RecyclerView container: bind attaches no adapter or layout manager, so
   * callers must set those before items appear.
   */
  @NonNull
  public final RecyclerView rvMenstrualHistory;

  @NonNull
  public final Toolbar tbMenstrualHistory;

  @NonNull
  public final AppCompatTextView tvMenstrualHistoryAverageDuration;

  @NonNull
  public final AppCompatTextView tvMenstrualHistoryAverageDurationRange;

  @NonNull
  public final AppCompatTextView tvMenstrualHistoryAverageDurationValue;

  @NonNull
  public final AppCompatTextView tvMenstrualHistoryBegin;

  @NonNull
  public final AppCompatTextView tvMenstrualHistoryDuration;

  @NonNull
  public final AppCompatTextView tvMenstrualHistoryTitle;

  /**
   * These two fields, this one and vToolbarSeparator, are typed as plain View, so only View
   * methods are available without a cast.
   */
  @NonNull
  public final View vMenstrualHistoryAverageDuration;

  @NonNull
  public final View vToolbarSeparator;

  private FragmentMenstrualHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGraySeparatorBinding iSpace,
      @NonNull AppCompatImageView ivMenstrualHistoryAverageDuration,
      @NonNull RecyclerView rvMenstrualHistory, @NonNull Toolbar tbMenstrualHistory,
      @NonNull AppCompatTextView tvMenstrualHistoryAverageDuration,
      @NonNull AppCompatTextView tvMenstrualHistoryAverageDurationRange,
      @NonNull AppCompatTextView tvMenstrualHistoryAverageDurationValue,
      @NonNull AppCompatTextView tvMenstrualHistoryBegin,
      @NonNull AppCompatTextView tvMenstrualHistoryDuration,
      @NonNull AppCompatTextView tvMenstrualHistoryTitle,
      @NonNull View vMenstrualHistoryAverageDuration, @NonNull View vToolbarSeparator) {
    this.rootView = rootView;
    this.iSpace = iSpace;
    this.ivMenstrualHistoryAverageDuration = ivMenstrualHistoryAverageDuration;
    this.rvMenstrualHistory = rvMenstrualHistory;
    this.tbMenstrualHistory = tbMenstrualHistory;
    this.tvMenstrualHistoryAverageDuration = tvMenstrualHistoryAverageDuration;
    this.tvMenstrualHistoryAverageDurationRange = tvMenstrualHistoryAverageDurationRange;
    this.tvMenstrualHistoryAverageDurationValue = tvMenstrualHistoryAverageDurationValue;
    this.tvMenstrualHistoryBegin = tvMenstrualHistoryBegin;
    this.tvMenstrualHistoryDuration = tvMenstrualHistoryDuration;
    this.tvMenstrualHistoryTitle = tvMenstrualHistoryTitle;
    this.vMenstrualHistoryAverageDuration = vMenstrualHistoryAverageDuration;
    this.vToolbarSeparator = vToolbarSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenstrualHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenstrualHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attach is false. The addView call below
    // attaches the view on request and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_menstrual_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenstrualHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup first stores its id, so a break leaves the failing id for the message after the
    // block. The checks run in field order from i_space to v_toolbar_separator. For example, if
    // rv_menstrual_history and v_toolbar_separator are both absent, only rv_menstrual_history is
    // reported, because the search stops at the first miss.
    missingId: {
      id = R.id.i_space;
      View iSpace = ViewBindings.findChildViewById(rootView, id);
      if (iSpace == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found. Whatever
      // LayoutGraySeparatorBinding.bind does with a view missing inside the include therefore
      // happens before any later view in this layout is searched.
      LayoutGraySeparatorBinding binding_iSpace = LayoutGraySeparatorBinding.bind(iSpace);

      id = R.id.iv_menstrual_history_average_duration;
      AppCompatImageView ivMenstrualHistoryAverageDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivMenstrualHistoryAverageDuration == null) {
        break missingId;
      }

      id = R.id.rv_menstrual_history;
      RecyclerView rvMenstrualHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvMenstrualHistory == null) {
        break missingId;
      }

      id = R.id.tb_menstrual_history;
      Toolbar tbMenstrualHistory = ViewBindings.findChildViewById(rootView, id);
      if (tbMenstrualHistory == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_history_average_duration;
      AppCompatTextView tvMenstrualHistoryAverageDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualHistoryAverageDuration == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_history_average_duration_range;
      AppCompatTextView tvMenstrualHistoryAverageDurationRange = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualHistoryAverageDurationRange == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_history_average_duration_value;
      AppCompatTextView tvMenstrualHistoryAverageDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualHistoryAverageDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_history_begin;
      AppCompatTextView tvMenstrualHistoryBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualHistoryBegin == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_history_duration;
      AppCompatTextView tvMenstrualHistoryDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualHistoryDuration == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_history_title;
      AppCompatTextView tvMenstrualHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualHistoryTitle == null) {
        break missingId;
      }

      id = R.id.v_menstrual_history_average_duration;
      View vMenstrualHistoryAverageDuration = ViewBindings.findChildViewById(rootView, id);
      if (vMenstrualHistoryAverageDuration == null) {
        break missingId;
      }

      id = R.id.v_toolbar_separator;
      View vToolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarSeparator == null) {
        break missingId;
      }

      // The root is cast rather than searched, because no field besides rootView refers to it. A
      // root that is not a ConstraintLayout throws ClassCastException here, after all twelve
      // lookups have succeeded.
      return new FragmentMenstrualHistoryBinding((ConstraintLayout) rootView, binding_iSpace,
          ivMenstrualHistoryAverageDuration, rvMenstrualHistory, tbMenstrualHistory,
          tvMenstrualHistoryAverageDuration, tvMenstrualHistoryAverageDurationRange,
          tvMenstrualHistoryAverageDurationValue, tvMenstrualHistoryBegin, tvMenstrualHistoryDuration,
          tvMenstrualHistoryTitle, vMenstrualHistoryAverageDuration, vToolbarSeparator);
    }
    // Turns the id left by the break into a package:id/entry name. For instance, a missing
    // tv_menstrual_history_title produces a message ending in id/tv_menstrual_history_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
