/*
 * Binds the fragment_load_fetus layout, holding a cancel button, two images, a progress bar and
 * three text views in final fields. The inflate overloads inflate without attaching, add the root
 * to the parent on request and then call bind. bind resolves each id in declaration order and
 * returns a binding only if all seven views exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

public final class FragmentLoadFetusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind takes the view found under bt_load_fetus_cancel as an ImButton; if that view is of
   * another class, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImButton btLoadFetusCancel;

  @NonNull
  public final AppCompatImageView ivLoadFetusIcon;

  @NonNull
  public final AppCompatImageView ivLoadFetusImage;

  @NonNull
  public final ProgressBar pbLoadFetus;

  @NonNull
  public final AppCompatTextView tvLoadFetus;

  @NonNull
  public final AppCompatTextView tvLoadFetusPercent;

  @NonNull
  public final AppCompatTextView tvLoadFetusWeek;

  private FragmentLoadFetusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btLoadFetusCancel, @NonNull AppCompatImageView ivLoadFetusIcon,
      @NonNull AppCompatImageView ivLoadFetusImage, @NonNull ProgressBar pbLoadFetus,
      @NonNull AppCompatTextView tvLoadFetus, @NonNull AppCompatTextView tvLoadFetusPercent,
      @NonNull AppCompatTextView tvLoadFetusWeek) {
    this.rootView = rootView;
    this.btLoadFetusCancel = btLoadFetusCancel;
    this.ivLoadFetusIcon = ivLoadFetusIcon;
    this.ivLoadFetusImage = ivLoadFetusImage;
    this.pbLoadFetus = pbLoadFetus;
    this.tvLoadFetus = tvLoadFetus;
    this.tvLoadFetusPercent = tvLoadFetusPercent;
    this.tvLoadFetusWeek = tvLoadFetusWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadFetusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadFetusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_load_fetus, parent, false);
    if (attachToParent) {
      // Adding happens here rather than inside the inflater, so the returned root is always the
      // layout root and never parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadFetusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and stop at the first null, so only the first missing id is
    // reported even when several are absent.
    missingId: {
      id = R.id.bt_load_fetus_cancel;
      ImButton btLoadFetusCancel = ViewBindings.findChildViewById(rootView, id);
      if (btLoadFetusCancel == null) {
        break missingId;
      }

      id = R.id.iv_load_fetus_icon;
      AppCompatImageView ivLoadFetusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadFetusIcon == null) {
        break missingId;
      }

      id = R.id.iv_load_fetus_image;
      AppCompatImageView ivLoadFetusImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadFetusImage == null) {
        break missingId;
      }

      id = R.id.pb_load_fetus;
      ProgressBar pbLoadFetus = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadFetus == null) {
        break missingId;
      }

      id = R.id.tv_load_fetus;
      AppCompatTextView tvLoadFetus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadFetus == null) {
        break missingId;
      }

      id = R.id.tv_load_fetus_percent;
      AppCompatTextView tvLoadFetusPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadFetusPercent == null) {
        break missingId;
      }

      id = R.id.tv_load_fetus_week;
      AppCompatTextView tvLoadFetusWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadFetusWeek == null) {
        break missingId;
      }

      // All seven views were found, so the binding is built with each one in its matching
      // constructor slot.
      return new FragmentLoadFetusBinding((ConstraintLayout) rootView, btLoadFetusCancel,
          ivLoadFetusIcon, ivLoadFetusImage, pbLoadFetus, tvLoadFetus, tvLoadFetusPercent,
          tvLoadFetusWeek);
    }
    // id still holds the last id tried, for example R.id.pb_load_fetus when the progress bar was
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
