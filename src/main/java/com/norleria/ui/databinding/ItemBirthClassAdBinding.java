/*
 * Binds the item_birth_class_ad layout, whose two required children are included sub-layouts
 * rather than single views. bind finds each included root by ID and wraps it with the matching
 * binding class's own bind, so the public fields are nested binding objects, not views. inflate
 * builds the ConstraintLayout tree and delegates to bind, which throws naming the first child not
 * found.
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

public final class ItemBirthClassAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutDarkAdvertiseBinding iBirthClassAd;

  @NonNull
  public final LayoutGraySeparatorBinding iBirthClassSpace;

  private ItemBirthClassAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDarkAdvertiseBinding iBirthClassAd,
      @NonNull LayoutGraySeparatorBinding iBirthClassSpace) {
    this.rootView = rootView;
    this.iBirthClassAd = iBirthClassAd;
    this.iBirthClassSpace = iBirthClassSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBirthClassAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthClassAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root is returned. Attaching, if
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_birth_class_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthClassAdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.i_birth_class_ad;
      // Found as a plain View and handed to LayoutDarkAdvertiseBinding.bind, so the field holds
      // that binding rather than the view.
      View iBirthClassAd = ViewBindings.findChildViewById(rootView, id);
      if (iBirthClassAd == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any failure it raises surfaces before
      // i_birth_class_space is checked.
      LayoutDarkAdvertiseBinding binding_iBirthClassAd = LayoutDarkAdvertiseBinding.bind(iBirthClassAd);

      id = R.id.i_birth_class_space;
      View iBirthClassSpace = ViewBindings.findChildViewById(rootView, id);
      if (iBirthClassSpace == null) {
        break missingId;
      }
      LayoutGraySeparatorBinding binding_iBirthClassSpace = LayoutGraySeparatorBinding.bind(iBirthClassSpace);

      return new ItemBirthClassAdBinding((ConstraintLayout) rootView, binding_iBirthClassAd,
          binding_iBirthClassSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
