/*
 * Wraps the item_tools_calendar layout, exposing its inner card container, calendar view, card,
 * three text views and bottom space as typed fields. Callers either inflate the layout here,
 * optionally adding it to a parent, or hand an existing root to bind. Both paths end in bind,
 * which resolves each view once. No state is kept beyond the final references, so a binding stays
 * tied to the view tree it was built from.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;
import com.norleria.ui.views.calendar.ImCalendarView;

public final class ItemToolsCalendarBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout; bind casts the given root to this type, so a layout whose top
   * element differs fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ImCalendarView cvCalendar;

  @NonNull
  public final MaterialCardView cvToolsCalendar;

  @NonNull
  public final AppCompatTextView tvCalendar;

  @NonNull
  public final AppCompatTextView tvCalendarMonth;

  @NonNull
  public final AppCompatTextView tvToolsCalendar;

  @NonNull
  public final Space vBottomSpace;

  private ItemToolsCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull ImCalendarView cvCalendar,
      @NonNull MaterialCardView cvToolsCalendar, @NonNull AppCompatTextView tvCalendar,
      @NonNull AppCompatTextView tvCalendarMonth, @NonNull AppCompatTextView tvToolsCalendar,
      @NonNull Space vBottomSpace) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.cvCalendar = cvCalendar;
    this.cvToolsCalendar = cvToolsCalendar;
    this.tvCalendar = tvCalendar;
    this.tvCalendarMonth = tvCalendarMonth;
    this.tvToolsCalendar = tvToolsCalendar;
    this.vBottomSpace = vBottomSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the result to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the separate addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tools_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first one that returns null breaks out of this block,
    // leaving id set to that view's ID for the error message. For example, if both tv_calendar and
    // v_bottom_space were absent, the exception would name tv_calendar only.
    missingId: {
      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.cv_calendar;
      ImCalendarView cvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cvCalendar == null) {
        break missingId;
      }

      id = R.id.cv_tools_calendar;
      MaterialCardView cvToolsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cvToolsCalendar == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      AppCompatTextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_calendar_month;
      AppCompatTextView tvCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarMonth == null) {
        break missingId;
      }

      id = R.id.tv_tools_calendar;
      AppCompatTextView tvToolsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsCalendar == null) {
        break missingId;
      }

      id = R.id.v_bottom_space;
      Space vBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpace == null) {
        break missingId;
      }

      return new ItemToolsCalendarBinding((ConstraintLayout) rootView, clCard, cvCalendar,
          cvToolsCalendar, tvCalendar, tvCalendarMonth, tvToolsCalendar, vBottomSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
