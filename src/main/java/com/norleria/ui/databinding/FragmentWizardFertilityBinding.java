/*
 * Inflates or attaches the fertility wizard layout and collects typed references to its nineteen
 * required child views into one immutable holder. Either inflate overload builds the view tree
 * from R.layout.fragment_wizard_fertility and then hands it to bind. bind can also be called
 * directly on a tree built elsewhere. bind checks every required ID before the private constructor
 * runs, so an instance exists only when all views were found. Instances share no state; each holds
 * references into one view tree and nothing more.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.circularimageview.CircularImageView;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.picker.StepNumberPicker;

/**
 * Implements ViewBinding so that code working with any binding can reach the layout root through
 * getRoot without knowing this concrete type.
 */
public final class FragmentWizardFertilityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the type to ConstraintLayout.
   * bind casts the root to that type, so a layout whose root is anything else fails with
   * ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final references are set once in the constructor and never reassigned. The constructor
   * is private and only bind calls it, after its null checks, so every field is non-null for the
   * life of the binding.
   */
  @NonNull
  public final ImButton btWizardFertilityConfirm;

  @NonNull
  public final AppCompatImageView ivMenstruationDurationMinus;

  @NonNull
  public final AppCompatImageView ivMenstruationDurationPlus;

  @NonNull
  public final AppCompatImageView ivPeriodDurationMinus;

  @NonNull
  public final AppCompatImageView ivPeriodDurationPlus;

  @NonNull
  public final CircularImageView ivWizardFertility;

  /**
   * The binding only stores these pickers alongside the minus/plus image views and the value text
   * views. Nothing here links them, so any such wiring is up to the code holding the binding.
   */
  @NonNull
  public final StepNumberPicker snpWizardFertilityMenstruationDuration;

  @NonNull
  public final StepNumberPicker snpWizardFertilityPeriodDuration;

  @NonNull
  public final Toolbar tbWizardFertility;

  @NonNull
  public final AppCompatTextView tvMenstruationDurationValue;

  @NonNull
  public final AppCompatTextView tvPeriodDurationValue;

  @NonNull
  public final AppCompatTextView tvWizardFertilityGreat;

  @NonNull
  public final AppCompatTextView tvWizardFertilityLastMenstruation;

  @NonNull
  public final AppCompatTextView tvWizardFertilityLastMenstruationDate;

  @NonNull
  public final AppCompatTextView tvWizardFertilityLastMenstruationDescription;

  @NonNull
  public final AppCompatTextView tvWizardFertilityMenstruationDuration;

  @NonNull
  public final AppCompatTextView tvWizardFertilityPeriod;

  @NonNull
  public final AppCompatTextView tvWizardFertilityPeriodDuration;

  /**
   * Typed as plain View, so any widget class carrying v_separator in the layout passes the lookup.
   */
  @NonNull
  public final View vSeparator;

  /**
   * Private so that bind is the only way to create an instance. The argument order must match the
   * call in bind exactly: many parameters share a type, so a swap would still compile but store
   * the wrong widgets.
   */
  private FragmentWizardFertilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btWizardFertilityConfirm,
      @NonNull AppCompatImageView ivMenstruationDurationMinus,
      @NonNull AppCompatImageView ivMenstruationDurationPlus,
      @NonNull AppCompatImageView ivPeriodDurationMinus,
      @NonNull AppCompatImageView ivPeriodDurationPlus,
      @NonNull CircularImageView ivWizardFertility,
      @NonNull StepNumberPicker snpWizardFertilityMenstruationDuration,
      @NonNull StepNumberPicker snpWizardFertilityPeriodDuration, @NonNull Toolbar tbWizardFertility,
      @NonNull AppCompatTextView tvMenstruationDurationValue,
      @NonNull AppCompatTextView tvPeriodDurationValue,
      @NonNull AppCompatTextView tvWizardFertilityGreat,
      @NonNull AppCompatTextView tvWizardFertilityLastMenstruation,
      @NonNull AppCompatTextView tvWizardFertilityLastMenstruationDate,
      @NonNull AppCompatTextView tvWizardFertilityLastMenstruationDescription,
      @NonNull AppCompatTextView tvWizardFertilityMenstruationDuration,
      @NonNull AppCompatTextView tvWizardFertilityPeriod,
      @NonNull AppCompatTextView tvWizardFertilityPeriodDuration, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btWizardFertilityConfirm = btWizardFertilityConfirm;
    this.ivMenstruationDurationMinus = ivMenstruationDurationMinus;
    this.ivMenstruationDurationPlus = ivMenstruationDurationPlus;
    this.ivPeriodDurationMinus = ivPeriodDurationMinus;
    this.ivPeriodDurationPlus = ivPeriodDurationPlus;
    this.ivWizardFertility = ivWizardFertility;
    this.snpWizardFertilityMenstruationDuration = snpWizardFertilityMenstruationDuration;
    this.snpWizardFertilityPeriodDuration = snpWizardFertilityPeriodDuration;
    this.tbWizardFertility = tbWizardFertility;
    this.tvMenstruationDurationValue = tvMenstruationDurationValue;
    this.tvPeriodDurationValue = tvPeriodDurationValue;
    this.tvWizardFertilityGreat = tvWizardFertilityGreat;
    this.tvWizardFertilityLastMenstruation = tvWizardFertilityLastMenstruation;
    this.tvWizardFertilityLastMenstruationDate = tvWizardFertilityLastMenstruationDate;
    this.tvWizardFertilityLastMenstruationDescription = tvWizardFertilityLastMenstruationDescription;
    this.tvWizardFertilityMenstruationDuration = tvWizardFertilityMenstruationDuration;
    this.tvWizardFertilityPeriod = tvWizardFertilityPeriod;
    this.tvWizardFertilityPeriodDuration = tvWizardFertilityPeriodDuration;
    this.vSeparator = vSeparator;
  }

  /**
   * Returns the same ConstraintLayout on every call, namely the view that was passed to bind,
   * whether it was inflated here or supplied by the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static FragmentWizardFertilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardFertilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself.
    // parent is passed only so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_wizard_fertility, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardFertilityBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so id still holds
    // the failing ID when control reaches the throw below.
    missingId: {
      id = R.id.bt_wizard_fertility_confirm;
      // findChildViewById returns null when no child carries the ID. If a view is found but is not
      // an ImButton, the implicit cast on assignment throws ClassCastException instead of taking
      // the missing-view path.
      ImButton btWizardFertilityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btWizardFertilityConfirm == null) {
        break missingId;
      }

      id = R.id.iv_menstruation_duration_minus;
      AppCompatImageView ivMenstruationDurationMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMenstruationDurationMinus == null) {
        break missingId;
      }

      id = R.id.iv_menstruation_duration_plus;
      AppCompatImageView ivMenstruationDurationPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivMenstruationDurationPlus == null) {
        break missingId;
      }

      id = R.id.iv_period_duration_minus;
      AppCompatImageView ivPeriodDurationMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivPeriodDurationMinus == null) {
        break missingId;
      }

      id = R.id.iv_period_duration_plus;
      AppCompatImageView ivPeriodDurationPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPeriodDurationPlus == null) {
        break missingId;
      }

      id = R.id.iv_wizard_fertility;
      CircularImageView ivWizardFertility = ViewBindings.findChildViewById(rootView, id);
      if (ivWizardFertility == null) {
        break missingId;
      }

      id = R.id.snp_wizard_fertility_menstruation_duration;
      StepNumberPicker snpWizardFertilityMenstruationDuration = ViewBindings.findChildViewById(rootView, id);
      if (snpWizardFertilityMenstruationDuration == null) {
        break missingId;
      }

      id = R.id.snp_wizard_fertility_period_duration;
      StepNumberPicker snpWizardFertilityPeriodDuration = ViewBindings.findChildViewById(rootView, id);
      if (snpWizardFertilityPeriodDuration == null) {
        break missingId;
      }

      // Example trace: if the layout lacks tb_wizard_fertility, the eight lookups above succeed
      // and id is set to R.id.tb_wizard_fertility. The null check then breaks out, and the
      // exception names that resource.
      id = R.id.tb_wizard_fertility;
      Toolbar tbWizardFertility = ViewBindings.findChildViewById(rootView, id);
      if (tbWizardFertility == null) {
        break missingId;
      }

      id = R.id.tv_menstruation_duration_value;
      AppCompatTextView tvMenstruationDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_period_duration_value;
      AppCompatTextView tvPeriodDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_wizard_fertility_great;
      AppCompatTextView tvWizardFertilityGreat = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardFertilityGreat == null) {
        break missingId;
      }

      id = R.id.tv_wizard_fertility_last_menstruation;
      AppCompatTextView tvWizardFertilityLastMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardFertilityLastMenstruation == null) {
        break missingId;
      }

      id = R.id.tv_wizard_fertility_last_menstruation_date;
      AppCompatTextView tvWizardFertilityLastMenstruationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardFertilityLastMenstruationDate == null) {
        break missingId;
      }

      id = R.id.tv_wizard_fertility_last_menstruation_description;
      AppCompatTextView tvWizardFertilityLastMenstruationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardFertilityLastMenstruationDescription == null) {
        break missingId;
      }

      id = R.id.tv_wizard_fertility_menstruation_duration;
      AppCompatTextView tvWizardFertilityMenstruationDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardFertilityMenstruationDuration == null) {
        break missingId;
      }

      id = R.id.tv_wizard_fertility_period;
      AppCompatTextView tvWizardFertilityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardFertilityPeriod == null) {
        break missingId;
      }

      id = R.id.tv_wizard_fertility_period_duration;
      AppCompatTextView tvWizardFertilityPeriodDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardFertilityPeriodDuration == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. Here the root is cast to
      // ConstraintLayout.
      return new FragmentWizardFertilityBinding((ConstraintLayout) rootView,
          btWizardFertilityConfirm, ivMenstruationDurationMinus, ivMenstruationDurationPlus,
          ivPeriodDurationMinus, ivPeriodDurationPlus, ivWizardFertility,
          snpWizardFertilityMenstruationDuration, snpWizardFertilityPeriodDuration,
          tbWizardFertility, tvMenstruationDurationValue, tvPeriodDurationValue,
          tvWizardFertilityGreat, tvWizardFertilityLastMenstruation,
          tvWizardFertilityLastMenstruationDate, tvWizardFertilityLastMenstruationDescription,
          tvWizardFertilityMenstruationDuration, tvWizardFertilityPeriod,
          tvWizardFertilityPeriodDuration, vSeparator);
    }
    // getResourceName turns the int ID into a package:type/entry string for the message. It throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block. It reports only
    // the first missing view, so several gaps surface one run at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
