/*
 * Binds the item_fertility_settings_text layout, which pairs a label with a value text and a
 * divider in a ConstraintLayout. inflate creates the views and passes the root to bind. bind
 * resolves tv_text, tv_value and v_divider in that order, throwing a NullPointerException that
 * names the first one absent. The resulting fields stay fixed for the binding's life.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class ItemFertilitySettingsTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final View vDivider;

  private ItemFertilitySettingsTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvValue,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvValue = tvValue;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFertilitySettingsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFertilitySettingsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root correct layout params without
    // adding it. The block below adds it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fertility_settings_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFertilitySettingsTextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If only tv_value is missing, the lookup for tv_text succeeds and the break fires with id
      // set to tv_value, so the message names that view.
      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws if the inflated root is not a ConstraintLayout.
      return new ItemFertilitySettingsTextBinding((ConstraintLayout) rootView, tvText, tvValue,
          vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
