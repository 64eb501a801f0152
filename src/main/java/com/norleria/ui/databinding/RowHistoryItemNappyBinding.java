/*
 * Collects the nappy history row's children, which are arrow, icon and notes image views and type
 * and value text views under a LinearLayout root. The two inflate overloads build the row and pass
 * it to bind. bind is also the entry point for a row that has already been inflated. It walks the
 * five ids in a fixed order and throws on the first missing child, so a returned binding always
 * has every field set.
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

public final class RowHistoryItemNappyBinding implements ViewBinding {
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

  private RowHistoryItemNappyBinding(@NonNull LinearLayout rootView,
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
    // Returns the root captured in the constructor; the binding holds no other reference to it.
    return rootView;
  }

  @NonNull
  public static RowHistoryItemNappyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoryItemNappyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a true attachToParent is handled next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_history_item_nappy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoryItemNappyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only the return at the end of this block leaves without throwing; any failed lookup skips
    // the rest.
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

      // Succeeds only when the root is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new RowHistoryItemNappyBinding((LinearLayout) rootView, arrowImageview, iconImageview,
          notesImageview, typeTextview, valueTextview);
    }
    // The exception names the first missing view in lookup order. With type and value both absent,
    // type_textview is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
