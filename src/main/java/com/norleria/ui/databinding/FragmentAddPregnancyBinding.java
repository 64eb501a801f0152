/*
 * Binds the fragment_add_pregnancy layout to fourteen typed view fields plus its ConstraintLayout
 * root. The inflate overloads create the view tree and hand it to bind, which may also be called
 * directly on a tree inflated elsewhere. Either way bind must find every listed child or throw, so
 * a constructed binding always holds non-null views. Nothing here changes the views' state; it
 * only resolves and stores references.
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
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.common.radio.LayoutRadioButton;
import com.norleria.ui.views.common.radio.LayoutRadioGroup;

public final class FragmentAddPregnancyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btAddPregnancyConfirm;

  @NonNull
  public final AppCompatImageView ivAddPregnancyCompute;

  @NonNull
  public final AppCompatImageView ivAddPregnancyDateType;

  @NonNull
  public final LayoutRadioButton rbAddPregnancyConception;

  @NonNull
  public final LayoutRadioButton rbAddPregnancyLastPeriod;

  @NonNull
  public final LayoutRadioGroup rgAddPregnancyDateType;

  @NonNull
  public final Toolbar tbAddPregnancy;

  @NonNull
  public final AppCompatTextView tvAddPregnancyChoose;

  @NonNull
  public final AppCompatTextView tvAddPregnancyCompute;

  @NonNull
  public final AppCompatTextView tvAddPregnancyCongratulations;

  @NonNull
  public final AppCompatTextView tvAddPregnancyDate;

  @NonNull
  public final AppCompatTextView tvAddPregnancyDateType;

  /**
   * vSeparator and vSeparator2 map to ids v_separator and v_separator_2; the field names drop the
   * underscore before the digit.
   */
  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vSeparator2;

  /**
   * Private, so instances come only from bind, which passes the views in the same order in which
   * the fields are declared.
   */
  private FragmentAddPregnancyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btAddPregnancyConfirm, @NonNull AppCompatImageView ivAddPregnancyCompute,
      @NonNull AppCompatImageView ivAddPregnancyDateType,
      @NonNull LayoutRadioButton rbAddPregnancyConception,
      @NonNull LayoutRadioButton rbAddPregnancyLastPeriod,
      @NonNull LayoutRadioGroup rgAddPregnancyDateType, @NonNull Toolbar tbAddPregnancy,
      @NonNull AppCompatTextView tvAddPregnancyChoose,
      @NonNull AppCompatTextView tvAddPregnancyCompute,
      @NonNull AppCompatTextView tvAddPregnancyCongratulations,
      @NonNull AppCompatTextView tvAddPregnancyDate,
      @NonNull AppCompatTextView tvAddPregnancyDateType, @NonNull View vSeparator,
      @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.btAddPregnancyConfirm = btAddPregnancyConfirm;
    this.ivAddPregnancyCompute = ivAddPregnancyCompute;
    this.ivAddPregnancyDateType = ivAddPregnancyDateType;
    this.rbAddPregnancyConception = rbAddPregnancyConception;
    this.rbAddPregnancyLastPeriod = rbAddPregnancyLastPeriod;
    this.rgAddPregnancyDateType = rgAddPregnancyDateType;
    this.tbAddPregnancy = tbAddPregnancy;
    this.tvAddPregnancyChoose = tvAddPregnancyChoose;
    this.tvAddPregnancyCompute = tvAddPregnancyCompute;
    this.tvAddPregnancyCongratulations = tvAddPregnancyCongratulations;
    this.tvAddPregnancyDate = tvAddPregnancyDate;
    this.tvAddPregnancyDateType = tvAddPregnancyDateType;
    this.vSeparator = vSeparator;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent; any parent only supplies layout params,
    // and the addView below performs the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_pregnancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if bind throws for a missing view, the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddPregnancyBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out with id still set to the failing id, and only a full pass reaches
    // the return. The checks run alphabetically by id, so with both rb_add_pregnancy_conception
    // and v_separator missing, the message names rb_add_pregnancy_conception.
    missingId: {
      id = R.id.bt_add_pregnancy_confirm;
      ImButton btAddPregnancyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btAddPregnancyConfirm == null) {
        break missingId;
      }

      id = R.id.iv_add_pregnancy_compute;
      AppCompatImageView ivAddPregnancyCompute = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPregnancyCompute == null) {
        break missingId;
      }

      id = R.id.iv_add_pregnancy_date_type;
      AppCompatImageView ivAddPregnancyDateType = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPregnancyDateType == null) {
        break missingId;
      }

      // Found from the root like every other child; the radio buttons are not looked up through
      // rgAddPregnancyDateType.
      id = R.id.rb_add_pregnancy_conception;
      LayoutRadioButton rbAddPregnancyConception = ViewBindings.findChildViewById(rootView, id);
      if (rbAddPregnancyConception == null) {
        break missingId;
      }

      id = R.id.rb_add_pregnancy_last_period;
      LayoutRadioButton rbAddPregnancyLastPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rbAddPregnancyLastPeriod == null) {
        break missingId;
      }

      id = R.id.rg_add_pregnancy_date_type;
      LayoutRadioGroup rgAddPregnancyDateType = ViewBindings.findChildViewById(rootView, id);
      if (rgAddPregnancyDateType == null) {
        break missingId;
      }

      id = R.id.tb_add_pregnancy;
      Toolbar tbAddPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (tbAddPregnancy == null) {
        break missingId;
      }

      id = R.id.tv_add_pregnancy_choose;
      AppCompatTextView tvAddPregnancyChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPregnancyChoose == null) {
        break missingId;
      }

      id = R.id.tv_add_pregnancy_compute;
      AppCompatTextView tvAddPregnancyCompute = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPregnancyCompute == null) {
        break missingId;
      }

      id = R.id.tv_add_pregnancy_congratulations;
      AppCompatTextView tvAddPregnancyCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPregnancyCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_add_pregnancy_date;
      AppCompatTextView tvAddPregnancyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPregnancyDate == null) {
        break missingId;
      }

      id = R.id.tv_add_pregnancy_date_type;
      AppCompatTextView tvAddPregnancyDateType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPregnancyDateType == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.v_separator_2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all fourteen lookups pass, so a layout with a
      // different root type still reports missing children first and otherwise fails here with
      // ClassCastException.
      return new FragmentAddPregnancyBinding((ConstraintLayout) rootView, btAddPregnancyConfirm,
          ivAddPregnancyCompute, ivAddPregnancyDateType, rbAddPregnancyConception,
          rbAddPregnancyLastPeriod, rgAddPregnancyDateType, tbAddPregnancy, tvAddPregnancyChoose,
          tvAddPregnancyCompute, tvAddPregnancyCongratulations, tvAddPregnancyDate,
          tvAddPregnancyDateType, vSeparator, vSeparator2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in, for example, :id/tv_add_pregnancy_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
