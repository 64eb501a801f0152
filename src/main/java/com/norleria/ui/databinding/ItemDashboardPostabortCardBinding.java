/*
 * Gives typed access to the card built from item_dashboard_postabort_card, keeping each required
 * child view in a final field. Callers obtain an instance through inflate, or through bind on an
 * already inflated tree, then place getRoot() in the hierarchy and fill the public fields. Because
 * the constructor is private, every instance has passed the lookups in bind.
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

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;

public final class ItemDashboardPostabortCardBinding implements ViewBinding {
  /**
   * The outermost view of the tree. bind casts whatever root it receives to ConstraintLayout, so a
   * layout whose root is another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvPostabort;

  @NonNull
  public final AppCompatImageView icAddPeriod;

  @NonNull
  public final AppCompatImageView imButtonBackground;

  @NonNull
  public final AppCompatTextView tvContentText;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private ItemDashboardPostabortCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvPostabort, @NonNull AppCompatImageView icAddPeriod,
      @NonNull AppCompatImageView imButtonBackground, @NonNull AppCompatTextView tvContentText,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvPostabort = cvPostabort;
    this.icAddPeriod = icAddPeriod;
    this.imButtonBackground = imButtonBackground;
    this.tvContentText = tvContentText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardPostabortCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated without parent layout params, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardPostabortCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent, but with attach set to false, still gives the root layout params
    // that suit parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dashboard_postabort_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardPostabortCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id naming the
    // first missing view, and the views are checked in the order written.
    missingId: {
      id = R.id.cv_postabort;
      MaterialCardView cvPostabort = ViewBindings.findChildViewById(rootView, id);
      if (cvPostabort == null) {
        break missingId;
      }

      id = R.id.ic_add_period;
      AppCompatImageView icAddPeriod = ViewBindings.findChildViewById(rootView, id);
      if (icAddPeriod == null) {
        break missingId;
      }

      id = R.id.im_button_background;
      AppCompatImageView imButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (imButtonBackground == null) {
        break missingId;
      }

      id = R.id.tv_content_text;
      AppCompatTextView tvContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDashboardPostabortCardBinding((ConstraintLayout) rootView, cvPostabort,
          icAddPeriod, imButtonBackground, tvContentText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
