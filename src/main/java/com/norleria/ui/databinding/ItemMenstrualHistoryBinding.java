/*
 * Binds one swipeable list row: inflate builds the item_menstrual_history layout and hands its
 * root to bind. bind finds each required child by id and packs them into a holder whose public
 * final fields callers read directly. The root is a SwipeItem and is exposed twice, through
 * getRoot() and as siMenstrualHistory. Because bind is public and static, it can also be given a
 * view inflated elsewhere, so it checks every child instead of assuming the layout is complete. If
 * any child is absent it throws with that child's resource name rather than returning a partly
 * filled holder.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.itemswipe.SwipeItem;

public final class ItemMenstrualHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeItem rootView;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clForeground;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivMenstrualHistory;

  @NonNull
  public final SwipeItem siMenstrualHistory;

  @NonNull
  public final AppCompatTextView tvMenstrualHistoryDate;

  @NonNull
  public final AppCompatTextView tvMenstrualHistoryDurationDays;

  @NonNull
  public final View vSeparator;

  /**
   * Private, so instances come only from bind, which passes an argument only after finding that
   * view.
   */
  private ItemMenstrualHistoryBinding(@NonNull SwipeItem rootView,
      @NonNull ConstraintLayout clBackground, @NonNull ConstraintLayout clForeground,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivMenstrualHistory,
      @NonNull SwipeItem siMenstrualHistory, @NonNull AppCompatTextView tvMenstrualHistoryDate,
      @NonNull AppCompatTextView tvMenstrualHistoryDurationDays, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.clForeground = clForeground;
    this.ivDelete = ivDelete;
    this.ivMenstrualHistory = ivMenstrualHistory;
    this.siMenstrualHistory = siMenstrualHistory;
    this.tvMenstrualHistoryDate = tvMenstrualHistoryDate;
    this.tvMenstrualHistoryDurationDays = tvMenstrualHistoryDurationDays;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public SwipeItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenstrualHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout
    // attributes on the root element are not applied until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstrualHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here. The parent only supplies layout params, and the view
    // is added by hand so bind always receives the inflated root rather than the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_menstrual_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstrualHistoryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first one is
    // reported; cl_background is checked before the others.
    missingId: {
      id = R.id.cl_background;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.cl_foreground;
      ConstraintLayout clForeground = ViewBindings.findChildViewById(rootView, id);
      if (clForeground == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_menstrual_history;
      AppCompatImageView ivMenstrualHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivMenstrualHistory == null) {
        break missingId;
      }

      // The root doubles as this field. The cast comes after four lookups, so a missing child is
      // reported before a root of the wrong type fails with ClassCastException.
      SwipeItem siMenstrualHistory = (SwipeItem) rootView;

      id = R.id.tv_menstrual_history_date;
      AppCompatTextView tvMenstrualHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_history_duration_days;
      AppCompatTextView tvMenstrualHistoryDurationDays = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualHistoryDurationDays == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new ItemMenstrualHistoryBinding((SwipeItem) rootView, clBackground, clForeground,
          ivDelete, ivMenstrualHistory, siMenstrualHistory, tvMenstrualHistoryDate,
          tvMenstrualHistoryDurationDays, vSeparator);
    }
    // For example, if only tv_menstrual_history_date is absent, id still holds that id here and
    // the message ends with its package:id/tv_menstrual_history_date name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
