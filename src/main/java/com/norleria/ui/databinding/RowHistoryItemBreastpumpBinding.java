/*
 * Gives typed access to the breastpump history row: a LinearLayout root plus amount, chip and
 * value text views and arrow and notes image views. The inflate overloads create the row from its
 * layout and always route it through bind. bind finds each child beneath the root, stops at the
 * first one missing, and reports it by resource name. Fields are final and assigned once in the
 * private constructor, so a binding always reflects the tree it was built from.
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

public final class RowHistoryItemBreastpumpBinding implements ViewBinding {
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

  private RowHistoryItemBreastpumpBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistoryItemBreastpumpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the row's root cannot be resolved against a container at
    // inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoryItemBreastpumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then calling addView, splits layout-param
    // resolution from insertion. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_history_item_breastpump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoryItemBreastpumpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes id before searching, so a break carries exactly the id that failed. The
    // return inside the block is the only exit that does not throw.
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

      // Requires the row root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new RowHistoryItemBreastpumpBinding((LinearLayout) rootView, amountTextview,
          arrowImageview, chipTextview, notesImageview, valueTextview);
    }
    // Reported as NullPointerException with the resource name. Lookup order decides which name
    // appears: with arrow and value both absent, arrow_imageview is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
