/*
 * Gives typed access to viewpagerdots_layout, a LinearLayout whose only required child is the
 * TabLayout masterTablayout. Both inflate overloads end in bind, which looks the tab layout up
 * once and wraps it with the root in an immutable holder.
 */
package com.norleria.viewpagerdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norleria.viewpagerdots.R;

public final class ViewpagerdotsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout masterTablayout;

  private ViewpagerdotsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout masterTablayout) {
    this.rootView = rootView;
    this.masterTablayout = masterTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerdotsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerdotsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the new LinearLayout itself. Attaching happens in the
    // addView below only when it is requested.
    View root = inflater.inflate(R.layout.viewpagerdots_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerdotsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean master_tablayout is absent, and that ID's name
    // goes into the exception. A root that is not a LinearLayout fails the cast with
    // ClassCastException instead.
    missingId: {
      id = R.id.master_tablayout;
      TabLayout masterTablayout = ViewBindings.findChildViewById(rootView, id);
      if (masterTablayout == null) {
        break missingId;
      }

      return new ViewpagerdotsLayoutBinding((LinearLayout) rootView, masterTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
