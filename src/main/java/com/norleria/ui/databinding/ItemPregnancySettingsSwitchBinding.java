/*
 * Binds a settings row holding a SwitchCompat, a text label and a divider view in a
 * ConstraintLayout root. Inflation goes through the two inflate methods into bind. bind resolves
 * the three children by ID and either builds the binding with all of them or throws, naming the
 * first one that is missing.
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

public final class ItemPregnancySettingsSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat swValue;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final View vDivider;

  private ItemPregnancySettingsSwitchBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPregnancySettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPregnancySettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the row itself; parent, if given, only provides
    // layout params until the explicit addView. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_pregnancy_settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPregnancySettingsSwitchBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.sw_value;
      SwitchCompat swValue = ViewBindings.findChildViewById(rootView, id);
      if (swValue == null) {
        break missingId;
      }

      // R.id.tv_text is also looked up by the settings child item; the search is limited to this
      // rootView, so it finds only this row's label.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemPregnancySettingsSwitchBinding((ConstraintLayout) rootView, swValue, tvText,
          vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
