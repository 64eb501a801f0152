/*
 * Gives typed access to the views of the fragment_my_dates_closed layout. Either inflate or a
 * caller with an existing tree calls bind. bind resolves every required child by id in a fixed
 * order and passes them to the private constructor, which stores them as final fields. The result
 * is all-or-nothing: one absent child makes bind throw, so a returned object never holds a null
 * view. The child ids and field set match the other My Dates bindings; the root type and layout
 * resource are what set this one apart.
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

public final class FragmentMyDatesClosedBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as a ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding created from the i_ads subtree, not the raw view, so that subtree's
   * children are reached through it.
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
   * Private so that only bind, after checking every view against null, can create instances.
   */
  private FragmentMyDatesClosedBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMyDatesClosedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params from a container are not applied and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDatesClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root for bind.
    // Any attaching happens in the step below.
    View root = inflater.inflate(R.layout.fragment_my_dates_closed, parent, false);
    // A true flag with a null parent fails at addView, so callers asking to attach must supply
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDatesClosedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first child that could
    // not be found.
    missingId: {
      id = R.id.i_ads;
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // Binds the included subtree before the remaining lookups, so anything it throws is raised
      // ahead of a missing sibling.
      LayoutDarkAdvertiseBinding binding_iAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.rb_my_dates_months;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // throws ClassCastException.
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

      // A MotionLayout root would also pass this cast because it extends ConstraintLayout. Any
      // other root class throws ClassCastException.
      return new FragmentMyDatesClosedBinding((ConstraintLayout) rootView, binding_iAds,
          rbMyDatesMonths, rbMyDatesWeeks, rgMyDates, rvMyDates, svMyDates, tbMyDates,
          tvMyDatesTitle, tvMyDatesTitleSmall, vSeparator);
    }
    // Example: with tb_my_dates absent, six lookups have already passed and id still holds
    // R.id.tb_my_dates. The message then ends in that id's full resource name, of the form
    // package:id/tb_my_dates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
