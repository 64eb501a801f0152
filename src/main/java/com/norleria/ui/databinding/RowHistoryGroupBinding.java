/*
 * Gives typed access to the single text view of the row_history_group layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which resolves the one required id and builds
 * the binding, or throws when the view is absent.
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

public final class RowHistoryGroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView groupTextview;

  private RowHistoryGroupBinding(LinearLayout rootView, TextView groupTextview) {
    this.rootView = rootView;
    this.groupTextview = groupTextview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowHistoryGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowHistoryGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the row as the returned view; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.row_history_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowHistoryGroupBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group_textview;
      TextView groupTextview = ViewBindings.findChildViewById(rootView, id);
      if (groupTextview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new RowHistoryGroupBinding((LinearLayout) rootView, groupTextview);
    }
    // Only group_textview is looked up, so it is always the id named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
