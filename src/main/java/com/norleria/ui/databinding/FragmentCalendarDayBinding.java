/*
 * Holds typed references to the views of the calendar day layout. Instances are only ever made by
 * bind: both inflate overloads build the view tree and pass its root to bind, which looks up all
 * twelve child views and fails at once if any is absent before calling the private constructor.
 * Every field is final and set once, so a binding stays tied to the one view tree it was built
 * from.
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
import com.norleria.ui.views.common.ImButton;

@SuppressWarnings("ALL")
public final class FragmentCalendarDayBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose top view has another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btAddDetails;

  @NonNull
  public final AppCompatImageView ivToday;

  @NonNull
  public final AppCompatImageView ivToolbarBottom;

  @NonNull
  public final AppCompatImageView ivWoman;

  @NonNull
  public final RecyclerView rvDayDetails;

  @NonNull
  public final Toolbar tbCalendarDay;

  @NonNull
  public final AppCompatTextView tvAddHint;

  @NonNull
  public final AppCompatTextView tvDayInfo;

  @NonNull
  public final AppCompatTextView tvNoDetails;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvToday;

  @NonNull
  public final AppCompatTextView tvWeekDay;

  /**
   * Private so that every instance comes through bind, which has already checked that none of
   * these views is null.
   */
  private FragmentCalendarDayBinding(@NonNull ConstraintLayout rootView, @NonNull ImButton btAddDetails,
      @NonNull AppCompatImageView ivToday, @NonNull AppCompatImageView ivToolbarBottom,
      @NonNull AppCompatImageView ivWoman, @NonNull RecyclerView rvDayDetails,
      @NonNull Toolbar tbCalendarDay, @NonNull AppCompatTextView tvAddHint,
      @NonNull AppCompatTextView tvDayInfo, @NonNull AppCompatTextView tvNoDetails,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvToday,
      @NonNull AppCompatTextView tvWeekDay) {
    this.rootView = rootView;
    this.btAddDetails = btAddDetails;
    this.ivToday = ivToday;
    this.ivToolbarBottom = ivToolbarBottom;
    this.ivWoman = ivWoman;
    this.rvDayDetails = rvDayDetails;
    this.tbCalendarDay = tbCalendarDay;
    this.tvAddHint = tvAddHint;
    this.tvDayInfo = tvDayInfo;
    this.tvNoDetails = tvNoDetails;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because passing true would make inflate return the parent
    // rather than the layout root that bind needs. Passing the parent still lets the inflater
    // build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_calendar_day, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView in a fixed order and stops at the first view that is not found, so a
   * layout that only partly matches never yields a binding with null fields.
   */
  @NonNull
  public static FragmentCalendarDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this labeled block skips the return, so the exception below is reached only
    // after a lookup came back null.
    missingId: {
      // id is assigned before each lookup so that after a break it still names the missing view.
      // For example, if tv_add_hint is absent, the sequence stops there and id equals
      // R.id.tv_add_hint.
      id = R.id.bt_add_details;
      ImButton btAddDetails = ViewBindings.findChildViewById(rootView, id);
      if (btAddDetails == null) {
        break missingId;
      }

      id = R.id.iv_today;
      AppCompatImageView ivToday = ViewBindings.findChildViewById(rootView, id);
      if (ivToday == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_bottom;
      AppCompatImageView ivToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBottom == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      AppCompatImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.rv_day_details;
      RecyclerView rvDayDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDayDetails == null) {
        break missingId;
      }

      id = R.id.tb_calendar_day;
      Toolbar tbCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (tbCalendarDay == null) {
        break missingId;
      }

      id = R.id.tv_add_hint;
      AppCompatTextView tvAddHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHint == null) {
        break missingId;
      }

      id = R.id.tv_day_info;
      AppCompatTextView tvDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayInfo == null) {
        break missingId;
      }

      id = R.id.tv_no_details;
      AppCompatTextView tvNoDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today;
      AppCompatTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      AppCompatTextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // Every lookup succeeded, so each argument is non-null and the constructor's @NonNull
      // contract holds.
      return new FragmentCalendarDayBinding((ConstraintLayout) rootView, btAddDetails, ivToday,
          ivToolbarBottom, ivWoman, rvDayDetails, tbCalendarDay, tvAddHint, tvDayInfo, tvNoDetails,
          tvTitle, tvToday, tvWeekDay);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
