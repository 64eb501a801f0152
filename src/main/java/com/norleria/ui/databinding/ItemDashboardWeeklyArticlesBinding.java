/*
 * Turns the item_dashboard_weekly_articles layout into a typed holder for its four small card
 * sub-bindings, three guidelines and one text view. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up every required child by ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Callers either inflate a new tree or
 * bind an existing root, then read the public final fields, which never change after construction.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class ItemDashboardWeeklyArticlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each card field holds a nested binding built by PartialDashboardCardviewSmallBinding.bind over
   * the card's view, not the card view itself. Callers reach the card's inner views through it.
   */
  @NonNull
  public final PartialDashboardCardviewSmallBinding cvBottomleft;

  @NonNull
  public final PartialDashboardCardviewSmallBinding cvBottomright;

  @NonNull
  public final PartialDashboardCardviewSmallBinding cvTopleft;

  @NonNull
  public final PartialDashboardCardviewSmallBinding cvTopright;

  /**
   * The guidelines are exposed like any other child, so they must exist in the layout even though
   * they only position other views.
   */
  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gMainMiddle;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final AppCompatTextView tvYourWeek;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ItemDashboardWeeklyArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialDashboardCardviewSmallBinding cvBottomleft,
      @NonNull PartialDashboardCardviewSmallBinding cvBottomright,
      @NonNull PartialDashboardCardviewSmallBinding cvTopleft,
      @NonNull PartialDashboardCardviewSmallBinding cvTopright, @NonNull Guideline gEnd,
      @NonNull Guideline gMainMiddle, @NonNull Guideline gStart,
      @NonNull AppCompatTextView tvYourWeek) {
    this.rootView = rootView;
    this.cvBottomleft = cvBottomleft;
    this.cvBottomright = cvBottomright;
    this.cvTopleft = cvTopleft;
    this.cvTopright = cvTopright;
    this.gEnd = gEnd;
    this.gMainMiddle = gMainMiddle;
    this.gStart = gStart;
    this.tvYourWeek = tvYourWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardWeeklyArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardWeeklyArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater but attachment is always false. The parent then only
    // supplies layout params, and any attaching happens once, below.
    View root = inflater.inflate(R.layout.item_dashboard_weekly_articles, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws. The one-argument
      // inflate always passes null and false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardWeeklyArticlesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cv_bottomleft;
      View cvBottomleft = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomleft == null) {
        break missingId;
      }
      // The nested bind runs as soon as its card is found, before any later ID is checked. A
      // failure inside it surfaces before the outer checks for the remaining views.
      PartialDashboardCardviewSmallBinding binding_cvBottomleft = PartialDashboardCardviewSmallBinding.bind(cvBottomleft);

      id = R.id.cv_bottomright;
      View cvBottomright = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomright == null) {
        break missingId;
      }
      PartialDashboardCardviewSmallBinding binding_cvBottomright = PartialDashboardCardviewSmallBinding.bind(cvBottomright);

      id = R.id.cv_topleft;
      View cvTopleft = ViewBindings.findChildViewById(rootView, id);
      if (cvTopleft == null) {
        break missingId;
      }
      PartialDashboardCardviewSmallBinding binding_cvTopleft = PartialDashboardCardviewSmallBinding.bind(cvTopleft);

      id = R.id.cv_topright;
      View cvTopright = ViewBindings.findChildViewById(rootView, id);
      if (cvTopright == null) {
        break missingId;
      }
      PartialDashboardCardviewSmallBinding binding_cvTopright = PartialDashboardCardviewSmallBinding.bind(cvTopright);

      id = R.id.g_end;
      Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.g_main_middle;
      Guideline gMainMiddle = ViewBindings.findChildViewById(rootView, id);
      if (gMainMiddle == null) {
        break missingId;
      }

      id = R.id.g_start;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.tv_your_week;
      AppCompatTextView tvYourWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvYourWeek == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the children were found.
      return new ItemDashboardWeeklyArticlesBinding((ConstraintLayout) rootView, binding_cvBottomleft,
          binding_cvBottomright, binding_cvTopleft, binding_cvTopright, gEnd, gMainMiddle, gStart,
          tvYourWeek);
    }
    // id still holds the last ID assigned before the break. For example, if cv_bottomleft and
    // cv_bottomright are found but cv_topleft is not, the message names cv_topleft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
