/*
 * Resolves the views of the fragment_my_dates_open layout into one object with a final field per
 * required child. inflate creates the tree and delegates to bind. bind performs ordered id lookups
 * and stops at the first failure. Only when all ten children are found does it call the private
 * constructor, so every field of a returned instance is non-null. It uses the same ids and field
 * names as the other two My Dates bindings; only the layout resource and the ConstraintLayout root
 * differ from the plain one.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentMyDatesOpenBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the subtree with id i_ads, giving access to that subtree's own children.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final AppCompatRadioButton rbMyDatesMonths;

  @NonNull
  public final AppCompatRadioButton rbMyDatesWeeks;

  @NonNull
  public final RadioGroup rgMyDates;

  @NonNull
  public final RecyclerView rvMyDates;

  @NonNull
  public final ImNestedScrollView svMyDates;

  @NonNull
  public final Toolbar tbMyDates;

  @NonNull
  public final AppCompatTextView tvMyDatesTitle;

  @NonNull
  public final AppCompatTextView tvMyDatesTitleSmall;

  @NonNull
  public final View vSeparator;

  /**
   * Private: the only construction path is bind, which passes a non-null view for every parameter.
   */
  private FragmentMyDatesOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDarkAdvertiseBinding iAds, @NonNull AppCompatRadioButton rbMyDatesMonths,
      @NonNull AppCompatRadioButton rbMyDatesWeeks, @NonNull RadioGroup rgMyDates,
      @NonNull RecyclerView rvMyDates, @NonNull ImNestedScrollView svMyDates,
      @NonNull Toolbar tbMyDates, @NonNull AppCompatTextView tvMyDatesTitle,
      @NonNull AppCompatTextView tvMyDatesTitleSmall, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.iAds = iAds;
    this.rbMyDatesMonths = rbMyDatesMonths;
    this.rbMyDatesWeeks = rbMyDatesWeeks;
    this.rgMyDates = rgMyDates;
    this.rvMyDates = rvMyDates;
    this.svMyDates = svMyDates;
    this.tbMyDates = tbMyDates;
    this.tvMyDatesTitle = tvMyDatesTitle;
    this.tvMyDatesTitleSmall = tvMyDatesTitleSmall;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDatesOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves parent null, so the caller receives a detached root and must place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDatesOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself, which bind relies on. A
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_my_dates_open, parent, false);
    // Requires a non-null parent when true, as addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDatesOpenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Because id is reassigned before every lookup, breaking out leaves it on the id of the first
    // view not found.
    missingId: {
      id = R.id.i_ads;
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // The nested binding is made at once, so anything its bind throws comes before any later
      // lookup runs.
      LayoutDarkAdvertiseBinding binding_iAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.rb_my_dates_months;
      // The generic lookup casts the result to the declared type, so a view of another class with
      // this id throws ClassCastException.
      AppCompatRadioButton rbMyDatesMonths = ViewBindings.findChildViewById(rootView, id);
      if (rbMyDatesMonths == null) {
        break missingId;
      }

      id = R.id.rb_my_dates_weeks;
      AppCompatRadioButton rbMyDatesWeeks = ViewBindings.findChildViewById(rootView, id);
      if (rbMyDatesWeeks == null) {
        break missingId;
      }

      id = R.id.rg_my_dates;
      RadioGroup rgMyDates = ViewBindings.findChildViewById(rootView, id);
      if (rgMyDates == null) {
        break missingId;
      }

      id = R.id.rv_my_dates;
      RecyclerView rvMyDates = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDates == null) {
        break missingId;
      }

      id = R.id.sv_my_dates;
      ImNestedScrollView svMyDates = ViewBindings.findChildViewById(rootView, id);
      if (svMyDates == null) {
        break missingId;
      }

      id = R.id.tb_my_dates;
      Toolbar tbMyDates = ViewBindings.findChildViewById(rootView, id);
      if (tbMyDates == null) {
        break missingId;
      }

      id = R.id.tv_my_dates_title;
      AppCompatTextView tvMyDatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDatesTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_dates_title_small;
      AppCompatTextView tvMyDatesTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDatesTitleSmall == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or a subclass such as MotionLayout; anything else
      // throws ClassCastException.
      return new FragmentMyDatesOpenBinding((ConstraintLayout) rootView, binding_iAds, rbMyDatesMonths,
          rbMyDatesWeeks, rgMyDates, rvMyDates, svMyDates, tbMyDates, tvMyDatesTitle,
          tvMyDatesTitleSmall, vSeparator);
    }
    // Example: if only v_separator is absent, the nine earlier lookups passed and id holds
    // R.id.v_separator. The error names it in the form package:id/v_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
