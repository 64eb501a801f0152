/*
 * Gives typed access to the arrow, icon and notes images and the type and value texts of the
 * row_history_item_bath layout, whose root is a LinearLayout. Both inflate overloads end in bind,
 * which resolves the five ids in a fixed order and builds the binding only when every view exists.
 * The fields are final, so a binding stays tied to the single row view it was created from.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class RowHistoryItemBathBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView arrowImageview;

  public final ImageView iconImageview;

  public final ImageView notesImageview;

  public final TextView typeTextview;

  public final TextView valueTextview;

  private RowHistoryItemBathBinding(LinearLayout rootView, ImageView arrowImageview,
      ImageView iconImageview, ImageView notesImageview, TextView typeTextview,
      TextView valueTextview) {
    this.rootView = rootView;
    this.arrowImageview = arrowImageview;
    this.iconImageview = iconImageview;
    this.notesImageview = notesImageview;
    this.typeTextview = typeTextview;
    this.valueTextview = valueTextview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowHistoryItemBathBinding inflate(LayoutInflater inflater) {
    // With no parent the row gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  public static RowHistoryItemBathBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the inflated row as the returned view rather than the parent; attaching
    // happens afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_history_item_bath, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowHistoryItemBathBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run arrow, icon, notes, type, value; if, say, notes and value are both
      // missing, the search stops at notes and that id is reported.
      id = R.id.arrow_imageview;
      ImageView arrowImageview = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageview == null) {
        break missingId;
      }

      id = R.id.icon_imageview;
      ImageView iconImageview = ViewBindings.findChildViewById(rootView, id);
      if (iconImageview == null) {
        break missingId;
      }

      id = R.id.notes_imageview;
      ImageView notesImageview = ViewBindings.findChildViewById(rootView, id);
      if (notesImageview == null) {
        break missingId;
      }

      id = R.id.type_textview;
      TextView typeTextview = ViewBindings.findChildViewById(rootView, id);
      if (typeTextview == null) {
        break missingId;
      }

      id = R.id.value_textview;
      TextView valueTextview = ViewBindings.findChildViewById(rootView, id);
      if (valueTextview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new RowHistoryItemBathBinding((LinearLayout) rootView, arrowImageview, iconImageview,
          notesImageview, typeTextview, valueTextview);
    }
    // id keeps the value set just before the failed lookup, so the resource name identifies that
    // view. Throwing instead of returning null means callers never receive a partly bound row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
