/*
 * Binds the calendar layout: a toolbar, a title, a ViewPager2 and an included advertising block
 * that gets its own nested binding. inflate builds views from fragment_full_calendar and calls
 * bind, which finds each id under the root. bind fails with an exception naming the first id it
 * cannot find.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norleria.ui.R;

public final class FragmentFullCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding object made from the view found under i_ads, not that view itself.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final Toolbar tbCalendar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 vpCalendar;

  private FragmentFullCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDarkAdvertiseBinding iAds, @NonNull Toolbar tbCalendar,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 vpCalendar) {
    this.rootView = rootView;
    this.iAds = iAds;
    this.tbCalendar = tbCalendar;
    this.tvTitle = tvTitle;
    this.vpCalendar = vpCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the attach step below uses addView, so bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.fragment_full_calendar, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullCalendarBinding bind(@NonNull View rootView) {
    // Leaves the missingId block at the first required view that is absent.
    int id;
    missingId: {
      id = R.id.i_ads;
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // The nested bind runs before tb_calendar is looked up, so if it throws, that exception
      // leaves this method and the later ids are never checked.
      LayoutDarkAdvertiseBinding binding_iAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.tb_calendar;
      Toolbar tbCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tbCalendar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_calendar;
      ViewPager2 vpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vpCalendar == null) {
        break missingId;
      }

      // Only reached once all four lookups succeeded and the nested binding was built.
      return new FragmentFullCalendarBinding((ConstraintLayout) rootView, binding_iAds, tbCalendar,
          tvTitle, vpCalendar);
    }
    // id holds the lookup that came back null, so the message names that view, e.g. vp_calendar
    // when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
