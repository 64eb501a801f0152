/*
 * Gives typed access to the sum and label text views of the row_history_group_sum layout, whose
 * root is a LinearLayout. Inflation always ends in bind, which resolves both ids in order and
 * builds the binding only when both views exist; otherwise it throws naming the first one missing.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class RowHistoryGroupSumBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView groupSumTextview;

  public final TextView groupTextview;

  private RowHistoryGroupSumBinding(LinearLayout rootView, TextView groupSumTextview,
      TextView groupTextview) {
    this.rootView = rootView;
    this.groupSumTextview = groupSumTextview;
    this.groupTextview = groupTextview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowHistoryGroupSumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowHistoryGroupSumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the inflated row as the result instead of the parent; attaching is done
    // afterwards, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_history_group_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowHistoryGroupSumBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The sum view is checked first, so when both views are missing the message names
      // group_sum_textview.
      id = R.id.group_sum_textview;
      TextView groupSumTextview = ViewBindings.findChildViewById(rootView, id);
      if (groupSumTextview == null) {
        break missingId;
      }

      id = R.id.group_textview;
      TextView groupTextview = ViewBindings.findChildViewById(rootView, id);
      if (groupTextview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new RowHistoryGroupSumBinding((LinearLayout) rootView, groupSumTextview, groupTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
