/*
 * Binds the item_fertility_settings_switch layout: a switch, a label and a divider inside a
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind checks the switch, then
 * the text, then the divider, and fails with the name of the first one missing. Callers then set
 * the label and read or listen to the switch through the public fields.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class ItemFertilitySettingsSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat swValue;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final View vDivider;

  private ItemFertilitySettingsSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat swValue, @NonNull AppCompatTextView tvText, @NonNull View vDivider) {
    this.rootView = rootView;
    this.swValue = swValue;
    this.tvText = tvText;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFertilitySettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFertilitySettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below attaches it when asked, and throws
    // if parent is null.
    View root = inflater.inflate(R.layout.item_fertility_settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFertilitySettingsSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides which ID the error names. A root lacking both sw_value and
      // tv_text reports sw_value.
      id = R.id.sw_value;
      SwitchCompat swValue = ViewBindings.findChildViewById(rootView, id);
      if (swValue == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views. The cast fails if the root is
      // not a ConstraintLayout.
      return new ItemFertilitySettingsSwitchBinding((ConstraintLayout) rootView, swValue, tvText,
          vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
