/*
 * Holds typed references to the views of the row_instrument_card layout, a CardView row with an
 * icon, title, date, arrow and two title/text pairs. The inflate overloads create the view tree
 * and hand it to bind. bind finds each required child once, stops at the first one that is absent,
 * and returns an immutable holder. Its fields point into that single view tree, so a new tree
 * needs a new binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class RowInstrumentCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowImageview;

  @NonNull
  public final TextView firstCustomText;

  @NonNull
  public final TextView firstCustomTitle;

  /**
   * This is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final CardView instrumentCardview;

  @NonNull
  public final TextView instrumentDate;

  @NonNull
  public final ImageView instrumentIcon;

  @NonNull
  public final TextView instrumentTitle;

  @NonNull
  public final TextView secondCustomText;

  @NonNull
  public final TextView secondCustomTitle;

  @NonNull
  public final LinearLayout secondLayout;

  private RowInstrumentCardBinding(@NonNull CardView rootView, @NonNull ImageView arrowImageview,
      @NonNull TextView firstCustomText, @NonNull TextView firstCustomTitle,
      @NonNull CardView instrumentCardview, @NonNull TextView instrumentDate,
      @NonNull ImageView instrumentIcon, @NonNull TextView instrumentTitle,
      @NonNull TextView secondCustomText, @NonNull TextView secondCustomTitle,
      @NonNull LinearLayout secondLayout) {
    this.rootView = rootView;
    this.arrowImageview = arrowImageview;
    this.firstCustomText = firstCustomText;
    this.firstCustomTitle = firstCustomTitle;
    this.instrumentCardview = instrumentCardview;
    this.instrumentDate = instrumentDate;
    this.instrumentIcon = instrumentIcon;
    this.instrumentTitle = instrumentTitle;
    this.secondCustomText = secondCustomText;
    this.secondCustomTitle = secondCustomTitle;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInstrumentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInstrumentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the new CardView itself rather than the parent. Passing
    // parent still supplies layout parameters, and the addView below does the attaching only when
    // it is requested.
    View root = inflater.inflate(R.layout.row_instrument_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInstrumentCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break carries the ID of the first view, in this
    // order, that could not be found. Views after a missing one are never searched.
    missingId: {
      id = R.id.arrow_imageview;
      ImageView arrowImageview = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageview == null) {
        break missingId;
      }

      id = R.id.first_custom_text;
      TextView firstCustomText = ViewBindings.findChildViewById(rootView, id);
      if (firstCustomText == null) {
        break missingId;
      }

      id = R.id.first_custom_title;
      TextView firstCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstCustomTitle == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is cast and reused, so one CardView is stored
      // both here and as rootView. A root that is not a CardView throws ClassCastException at this
      // point, before the remaining lookups run.
      CardView instrumentCardview = (CardView) rootView;

      id = R.id.instrument_date;
      TextView instrumentDate = ViewBindings.findChildViewById(rootView, id);
      if (instrumentDate == null) {
        break missingId;
      }

      id = R.id.instrument_icon;
      ImageView instrumentIcon = ViewBindings.findChildViewById(rootView, id);
      if (instrumentIcon == null) {
        break missingId;
      }

      id = R.id.instrument_title;
      TextView instrumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (instrumentTitle == null) {
        break missingId;
      }

      id = R.id.second_custom_text;
      TextView secondCustomText = ViewBindings.findChildViewById(rootView, id);
      if (secondCustomText == null) {
        break missingId;
      }

      id = R.id.second_custom_title;
      TextView secondCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondCustomTitle == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // Reached only when all eight child lookups returned a view.
      return new RowInstrumentCardBinding((CardView) rootView, arrowImageview, firstCustomText,
          firstCustomTitle, instrumentCardview, instrumentDate, instrumentIcon, instrumentTitle,
          secondCustomText, secondCustomTitle, secondLayout);
    }
    // The ID left in id is the one that failed, and getResourceName gives its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
