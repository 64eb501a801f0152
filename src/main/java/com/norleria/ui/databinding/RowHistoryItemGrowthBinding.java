/*
 * Maps the growth history row's views to fields: a LinearLayout root with arrow, icon and notes
 * image views and type and value text views. Creating the row with inflate, or wrapping an
 * existing one with bind, ends in the same check. bind looks up the five ids in turn and either
 * builds the binding or throws naming the first id not found. After construction nothing is
 * reassigned, so every field stays non-null.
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

public final class RowHistoryItemGrowthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageview;

  @NonNull
  public final ImageView iconImageview;

  @NonNull
  public final ImageView notesImageview;

  @NonNull
  public final TextView typeTextview;

  @NonNull
  public final TextView valueTextview;

  /**
   * Private and only called from bind once every lookup has returned a view.
   */
  private RowHistoryItemGrowthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageview, @NonNull ImageView iconImageview,
      @NonNull ImageView notesImageview, @NonNull TextView typeTextview,
      @NonNull TextView valueTextview) {
    this.rootView = rootView;
    this.arrowImageview = arrowImageview;
    this.iconImageview = iconImageview;
    this.notesImageview = notesImageview;
    this.typeTextview = typeTextview;
    this.valueTextview = valueTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistoryItemGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unparented; the caller decides where to add getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoryItemGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, lends layout params only. Insertion happens in the following step, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.row_history_item_growth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoryItemGrowthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run arrow, icon, notes, type, value, and that order fixes which id a failure
    // reports.
    missingId: {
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

      // The cast ties this binding to a layout whose root is a LinearLayout.
      return new RowHistoryItemGrowthBinding((LinearLayout) rootView, arrowImageview, iconImageview,
          notesImageview, typeTextview, valueTextview);
    }
    // For example, if icon_imageview is the only absent child, the arrow lookup passes, the icon
    // lookup breaks, and the message carries icon_imageview's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
