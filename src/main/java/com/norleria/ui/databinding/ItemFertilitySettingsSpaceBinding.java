/*
 * Holds the item_fertility_settings_space layout, whose only required child is a divider. inflate
 * creates the view, and bind checks that one ID and wraps the ConstraintLayout root.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class ItemFertilitySettingsSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vDivider;

  private ItemFertilitySettingsSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFertilitySettingsSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFertilitySettingsSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fertility_settings_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFertilitySettingsSpaceBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled break block is needed. A failed lookup throws right
    // away with the resource name of v_divider.
    int id = R.id.v_divider;
    View vDivider = ViewBindings.findChildViewById(rootView, id);
    if (vDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a ConstraintLayout, or this cast throws.
    return new ItemFertilitySettingsSpaceBinding((ConstraintLayout) rootView, vDivider);
  }
}
