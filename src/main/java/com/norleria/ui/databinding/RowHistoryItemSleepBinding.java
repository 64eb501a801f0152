/*
 * Supplies the sleep history row's views as fields: amount and value text views and arrow, icon
 * and notes image views under a LinearLayout root. inflate creates the row and defers to bind, and
 * bind can also wrap a row made elsewhere. bind requires all five children, checking them in turn
 * and throwing with the first missing id's resource name, so a binding exists only for a complete
 * row and its final fields never change.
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

public final class RowHistoryItemSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTextview;

  @NonNull
  public final ImageView arrowImageview;

  @NonNull
  public final ImageView iconImageview;

  @NonNull
  public final ImageView notesImageview;

  @NonNull
  public final TextView valueTextview;

  /**
   * Reachable only through bind, which guarantees none of these arguments is null.
   */
  private RowHistoryItemSleepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTextview, @NonNull ImageView arrowImageview,
      @NonNull ImageView iconImageview, @NonNull ImageView notesImageview,
      @NonNull TextView valueTextview) {
    this.rootView = rootView;
    this.amountTextview = amountTextview;
    this.arrowImageview = arrowImageview;
    this.iconImageview = iconImageview;
    this.notesImageview = notesImageview;
    this.valueTextview = valueTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistoryItemSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoryItemSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given; attaching is left to addView, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.row_history_item_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoryItemSleepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // amount_textview is looked up first, so a row missing every child reports amount_textview.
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

      id = R.id.value_textview;
      TextView valueTextview = ViewBindings.findChildViewById(rootView, id);
      if (valueTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RowHistoryItemSleepBinding((LinearLayout) rootView, amountTextview, arrowImageview,
          iconImageview, notesImageview, valueTextview);
    }
    // Turns the failed int id into a readable resource name and throws NullPointerException with
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
