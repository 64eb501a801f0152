/*
 * Binds layout_date_picker, whose LinearLayout root holds three NumberPicker views named npDays,
 * npMonths and npYears. inflate creates the layout and passes it to bind. bind finds all three
 * pickers before the private constructor runs, so each field is non-null.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.numberpicker.NumberPicker;

public final class LayoutDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npDays;

  @NonNull
  public final NumberPicker npMonths;

  @NonNull
  public final NumberPicker npYears;

  private LayoutDatePickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker npDays,
      @NonNull NumberPicker npMonths, @NonNull NumberPicker npYears) {
    this.rootView = rootView;
    this.npDays = npDays;
    this.npMonths = npMonths;
    this.npYears = npYears;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent layout params, and the view is not added to any container.
   */
  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the LinearLayout root that bind expects. Attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatePickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    // Pickers are checked days, months, years; if months and years are both absent, np_months is
    // the one reported.
    missingId: {
      id = R.id.np_days;
      NumberPicker npDays = ViewBindings.findChildViewById(rootView, id);
      if (npDays == null) {
        break missingId;
      }

      id = R.id.np_months;
      NumberPicker npMonths = ViewBindings.findChildViewById(rootView, id);
      if (npMonths == null) {
        break missingId;
      }

      id = R.id.np_years;
      NumberPicker npYears = ViewBindings.findChildViewById(rootView, id);
      if (npYears == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutDatePickerBinding((LinearLayout) rootView, npDays, npMonths, npYears);
    }
    // Only reached through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
