/*
 * Binds the item_postcard_sex layout: a background image, a Lottie animation view and a text view
 * under a ConstraintLayout root. inflate builds the layout and delegates to bind. bind finds the
 * three children by id and either returns the holder or throws with the missing child's resource
 * name.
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

public final class ItemPostcardSexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  /**
   * A LottieAnimationView from the Lottie library, so callers control its animation through this
   * field.
   */
  @NonNull
  public final LottieAnimationView lavChild;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemPostcardSexBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPostcardSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostcardSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; the view is added to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_postcard_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostcardSexBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.lav_child;
      // The lookup result is assigned as LottieAnimationView, so a view with this id of another
      // type fails with ClassCastException here.
      LottieAnimationView lavChild = ViewBindings.findChildViewById(rootView, id);
      if (lavChild == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast is last, after all three lookups succeeded.
      return new ItemPostcardSexBinding((ConstraintLayout) rootView, ivBackground, lavChild,
          tvText);
    }
    // For example, with lav_child absent, id holds that id and the message ends with
    // package:id/lav_child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
