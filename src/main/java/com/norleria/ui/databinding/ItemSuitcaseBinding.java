/*
 * Binds the suitcase item layout, a ConstraintLayout holding an add icon, a background image, the
 * suitcase name and a text for its selected elements. Creation always runs through bind, either
 * after inflate builds the tree or when a caller passes an existing root. bind resolves the four
 * children before calling the private constructor. Any missing child ends binding with a
 * NullPointerException carrying its resource name, so no partly filled instance can exist.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class ItemSuitcaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSuitcaseAdd;

  @NonNull
  public final AppCompatImageView ivSuitcaseBackground;

  @NonNull
  public final AppCompatTextView tvSuitcaseName;

  @NonNull
  public final AppCompatTextView tvSuitcaseSelectedElements;

  private ItemSuitcaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSuitcaseAdd, @NonNull AppCompatImageView ivSuitcaseBackground,
      @NonNull AppCompatTextView tvSuitcaseName,
      @NonNull AppCompatTextView tvSuitcaseSelectedElements) {
    this.rootView = rootView;
    this.ivSuitcaseAdd = ivSuitcaseAdd;
    this.ivSuitcaseBackground = ivSuitcaseBackground;
    this.tvSuitcaseName = tvSuitcaseName;
    this.tvSuitcaseSelectedElements = tvSuitcaseSelectedElements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuitcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent, and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuitcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The explicit addView below does the attaching, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_suitcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuitcaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so if both tv_suitcase_name and tv_suitcase_selected_elements
    // are absent, the message names tv_suitcase_name.
    missingId: {
      id = R.id.iv_suitcase_add;
      AppCompatImageView ivSuitcaseAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSuitcaseAdd == null) {
        break missingId;
      }

      id = R.id.iv_suitcase_background;
      AppCompatImageView ivSuitcaseBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSuitcaseBackground == null) {
        break missingId;
      }

      id = R.id.tv_suitcase_name;
      AppCompatTextView tvSuitcaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvSuitcaseName == null) {
        break missingId;
      }

      id = R.id.tv_suitcase_selected_elements;
      AppCompatTextView tvSuitcaseSelectedElements = ViewBindings.findChildViewById(rootView, id);
      if (tvSuitcaseSelectedElements == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemSuitcaseBinding((ConstraintLayout) rootView, ivSuitcaseAdd, ivSuitcaseBackground,
          tvSuitcaseName, tvSuitcaseSelectedElements);
    }
    // When control arrives here, id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
