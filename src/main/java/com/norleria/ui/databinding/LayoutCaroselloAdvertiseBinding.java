/*
 * Binds layout_carosello_advertise to typed fields: two ad image views of distinct classes plus a
 * sponsored icon and label. bind is the single lookup path for both inflate overloads and for
 * trees built elsewhere. It requires all four children and otherwise throws a NullPointerException
 * naming the first id it could not find.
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

public final class LayoutCaroselloAdvertiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdImageView ivAds;

  /**
   * Written fully qualified because the simple name AdImageView is already taken by the imported
   * class used for ivAds.
   */
  @NonNull
  public final com.norleria.carosello.ads.ui.AdImageView ivCaroselloAd;

  @NonNull
  public final AppCompatImageView ivSponsored;

  @NonNull
  public final AppCompatTextView tvSponsored;

  private LayoutCaroselloAdvertiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdImageView ivAds, @NonNull com.norleria.carosello.ads.ui.AdImageView ivCaroselloAd,
      @NonNull AppCompatImageView ivSponsored, @NonNull AppCompatTextView tvSponsored) {
    this.rootView = rootView;
    this.ivAds = ivAds;
    this.ivCaroselloAd = ivCaroselloAd;
    this.ivSponsored = ivSponsored;
    this.tvSponsored = tvSponsored;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCaroselloAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCaroselloAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing false keeps the return value the layout
    // root, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_carosello_advertise, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCaroselloAdvertiseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_ads;
      AdImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      // The generic lookup takes its type from the variable, so a view of the other ad class under
      // this id fails with ClassCastException at this assignment.
      id = R.id.iv_carosello_ad;
      com.norleria.carosello.ads.ui.AdImageView ivCaroselloAd =
          ViewBindings.findChildViewById(rootView, id);
      if (ivCaroselloAd == null) {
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

      // The root itself must be a ConstraintLayout for this cast.
      return new LayoutCaroselloAdvertiseBinding((ConstraintLayout) rootView, ivAds, ivCaroselloAd,
          ivSponsored, tvSponsored);
    }
    // Only a break gets here, so id names the first missing view in the order iv_ads,
    // iv_carosello_ad, iv_sponsored, tv_sponsored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
