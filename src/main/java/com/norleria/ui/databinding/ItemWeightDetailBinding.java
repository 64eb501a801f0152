/*
 * Wraps the item_weight_detail layout as typed fields: a delete icon, four text views for date,
 * delta, kilogram label and value, and a divider view. A binding is made either by inflating here
 * or by passing an already inflated root to bind. bind looks up all six views and throws on the
 * first one missing, so callers can use every field without null checks. The binding holds
 * references only and keeps no other state.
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

public final class ItemWeightDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the image view is held; nothing here attaches a click listener to it.
   */
  @NonNull
  public final AppCompatImageView ivWeightDetailDelete;

  @NonNull
  public final AppCompatTextView tvWeightDetailDate;

  @NonNull
  public final AppCompatTextView tvWeightDetailDelta;

  @NonNull
  public final AppCompatTextView tvWeightDetailKg;

  @NonNull
  public final AppCompatTextView tvWeightDetailValue;

  /**
   * Typed as plain View, so any view class with this ID passes the lookup.
   */
  @NonNull
  public final View vDivider;

  private ItemWeightDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWeightDetailDelete,
      @NonNull AppCompatTextView tvWeightDetailDate,
      @NonNull AppCompatTextView tvWeightDetailDelta,
      @NonNull AppCompatTextView tvWeightDetailKg,
      @NonNull AppCompatTextView tvWeightDetailValue, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivWeightDetailDelete = ivWeightDetailDelete;
    this.tvWeightDetailDate = tvWeightDetailDate;
    this.tvWeightDetailDelta = tvWeightDetailDelta;
    this.tvWeightDetailKg = tvWeightDetailKg;
    this.tvWeightDetailValue = tvWeightDetailValue;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs; the
    // parent, when given, still shapes its layout params.
    View root = inflater.inflate(R.layout.item_weight_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, searches beneath the root and leaves the block on null. With six lookups
    // here, if only v_divider were absent, the first five would succeed and the message would name
    // v_divider.
    missingId: {
      id = R.id.iv_weight_detail_delete;
      AppCompatImageView ivWeightDetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightDetailDelete == null) {
        break missingId;
      }

      id = R.id.tv_weight_detail_date;
      AppCompatTextView tvWeightDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_weight_detail_delta;
      AppCompatTextView tvWeightDetailDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDetailDelta == null) {
        break missingId;
      }

      id = R.id.tv_weight_detail_kg;
      AppCompatTextView tvWeightDetailKg = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDetailKg == null) {
        break missingId;
      }

      id = R.id.tv_weight_detail_value;
      AppCompatTextView tvWeightDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDetailValue == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemWeightDetailBinding((ConstraintLayout) rootView, ivWeightDetailDelete,
          tvWeightDetailDate, tvWeightDetailDelta, tvWeightDetailKg, tvWeightDetailValue, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
