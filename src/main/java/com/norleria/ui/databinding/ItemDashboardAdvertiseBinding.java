/*
 * Binds the item_dashboard_advertise layout, a layout around one advertisement image; other layouts
 * include it as i_ads.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.norleria.ads.gui.views.AdImageView;

import com.norleria.ui.R;

/**
 * Holds the inflated root and the ad image found inside it. The constructor is private, so
 * instances come only from bind.
 */
public final class ItemDashboardAdvertiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdImageView ivAds;

  private ItemDashboardAdvertiseBinding(@NonNull ConstraintLayout rootView, @NonNull AdImageView ivAds) {
    this.rootView = rootView;
    this.ivAds = ivAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from the XML, since there is no parent to
    // build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. So when attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_dashboard_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardAdvertiseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so if the view is missing, the break leaves id naming that view
    // for the message below.
    missingId: {
      id = R.id.iv_ads;
      AdImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Any other view type throws a
      // ClassCastException.
      return new ItemDashboardAdvertiseBinding((ConstraintLayout) rootView, ivAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
