/*
 * Binds one mood item of R.layout.item_add_detail_mood, holding a background image, an icon, a
 * Lottie animation view and a text view. inflate creates the tree and calls bind. bind resolves
 * the four children by id and builds the binding only when all of them exist, or throws naming the
 * missing one.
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

public final class ItemAddDetailMoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Required like the other children; if the layout lacks lav_mood_animation, bind throws instead
   * of leaving this null.
   */
  @NonNull
  public final LottieAnimationView lavMoodAnimation;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemAddDetailMoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivIcon,
      @NonNull LottieAnimationView lavMoodAnimation, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.lavMoodAnimation = lavMoodAnimation;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDetailMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDetailMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done below when the flag is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_add_detail_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDetailMoodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks to the throw after this block, with id still set to the view that
    // was missing.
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

      id = R.id.lav_mood_animation;
      LottieAnimationView lavMoodAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavMoodAnimation == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException here.
      return new ItemAddDetailMoodBinding((ConstraintLayout) rootView, ivBackground, ivIcon,
          lavMoodAnimation, tvText);
    }
    // With ivBackground and ivIcon found but the animation view missing, id is
    // R.id.lav_mood_animation and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
