/*
 * Binds the item_dashboard_pharmap layout: a layout holding the pharmacy map image and the trackable
 * view that records its impressions and clicks.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.norleria.carosello.native_tracking.ui.NativeTrackableView;

import com.norleria.ui.R;

/**
 * Keeps the pharmacy map image and its NativeTrackableView, both required, alongside the
 * ConstraintLayout root that getRoot returns.
 */
public final class ItemDashboardPharmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDashboardPharmap;

  @NonNull
  public final NativeTrackableView ntDashboardPharmap;

  private ItemDashboardPharmapBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivDashboardPharmap, @NonNull NativeTrackableView ntDashboardPharmap) {
    this.rootView = rootView;
    this.ivDashboardPharmap = ivDashboardPharmap;
    this.ntDashboardPharmap = ntDashboardPharmap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardPharmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root carries no layout parameters from
    // the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardPharmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is used only to build layout
    // parameters and, when attachToParent is true, for addView, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_dashboard_pharmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardPharmapBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up first, then the trackable view. A missing one breaks out with id
    // still set to it, and whatever comes after is not checked.
    missingId: {
      id = R.id.iv_dashboard_pharmap;
      AppCompatImageView ivDashboardPharmap = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardPharmap == null) {
        break missingId;
      }

      id = R.id.nt_dashboard_pharmap;
      NativeTrackableView ntDashboardPharmap = ViewBindings.findChildViewById(rootView, id);
      if (ntDashboardPharmap == null) {
        break missingId;
      }

      // Both views were found at this point. The root must be a ConstraintLayout for this cast to
      // succeed.
      return new ItemDashboardPharmapBinding((ConstraintLayout) rootView, ivDashboardPharmap, ntDashboardPharmap);
    }
    // The message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
