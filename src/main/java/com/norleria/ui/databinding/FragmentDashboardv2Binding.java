/*
 * Binds the views of the fragment_dashboardv2 layout to typed, non-null fields, including two
 * ComposeView hosts. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks each child by id in a fixed order and either builds the instance or throws, naming the
 * first id it could not find.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.headerbar.HeaderBar;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentDashboardv2Binding implements ViewBinding {
  private final ConstraintLayout rootView;
  @NonNull
  public final HeaderBar hbDashboard;
  @NonNull
  public final LinearLayout llRoot;
  @NonNull
  public final ImNestedScrollView svDashboard;
  @NonNull
  public final ComposeView switchDashboard;
  /**
   * Declared last, yet it is the first constructor parameter and the first id that bind checks, so
   * declaration order says nothing about lookup order.
   */
  @NonNull
  public final ComposeView dashboardLoading;

  /**
   * Parameters of types ComposeView, HeaderBar, LinearLayout, ImNestedScrollView, and ComposeView
   * must match the call in bind. The two ComposeView parameters could be swapped without a compile
   * error.
   */
  private FragmentDashboardv2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView dashboardLoading, @NonNull HeaderBar hbDashboard,
      @NonNull LinearLayout llRoot, @NonNull ImNestedScrollView svDashboard,
      @NonNull ComposeView switchDashboard) {
    this.rootView = rootView;
    this.dashboardLoading = dashboardLoading;
    this.hbDashboard = hbDashboard;
    this.llRoot = llRoot;
    this.svDashboard = svDashboard;
    this.switchDashboard = switchDashboard;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // false keeps the returned view as the layout's own top view. Attaching follows by hand, which
    // needs a non-null root.
    View view = inflater.inflate(R.layout.fragment_dashboardv2, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentDashboardv2Binding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still set, for the error message.
    int id;
    // The first missing view breaks out with id set to it. For example, a layout lacking both
    // hb_dashboard and sv_dashboard reports hb_dashboard.
    missingId: {
      id = R.id.dashboard_loading;
      ComposeView dashboardLoading = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoading == null) {
        break missingId;
      }

      id = R.id.hb_dashboard;
      HeaderBar hbDashboard = ViewBindings.findChildViewById(rootView, id);
      if (hbDashboard == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.sv_dashboard;
      ImNestedScrollView svDashboard = ViewBindings.findChildViewById(rootView, id);
      if (svDashboard == null) {
        break missingId;
      }

      id = R.id.switch_dashboard;
      ComposeView switchDashboard = ViewBindings.findChildViewById(rootView, id);
      if (switchDashboard == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the layout's top view is a ConstraintLayout.
      return new FragmentDashboardv2Binding((ConstraintLayout) rootView, dashboardLoading,
          hbDashboard, llRoot, svDashboard, switchDashboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
