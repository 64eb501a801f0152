/*
 * Binds the item_birth_class layout: a MaterialCardView root holding a NativeTrackableView and an
 * image view, kept as final fields. inflate builds the tree, attaches it if asked, and passes it
 * to bind. bind resolves both children by ID and throws naming the first absent one, so an
 * instance never carries a null field.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.carosello.native_tracking.ui.NativeTrackableView;
import com.norleria.ui.R;

public final class ItemBirthClassBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final NativeTrackableView ntBirthClass;

  @NonNull
  public final AppCompatImageView vvBirthClass;

  private ItemBirthClassBinding(@NonNull MaterialCardView rootView,
      @NonNull NativeTrackableView ntBirthClass, @NonNull AppCompatImageView vvBirthClass) {
    this.rootView = rootView;
    this.ntBirthClass = ntBirthClass;
    this.vvBirthClass = vvBirthClass;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBirthClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the card detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card is returned rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_birth_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthClassBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.nt_birth_class;
      NativeTrackableView ntBirthClass = ViewBindings.findChildViewById(rootView, id);
      if (ntBirthClass == null) {
        break missingId;
      }

      id = R.id.vv_birth_class;
      AppCompatImageView vvBirthClass = ViewBindings.findChildViewById(rootView, id);
      if (vvBirthClass == null) {
        break missingId;
      }

      return new ItemBirthClassBinding((MaterialCardView) rootView, ntBirthClass, vvBirthClass);
    }
    // If nt_birth_class is present but vv_birth_class is not, id holds vv_birth_class's ID and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
