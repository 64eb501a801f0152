/*
 * Wraps the item_video_week layout, exposing a RoundedImageView and a text view as typed fields
 * alongside the root. Callers inflate through this class or bind an existing root; bind checks
 * both IDs and throws if either is missing, so a returned binding is complete.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.roundedimageview.RoundedImageView;

public final class ItemVideoWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as RoundedImageView, so the view with this ID must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RoundedImageView ivVideoWeekImage;

  @NonNull
  public final AppCompatTextView tvVideoWeek;

  private ItemVideoWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivVideoWeekImage, @NonNull AppCompatTextView tvVideoWeek) {
    this.rootView = rootView;
    this.ivVideoWeekImage = ivVideoWeekImage;
    this.tvVideoWeek = tvVideoWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_week, parent, false);
    // Adding after inflation, instead of letting the inflater attach, keeps the return value as
    // the inflated root itself; with attach set, inflate would return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null ends this block early; the image is checked before the
    // text view, so it is the one reported if both are absent.
    missingId: {
      id = R.id.iv_video_week_image;
      RoundedImageView ivVideoWeekImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoWeekImage == null) {
        break missingId;
      }

      id = R.id.tv_video_week;
      AppCompatTextView tvVideoWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoWeek == null) {
        break missingId;
      }

      return new ItemVideoWeekBinding((ConstraintLayout) rootView, ivVideoWeekImage, tvVideoWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
