/*
 * Keeps direct references to the four child views of the bottle history row, so callers can fill
 * the row without repeated lookups. Callers either use an inflate overload, which builds the
 * layout and passes it to bind, or hand an existing row view to bind directly. bind checks that
 * every child exists before building the object, so each public field is non-null for as long as
 * the binding lives.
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

public final class RowHistoryItemBottleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageview;

  @NonNull
  public final TextView endTextview;

  @NonNull
  public final ImageView notesImageview;

  @NonNull
  public final TextView valueTextview;

  /**
   * Private, so instances only come from bind after all four views have been found.
   */
  private RowHistoryItemBottleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageview, @NonNull TextView endTextview,
      @NonNull ImageView notesImageview, @NonNull TextView valueTextview) {
    this.rootView = rootView;
    this.arrowImageview = arrowImageview;
    this.endTextview = endTextview;
    this.notesImageview = notesImageview;
    this.valueTextview = valueTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistoryItemBottleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoryItemBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the view
    // unattached. Attaching happens separately below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_history_item_bottle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoryItemBottleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_imageview;
      ImageView arrowImageview = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageview == null) {
        break missingId;
      }

      id = R.id.end_textview;
      TextView endTextview = ViewBindings.findChildViewById(rootView, id);
      if (endTextview == null) {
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

      // The root is cast to LinearLayout, so a root of any other type fails here with
      // ClassCastException instead of a missing-id error.
      return new RowHistoryItemBottleBinding((LinearLayout) rootView, arrowImageview, endTextview,
          notesImageview, valueTextview);
    }
    // id still holds the last id tried, which is the first missing one in lookup order. For
    // example, with notes and value both absent the message names notes_imageview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
