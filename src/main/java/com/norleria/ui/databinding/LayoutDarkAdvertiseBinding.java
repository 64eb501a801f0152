/*
 * Binds layout_dark_advertise, giving typed access to an AdImageView and a sponsored icon and
 * label under a ConstraintLayout root. inflate produces the tree and delegates to bind. bind
 * resolves all three children before it constructs the binding, so none of its fields is null.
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

import com.norleria.ads.gui.views.AdImageView;
import com.norleria.ui.R;

public final class LayoutDarkAdvertiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdImageView ivAds;

  @NonNull
  public final AppCompatImageView ivSponsored;

  @NonNull
  public final AppCompatTextView tvSponsored;

  private LayoutDarkAdvertiseBinding(@NonNull ConstraintLayout rootView, @NonNull AdImageView ivAds,
      @NonNull AppCompatImageView ivSponsored, @NonNull AppCompatTextView tvSponsored) {
    this.rootView = rootView;
    this.ivAds = ivAds;
    this.ivSponsored = ivSponsored;
    this.tvSponsored = tvSponsored;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot() itself.
   */
  @NonNull
  public static LayoutDarkAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDarkAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind rather than parent.
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_dark_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDarkAdvertiseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_ads;
      // The lookup is generic and the type comes from this assignment. A view with iv_ads that is
      // not an AdImageView therefore throws ClassCastException here instead of breaking to the
      // missing-id error.
      AdImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.iv_sponsored;
      AppCompatImageView ivSponsored = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsored == null) {
        break missingId;
      }

      id = R.id.tv_sponsored;
      AppCompatTextView tvSponsored = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsored == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any top view other than a ConstraintLayout.
      return new LayoutDarkAdvertiseBinding((ConstraintLayout) rootView, ivAds, ivSponsored,
          tvSponsored);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
