/*
 * Binds the item_dashboard_pregnancy_summary tree, whose root is a MaterialCardView, and exposes
 * its required children as final fields. inflate builds the tree and passes it to bind. bind
 * resolves each child by ID and either returns a new instance or throws with the name of the first
 * ID it could not find. Callers attach getRoot() and write into the public fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;

public final class ItemDashboardPregnancySummaryBinding implements ViewBinding {
  /**
   * This is the same object as cvPregnancySummary, because bind passes the root view for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvPregnancySummary;

  /**
   * A Guideline is a ConstraintLayout helper, yet bind still requires it: a layout without
   * g_middle_v makes bind throw.
   */
  @NonNull
  public final Guideline gMiddleV;

  @NonNull
  public final AppCompatImageView ivPregnancySummary;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final AppCompatTextView tvChildName;

  @NonNull
  public final AppCompatTextView tvPregnancyMonths;

  @NonNull
  public final AppCompatTextView tvPregnancyWeeksDays;

  /**
   * Only reached from bind with every view found, so all fields are non-null from construction
   * onward.
   */
  private ItemDashboardPregnancySummaryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvPregnancySummary, @NonNull Guideline gMiddleV,
      @NonNull AppCompatImageView ivPregnancySummary,
      @NonNull ConstraintLayout mainConstraintLayout, @NonNull AppCompatTextView tvChildName,
      @NonNull AppCompatTextView tvPregnancyMonths,
      @NonNull AppCompatTextView tvPregnancyWeeksDays) {
    this.rootView = rootView;
    this.cvPregnancySummary = cvPregnancySummary;
    this.gMiddleV = gMiddleV;
    this.ivPregnancySummary = ivPregnancySummary;
    this.mainConstraintLayout = mainConstraintLayout;
    this.tvChildName = tvChildName;
    this.tvPregnancyMonths = tvPregnancyMonths;
    this.tvPregnancyWeeksDays = tvPregnancyWeeksDays;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardPregnancySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes get no layout params, since no
    // parent exists to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardPregnancySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the root gets parent's layout
    // params before the explicit addView. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_pregnancy_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardPregnancySummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The card is the root itself, so it is cast rather than searched for. A root of any other
      // type throws ClassCastException before any child is looked up.
      MaterialCardView cvPregnancySummary = (MaterialCardView) rootView;

      id = R.id.g_middle_v;
      Guideline gMiddleV = ViewBindings.findChildViewById(rootView, id);
      if (gMiddleV == null) {
        break missingId;
      }

      id = R.id.iv_pregnancy_summary;
      AppCompatImageView ivPregnancySummary = ViewBindings.findChildViewById(rootView, id);
      if (ivPregnancySummary == null) {
        break missingId;
      }

      id = R.id.main_constraint_layout;
      // mainConstraintLayout is a descendant found by ID, not the root, so the card and this
      // layout are separate objects.
      ConstraintLayout mainConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tv_child_name;
      AppCompatTextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_months;
      AppCompatTextView tvPregnancyMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyMonths == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_weeks_days;
      AppCompatTextView tvPregnancyWeeksDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyWeeksDays == null) {
        break missingId;
      }

      return new ItemDashboardPregnancySummaryBinding((MaterialCardView) rootView,
          cvPregnancySummary, gMiddleV, ivPregnancySummary, mainConstraintLayout, tvChildName,
          tvPregnancyMonths, tvPregnancyWeeksDays);
    }
    // For example, if tv_child_name is absent, the first three lookups succeed and id holds
    // R.id.tv_child_name at the break. The message then ends with that ID's full resource name in
    // package:id/tv_child_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
