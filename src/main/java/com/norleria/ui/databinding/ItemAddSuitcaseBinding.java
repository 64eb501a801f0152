/*
 * Binds the item_add_suitcase layout: a ConstraintLayout root holding one background image and
 * three text views, all exposed as final fields. inflate creates the tree from the layout, adds it
 * to a parent when asked, and then delegates to bind. bind may also be called directly on a tree
 * inflated elsewhere. Every field is filled only after all four lookups succeed, so code holding
 * an instance can use any field without null checks.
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

public final class ItemAddSuitcaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddSuitcaseBackground;

  @NonNull
  public final AppCompatTextView tvAddSuitcaseElements;

  @NonNull
  public final AppCompatTextView tvAddSuitcasePreset;

  @NonNull
  public final AppCompatTextView tvAddSuitcaseType;

  private ItemAddSuitcaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddSuitcaseBackground,
      @NonNull AppCompatTextView tvAddSuitcaseElements,
      @NonNull AppCompatTextView tvAddSuitcasePreset, @NonNull AppCompatTextView tvAddSuitcaseType) {
    this.rootView = rootView;
    this.ivAddSuitcaseBackground = ivAddSuitcaseBackground;
    this.tvAddSuitcaseElements = tvAddSuitcaseElements;
    this.tvAddSuitcasePreset = tvAddSuitcasePreset;
    this.tvAddSuitcaseType = tvAddSuitcaseType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddSuitcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form uses no parent and no attach, which leaves placement and layout params
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddSuitcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root itself rather
    // than the parent. The optional addView below does the attaching, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_add_suitcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddSuitcaseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order. Any null breaks out of the block before the constructor is
    // reached, so a partially filled binding is never built.
    missingId: {
      id = R.id.iv_add_suitcase_background;
      AppCompatImageView ivAddSuitcaseBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSuitcaseBackground == null) {
        break missingId;
      }

      id = R.id.tv_add_suitcase_elements;
      AppCompatTextView tvAddSuitcaseElements = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSuitcaseElements == null) {
        break missingId;
      }

      id = R.id.tv_add_suitcase_preset;
      AppCompatTextView tvAddSuitcasePreset = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSuitcasePreset == null) {
        break missingId;
      }

      id = R.id.tv_add_suitcase_type;
      AppCompatTextView tvAddSuitcaseType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSuitcaseType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding a view of another type
      // fails here with a ClassCastException.
      return new ItemAddSuitcaseBinding((ConstraintLayout) rootView, ivAddSuitcaseBackground,
          tvAddSuitcaseElements, tvAddSuitcasePreset, tvAddSuitcaseType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
