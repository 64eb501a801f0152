/*
 * Gives typed access to the timer layout: a LinearLayout root that holds a static_timer text view
 * and a timer_viewpager of type VerticalViewPager. inflate builds ibitimer_layout and passes it to
 * bind. bind resolves the text view first, then the pager, and throws, naming whichever is missing
 * first.
 */
package com.norleria.ibitimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ibitimer.R;
import com.norleria.ibitimer.VerticalViewPager;

public final class IbitimerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView staticTimer;

  @NonNull
  public final VerticalViewPager timerViewpager;

  private IbitimerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView staticTimer,
      @NonNull VerticalViewPager timerViewpager) {
    this.rootView = rootView;
    this.staticTimer = staticTimer;
    this.timerViewpager = timerViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IbitimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbitimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so the view is added
    // only once.
    View root = inflater.inflate(R.layout.ibitimer_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbitimerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.static_timer;
      TextView staticTimer = ViewBindings.findChildViewById(rootView, id);
      if (staticTimer == null) {
        break missingId;
      }

      // Checked only after static_timer; if both views are absent, the message names static_timer,
      // not this id.
      id = R.id.timer_viewpager;
      VerticalViewPager timerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (timerViewpager == null) {
        break missingId;
      }

      return new IbitimerLayoutBinding((LinearLayout) rootView, staticTimer, timerViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
