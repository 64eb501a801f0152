/*
 * Binds the item_dashboard_contest layout: a layout holding the contest image and the trackable view
 * that records its impressions and clicks.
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
 * Pairs the contest image with the NativeTrackableView. Both are required and are found by id in
 * bind.
 */
public final class ItemDashboardContestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDashboardContest;

  @NonNull
  public final NativeTrackableView ntDashboardContest;

  private ItemDashboardContestBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivDashboardContest, @NonNull NativeTrackableView ntDashboardContest) {
    this.rootView = rootView;
    this.ivDashboardContest = ivDashboardContest;
    this.ntDashboardContest = ntDashboardContest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardContestBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut that uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added afterwards instead. So a
    // true value with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dashboard_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardContestBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit. Each failed lookup breaks out with id still
    // holding the view that was not found, and the image is checked before the trackable view.
    missingId: {
      id = R.id.iv_dashboard_contest;
      AppCompatImageView ivDashboardContest = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardContest == null) {
        break missingId;
      }

      id = R.id.nt_dashboard_contest;
      NativeTrackableView ntDashboardContest = ViewBindings.findChildViewById(rootView, id);
      if (ntDashboardContest == null) {
        break missingId;
      }

      // Reached only when both views exist. rootView is cast to ConstraintLayout, so binding any
      // other view type fails with a ClassCastException.
      return new ItemDashboardContestBinding((ConstraintLayout) rootView, ivDashboardContest, ntDashboardContest);
    }
    // A missing view is reported by its resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
