/*
 * Resolves the item_hydration_detail layout into typed fields: a ConstraintLayout root, a delete
 * image view, four text views and a divider kept as a plain View. A caller either inflates through
 * one of the two inflate methods, which both end in bind, or binds a tree it already holds. bind
 * checks the six children in a fixed order and either returns a complete binding or throws, so no
 * instance ever has a missing field.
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

public final class ItemHydrationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHydrationDetailDelete;

  @NonNull
  public final AppCompatTextView ivHydrationDetailDrankQuantity;

  @NonNull
  public final AppCompatTextView ivHydrationDetailRemainingQuantity;

  @NonNull
  public final AppCompatTextView tvHydrationDetailCount;

  @NonNull
  public final AppCompatTextView tvHydrationDetailDate;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout declares for
   * v_divider.
   */
  @NonNull
  public final View vDivider;

  private ItemHydrationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHydrationDetailDelete,
      @NonNull AppCompatTextView ivHydrationDetailDrankQuantity,
      @NonNull AppCompatTextView ivHydrationDetailRemainingQuantity,
      @NonNull AppCompatTextView tvHydrationDetailCount,
      @NonNull AppCompatTextView tvHydrationDetailDate, @NonNull View vDivider) {
    // Only bind reaches this constructor, and only after every argument has been checked for null.
    this.rootView = rootView;
    this.ivHydrationDetailDelete = ivHydrationDetailDelete;
    this.ivHydrationDetailDrankQuantity = ivHydrationDetailDrankQuantity;
    this.ivHydrationDetailRemainingQuantity = ivHydrationDetailRemainingQuantity;
    this.tvHydrationDetailCount = tvHydrationDetailCount;
    this.tvHydrationDetailDate = tvHydrationDetailDate;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHydrationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHydrationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when the caller wants attaching, because the inflater
    // returns the parent rather than the layout root when it attaches.
    View root = inflater.inflate(R.layout.item_hydration_detail, parent, false);
    if (attachToParent) {
      // Manual attach, valid only when parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHydrationDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_hydration_detail_delete;
      // The looked-up view's type is inferred from the assignment, so a child of another class
      // with this id fails here with ClassCastException.
      AppCompatImageView ivHydrationDetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivHydrationDetailDelete == null) {
        break missingId;
      }

      id = R.id.iv_hydration_detail_drank_quantity;
      AppCompatTextView ivHydrationDetailDrankQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivHydrationDetailDrankQuantity == null) {
        break missingId;
      }

      id = R.id.iv_hydration_detail_remaining_quantity;
      AppCompatTextView ivHydrationDetailRemainingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivHydrationDetailRemainingQuantity == null) {
        break missingId;
      }

      id = R.id.tv_hydration_detail_count;
      AppCompatTextView tvHydrationDetailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHydrationDetailCount == null) {
        break missingId;
      }

      id = R.id.tv_hydration_detail_date;
      AppCompatTextView tvHydrationDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHydrationDetailDate == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only if all six lookups found a view; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ItemHydrationDetailBinding((ConstraintLayout) rootView,
          ivHydrationDetailDelete, ivHydrationDetailDrankQuantity,
          ivHydrationDetailRemainingQuantity, tvHydrationDetailCount, tvHydrationDetailDate,
          vDivider);
    }
    // With v_divider absent, the five earlier lookups pass and id is R.id.v_divider when the block
    // is left, so that resource name is reported and no binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
