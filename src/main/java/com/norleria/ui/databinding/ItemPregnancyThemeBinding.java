/*
 * Binds a ConstraintLayout item whose only required child is a background image view. With a
 * single lookup, bind needs no labelled block: it checks the one view and throws at once when it
 * is missing.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class ItemPregnancyThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  private ItemPregnancyThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackground) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPregnancyThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPregnancyThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the item root that bind expects. If
    // attachToParent is true, the root is then added to parent, which must not be null in that
    // case.
    View root = inflater.inflate(R.layout.item_pregnancy_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPregnancyThemeBinding bind(@NonNull View rootView) {
    int id = R.id.iv_background;
    AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
    if (ivBackground == null) {
      // The message carries the resource name in package:type/entry form rather than the bare
      // integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ItemPregnancyThemeBinding((ConstraintLayout) rootView, ivBackground);
  }
}
