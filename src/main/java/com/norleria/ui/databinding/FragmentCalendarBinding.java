/*
 * Wraps the fragment_calendar layout, whose root is the calendar view itself, so the binding holds
 * that one view under two names and bind needs no lookups by id.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norleria.ui.R;
import com.norleria.ui.views.calendar.ImCalendarView;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final ImCalendarView rootView;

  @NonNull
  public final ImCalendarView cvCalendar;

  private FragmentCalendarBinding(@NonNull ImCalendarView rootView,
      @NonNull ImCalendarView cvCalendar) {
    this.rootView = rootView;
    this.cvCalendar = cvCalendar;
  }

  @Override
  @NonNull
  public ImCalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup runs here that could fail and report a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView; a root of any other type throws ClassCastException here.
    ImCalendarView cvCalendar = (ImCalendarView) rootView;

    return new FragmentCalendarBinding((ImCalendarView) rootView, cvCalendar);
  }
}
