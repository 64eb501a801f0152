/*
 * Binds the breastfeeding history row: it inflates or accepts a LinearLayout row and resolves five
 * children into final fields, the amount, chip and value TextViews and the arrow and notes
 * ImageViews. Both inflate overloads end in bind. bind checks the children one by one in a fixed
 * order and builds the binding only when all five exist; otherwise it throws with the resource
 * name of the first absent one. A built instance never changes, so its fields can be read without
 * null checks.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class RowHistoryItemBreastfeedingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTextview;

  @NonNull
  public final ImageView arrowImageview;

  @NonNull
  public final TextView chipTextview;

  @NonNull
  public final ImageView notesImageview;

  @NonNull
  public final TextView valueTextview;

  private RowHistoryItemBreastfeedingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTextview, @NonNull ImageView arrowImageview,
      @NonNull TextView chipTextview, @NonNull ImageView notesImageview,
      @NonNull TextView valueTextview) {
    this.rootView = rootView;
    this.amountTextview = amountTextview;
    this.arrowImageview = arrowImageview;
    this.chipTextview = chipTextview;
    this.notesImageview = notesImageview;
    this.valueTextview = valueTextview;
  }

  /**
   * Returns the root stored at construction, which is the same view given to bind or produced by
   * inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistoryItemBreastfeedingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root in
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoryItemBreastfeedingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params and addView
    // does the attaching. So attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.row_history_item_breastfeeding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoryItemBreastfeedingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.amount_textview;
      TextView amountTextview = ViewBindings.findChildViewById(rootView, id);
      if (amountTextview == null) {
        break missingId;
      }

      id = R.id.arrow_imageview;
      ImageView arrowImageview = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageview == null) {
        break missingId;
      }

      id = R.id.chip_textview;
      TextView chipTextview = ViewBindings.findChildViewById(rootView, id);
      if (chipTextview == null) {
        break missingId;
      }

      id = R.id.notes_imageview;
      ImageView notesImageview = ViewBindings.findChildViewById(rootView, id);
      if (notesImageview == null) {
        break missingId;
      }

      id = R.id.value_textview;
      TextView valueTextview = ViewBindings.findChildViewById(rootView, id);
      if (valueTextview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new RowHistoryItemBreastfeedingBinding((LinearLayout) rootView, amountTextview,
          arrowImageview, chipTextview, notesImageview, valueTextview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, if only chip_textview is absent, amount and arrow pass and the exception names
    // chip_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
