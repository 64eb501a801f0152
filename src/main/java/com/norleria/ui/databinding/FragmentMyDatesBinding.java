/*
 * Wraps the fragment_my_dates layout so a caller reaches its ten required children through one
 * object instead of looking each one up. inflate builds the view tree and hands it to bind. bind
 * finds every child by id and passes them all to the private constructor, which stores them as
 * final fields. Binding either fills every field or throws, so no field is ever null afterwards.
 * The root here is a MotionLayout; the closed and open My Dates bindings hold the same children
 * under a ConstraintLayout.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentMyDatesBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a MotionLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Holds a nested binding rather than a plain view: it is built from the subtree found under
   * i_ads, and that subtree's own children are reached through it.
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
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentMyDatesBinding(@NonNull MotionLayout rootView,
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
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, and the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated layout itself rather
    // than parent, which is what bind needs. parent, when given, still supplies the layout params.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_my_dates, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDatesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is overwritten before each lookup in a fixed order, so after a break it names exactly the
    // first absent view.
    missingId: {
      id = R.id.i_ads;
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      LayoutDarkAdvertiseBinding binding_iAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.rb_my_dates_months;
      // findChildViewById is generic, so the result is cast to the declared type here. A view with
      // this id but of another class throws ClassCastException.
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

      // Throws ClassCastException if the root is not a MotionLayout, for instance the
      // ConstraintLayout root of fragment_my_dates_open.
      return new FragmentMyDatesBinding((MotionLayout) rootView, binding_iAds, rbMyDatesMonths,
          rbMyDatesWeeks, rgMyDates, rvMyDates, svMyDates, tbMyDates, tvMyDatesTitle,
          tvMyDatesTitleSmall, vSeparator);
    }
    // Example: if rg_my_dates is absent, the three lookups before it passed and id still holds
    // R.id.rg_my_dates. getResourceName turns it into a name of the form package:id/rg_my_dates
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
