/*
 * Gives typed access to the weight history row, a LinearLayout root with only three text views,
 * chip, end and value, and no image views. The inflate overloads create the row and hand it to
 * bind, which also accepts an existing row view. bind resolves the three children in order and
 * throws on the first missing one, so every field of a returned binding is non-null and fixed.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class RowHistoryItemWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chipTextview;

  @NonNull
  public final TextView endTextview;

  @NonNull
  public final TextView valueTextview;

  private RowHistoryItemWeightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chipTextview, @NonNull TextView endTextview,
      @NonNull TextView valueTextview) {
    this.rootView = rootView;
    this.chipTextview = chipTextview;
    this.endTextview = endTextview;
    this.valueTextview = valueTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root stored by the constructor.
    return rootView;
  }

  @NonNull
  public static RowHistoryItemWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoryItemWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent; addView attaches the row, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_history_item_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoryItemWeightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go chip, end, value; with end and value missing, end_textview is reported.
    missingId: {
      id = R.id.chip_textview;
      TextView chipTextview = ViewBindings.findChildViewById(rootView, id);
      if (chipTextview == null) {
        break missingId;
      }

      id = R.id.end_textview;
      TextView endTextview = ViewBindings.findChildViewById(rootView, id);
      if (endTextview == null) {
        break missingId;
      }

      id = R.id.value_textview;
      TextView valueTextview = ViewBindings.findChildViewById(rootView, id);
      if (valueTextview == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the cast requires a LinearLayout root.
      return new RowHistoryItemWeightBinding((LinearLayout) rootView, chipTextview, endTextview,
          valueTextview);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
