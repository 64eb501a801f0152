/*
 * Wraps the item_add_detail_sex layout and holds its root and four required children (two image
 * views, a Lottie animation view and a text view) in final fields, so callers need no repeated
 * lookups. The inflate overloads build the view tree and pass it to bind. bind is the only place
 * an instance is constructed, and it resolves every child before doing so, so a binding never
 * exists with a null field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.norleria.ui.R;

public final class ItemAddDetailSexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LottieAnimationView lavSexAnimation;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemAddDetailSexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivIcon,
      @NonNull LottieAnimationView lavSexAnimation, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.lavSexAnimation = lavSexAnimation;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDetailSexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the caller must
    // add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDetailSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching
    // happens in the next step. If attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_add_detail_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDetailSexBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lav_sex_animation;
      LottieAnimationView lavSexAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavSexAnimation == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemAddDetailSexBinding((ConstraintLayout) rootView, ivBackground, ivIcon,
          lavSexAnimation, tvText);
    }
    // This line is reached only by a break, with id still holding the lookup that failed. If
    // iv_icon were absent, iv_background would already have passed and the message would name
    // iv_icon's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
