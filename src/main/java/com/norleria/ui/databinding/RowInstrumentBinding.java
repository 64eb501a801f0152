/*
 * Wraps the row_instrument layout so callers reach its icon card, icon image and name text through
 * typed fields instead of repeated view lookups. Both inflate overloads end in bind, which
 * resolves every required child once and builds an immutable holder. The root LinearLayoutCompat
 * is kept private and reached through getRoot.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class RowInstrumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView iconCardview;

  @NonNull
  public final ImageView iconImageview;

  @NonNull
  public final AppCompatTextView nameTextview;

  private RowInstrumentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView iconCardview, @NonNull ImageView iconImageview,
      @NonNull AppCompatTextView nameTextview) {
    this.rootView = rootView;
    this.iconCardview = iconCardview;
    this.iconImageview = iconImageview;
    this.nameTextview = nameTextview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated row rather than the
    // parent. Passing parent still lets it apply the parent's layout parameters, and the addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.row_instrument, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInstrumentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so leaving this labelled block by break reports the
    // first missing view in this order. The root must also be a LinearLayoutCompat, or the cast at
    // the end throws ClassCastException.
    missingId: {
      id = R.id.icon_cardview;
      CardView iconCardview = ViewBindings.findChildViewById(rootView, id);
      if (iconCardview == null) {
        break missingId;
      }

      id = R.id.icon_imageview;
      ImageView iconImageview = ViewBindings.findChildViewById(rootView, id);
      if (iconImageview == null) {
        break missingId;
      }

      id = R.id.name_textview;
      AppCompatTextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      return new RowInstrumentBinding((LinearLayoutCompat) rootView, iconCardview, iconImageview,
          nameTextview);
    }
    // getResourceName turns the integer ID into its package:type/name form, so the exception names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
