/*
 * Binds the item_pregnancy_child layout, whose only view is an AppCompatImageView that serves as
 * both the root and ivChild. bind does no lookups; it rejects null and casts the view.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.norleria.ui.R;

public final class ItemPregnancyChildBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final AppCompatImageView ivChild;

  private ItemPregnancyChildBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivChild) {
    this.rootView = rootView;
    this.ivChild = ivChild;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPregnancyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPregnancyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pregnancy_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPregnancyChildBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a holder with null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not an AppCompatImageView fails here with ClassCastException.
    AppCompatImageView ivChild = (AppCompatImageView) rootView;

    return new ItemPregnancyChildBinding((AppCompatImageView) rootView, ivChild);
  }
}
