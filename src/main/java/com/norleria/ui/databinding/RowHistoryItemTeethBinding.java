/*
 * Binds the teeth history row: a LinearLayout root holding arrow and notes image views and date
 * and value text views. Both inflate overloads produce the row and call bind, which can also take
 * an existing row view. bind resolves the four children in a fixed order and builds the binding
 * only if all are present; otherwise it throws with the first missing id. Fields are final, so
 * they always match the row the binding was built for.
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

public final class RowHistoryItemTeethBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageview;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final ImageView notesImageview;

  @NonNull
  public final TextView valueTextview;

  /**
   * Private; bind is the only caller, once every view is found.
   */
  private RowHistoryItemTeethBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageview, @NonNull TextView dateTextview,
      @NonNull ImageView notesImageview, @NonNull TextView valueTextview) {
    this.rootView = rootView;
    this.arrowImageview = arrowImageview;
    this.dateTextview = dateTextview;
    this.notesImageview = notesImageview;
    this.valueTextview = valueTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistoryItemTeethBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoryItemTeethBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, which means parent must be non-null
    // whenever it is true.
    View root = inflater.inflate(R.layout.row_history_item_teeth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoryItemTeethBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is arrow, date, notes, value. For example, with date and value absent, the break
    // happens at date_textview.
    missingId: {
      id = R.id.arrow_imageview;
      ImageView arrowImageview = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageview == null) {
        break missingId;
      }

      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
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

      // Assumes the layout's root is a LinearLayout; anything else throws ClassCastException.
      return new RowHistoryItemTeethBinding((LinearLayout) rootView, arrowImageview, dateTextview,
          notesImageview, valueTextview);
    }
    // Converts the id to its resource name so the NullPointerException says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
