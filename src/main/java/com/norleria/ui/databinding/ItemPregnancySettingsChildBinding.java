/*
 * Binds a settings item made of a background image, a Lottie animation view and a text label
 * inside a ConstraintLayout. inflate builds the layout, and bind finds the three children by ID,
 * returning a binding only when all are present and throwing otherwise.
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

public final class ItemPregnancySettingsChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final LottieAnimationView lavChild;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemPregnancySettingsChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull LottieAnimationView lavChild,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.lavChild = lavChild;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPregnancySettingsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPregnancySettingsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards keeps the row as the inflated result while
    // still using parent for layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_pregnancy_settings_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPregnancySettingsChildBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.lav_child;
      // The lookup is assigned straight to LottieAnimationView, so the view under lav_child must
      // be that class or a subclass, or bind throws ClassCastException here.
      LottieAnimationView lavChild = ViewBindings.findChildViewById(rootView, id);
      if (lavChild == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemPregnancySettingsChildBinding((ConstraintLayout) rootView, ivBackground,
          lavChild, tvText);
    }
    // Only the first missing view is named, since the block is left at the first failed lookup;
    // getResourceName turns the integer into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
