/*
 * Wraps the food history row, whose LinearLayout root holds arrow and notes image views and chip,
 * time and value text views. inflate creates the row detached or attached and then calls bind, and
 * bind may also be called alone on a row view that already exists. Every child is required: bind
 * searches for them in a set order and only builds the binding when all five are found, so callers
 * never see a partly filled instance.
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

public final class RowHistoryItemFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageview;

  @NonNull
  public final TextView chipTextview;

  @NonNull
  public final ImageView notesImageview;

  @NonNull
  public final TextView timeTextview;

  @NonNull
  public final TextView valueTextview;

  private RowHistoryItemFoodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageview, @NonNull TextView chipTextview,
      @NonNull ImageView notesImageview, @NonNull TextView timeTextview,
      @NonNull TextView valueTextview) {
    this.rootView = rootView;
    this.arrowImageview = arrowImageview;
    this.chipTextview = chipTextview;
    this.notesImageview = notesImageview;
    this.timeTextview = timeTextview;
    this.valueTextview = valueTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind cast and stored. For a detached inflate, this is the view to
    // add to a container.
    return rootView;
  }

  @NonNull
  public static RowHistoryItemFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached row with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoryItemFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching is done by addView, which needs
    // parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.row_history_item_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoryItemFoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // time_textview is checked fourth, so a row lacking both time and value reports time_textview.
    missingId: {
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

      id = R.id.time_textview;
      TextView timeTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeTextview == null) {
        break missingId;
      }

      id = R.id.value_textview;
      TextView valueTextview = ViewBindings.findChildViewById(rootView, id);
      if (valueTextview == null) {
        break missingId;
      }

      // All children found. The root must be a LinearLayout, or this cast throws.
      return new RowHistoryItemFoodBinding((LinearLayout) rootView, arrowImageview, chipTextview,
          notesImageview, timeTextview, valueTextview);
    }
    // id names the failed lookup, and getResourceName makes it readable before the
    // NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
