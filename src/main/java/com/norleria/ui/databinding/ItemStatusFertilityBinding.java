/*
 * Collects the nine child views of the fertility status card into final fields. Callers can then
 * fill in the day, week day, phase, title and info texts and the background and effect images
 * without searching the tree again. inflate creates the layout and passes the root to bind, which
 * looks up each child in the listed order. Only when all nine are found does bind construct the
 * binding, with the root cast to MaterialCardView. A single absent ID aborts binding with a
 * NullPointerException that names that resource.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;
import com.norleria.ui.views.autofit.AppCompatAutofitTextView;

public final class ItemStatusFertilityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivFertilityBackground;

  @NonNull
  public final AppCompatImageView ivFertilityEffect;

  @NonNull
  public final AppCompatImageView ivFertilityEffectShadow;

  @NonNull
  public final AppCompatTextView tvFertilityDay;

  /**
   * This field and tvFertilityDayInfoSmall use AppCompatAutofitTextView, so the layout must
   * declare that class for both IDs. Otherwise the assignment after lookup throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatAutofitTextView tvFertilityDayInfo;

  @NonNull
  public final AppCompatAutofitTextView tvFertilityDayInfoSmall;

  @NonNull
  public final AppCompatTextView tvFertilityPhase;

  @NonNull
  public final AppCompatTextView tvFertilityTitle;

  @NonNull
  public final AppCompatTextView tvFertilityWeekDay;

  /**
   * Private, so instances are built only by bind after every lookup has succeeded, which keeps all
   * fields non-null.
   */
  private ItemStatusFertilityBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivFertilityBackground,
      @NonNull AppCompatImageView ivFertilityEffect,
      @NonNull AppCompatImageView ivFertilityEffectShadow,
      @NonNull AppCompatTextView tvFertilityDay,
      @NonNull AppCompatAutofitTextView tvFertilityDayInfo,
      @NonNull AppCompatAutofitTextView tvFertilityDayInfoSmall,
      @NonNull AppCompatTextView tvFertilityPhase, @NonNull AppCompatTextView tvFertilityTitle,
      @NonNull AppCompatTextView tvFertilityWeekDay) {
    this.rootView = rootView;
    this.ivFertilityBackground = ivFertilityBackground;
    this.ivFertilityEffect = ivFertilityEffect;
    this.ivFertilityEffectShadow = ivFertilityEffectShadow;
    this.tvFertilityDay = tvFertilityDay;
    this.tvFertilityDayInfo = tvFertilityDayInfo;
    this.tvFertilityDayInfoSmall = tvFertilityDayInfoSmall;
    this.tvFertilityPhase = tvFertilityPhase;
    this.tvFertilityTitle = tvFertilityTitle;
    this.tvFertilityWeekDay = tvFertilityWeekDay;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusFertilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusFertilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_status_fertility, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusFertilityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces nine separate throw statements. Any null lookup breaks out, and
    // the shared code after the block reports the current id.
    missingId: {
      id = R.id.iv_fertility_background;
      AppCompatImageView ivFertilityBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFertilityBackground == null) {
        break missingId;
      }

      id = R.id.iv_fertility_effect;
      AppCompatImageView ivFertilityEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivFertilityEffect == null) {
        break missingId;
      }

      id = R.id.iv_fertility_effect_shadow;
      AppCompatImageView ivFertilityEffectShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivFertilityEffectShadow == null) {
        break missingId;
      }

      id = R.id.tv_fertility_day;
      AppCompatTextView tvFertilityDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilityDay == null) {
        break missingId;
      }

      id = R.id.tv_fertility_day_info;
      AppCompatAutofitTextView tvFertilityDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilityDayInfo == null) {
        break missingId;
      }

      // This ID is distinct from tv_fertility_day_info, and both info views are required; neither
      // can stand in for the other.
      id = R.id.tv_fertility_day_info_small;
      AppCompatAutofitTextView tvFertilityDayInfoSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilityDayInfoSmall == null) {
        break missingId;
      }

      id = R.id.tv_fertility_phase;
      AppCompatTextView tvFertilityPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilityPhase == null) {
        break missingId;
      }

      id = R.id.tv_fertility_title;
      AppCompatTextView tvFertilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilityTitle == null) {
        break missingId;
      }

      id = R.id.tv_fertility_week_day;
      AppCompatTextView tvFertilityWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilityWeekDay == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two views of the same type here would compile but bind the wrong widgets.
      return new ItemStatusFertilityBinding((MaterialCardView) rootView, ivFertilityBackground,
          ivFertilityEffect, ivFertilityEffectShadow, tvFertilityDay, tvFertilityDayInfo,
          tvFertilityDayInfoSmall, tvFertilityPhase, tvFertilityTitle, tvFertilityWeekDay);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message names
    // the layout ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
