/*
 * Gives typed access to the views of the item_hydration layout: a ConstraintLayout root holding
 * four text views. Both inflate overloads build the view tree and pass it to bind, and bind is the
 * only caller of the private constructor, so every instance comes from a tree in which all
 * required views were found.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class ItemHydrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ivHydrationDrankQuantity;

  @NonNull
  public final AppCompatTextView ivHydrationRemainingQuantity;

  @NonNull
  public final AppCompatTextView tvHydrationCount;

  @NonNull
  public final AppCompatTextView tvHydrationDate;

  private ItemHydrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivHydrationDrankQuantity,
      @NonNull AppCompatTextView ivHydrationRemainingQuantity,
      @NonNull AppCompatTextView tvHydrationCount, @NonNull AppCompatTextView tvHydrationDate) {
    this.rootView = rootView;
    this.ivHydrationDrankQuantity = ivHydrationDrankQuantity;
    this.ivHydrationRemainingQuantity = ivHydrationRemainingQuantity;
    this.tvHydrationCount = tvHydrationCount;
    this.tvHydrationDate = tvHydrationDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemHydrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHydrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that the returned view is the layout root that bind
    // casts; when it attaches, the inflater returns the parent instead.
    View root = inflater.inflate(R.layout.item_hydration, parent, false);
    // Attaching is done by hand after inflation; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHydrationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_hydration_drank_quantity;
      AppCompatTextView ivHydrationDrankQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivHydrationDrankQuantity == null) {
        break missingId;
      }

      id = R.id.iv_hydration_remaining_quantity;
      AppCompatTextView ivHydrationRemainingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivHydrationRemainingQuantity == null) {
        break missingId;
      }

      id = R.id.tv_hydration_count;
      AppCompatTextView tvHydrationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHydrationCount == null) {
        break missingId;
      }

      id = R.id.tv_hydration_date;
      AppCompatTextView tvHydrationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHydrationDate == null) {
        break missingId;
      }

      return new ItemHydrationBinding((ConstraintLayout) rootView, ivHydrationDrankQuantity,
          ivHydrationRemainingQuantity, tvHydrationCount, tvHydrationDate);
    }
    // If, say, tv_hydration_count is absent, the first two lookups succeed and id still holds
    // R.id.tv_hydration_count at the break, so its full package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
