/*
 * Binds the month info layout, whose root is a ScrollView, to typed fields: a close icon, a bottom
 * Space, two text views, an HtmlTextView, and an included dark advertise layout exposed as a
 * nested binding. Inflation builds the tree from fragment_month_info, attaches it only on request,
 * and then passes it to bind. Bind finds each child by id in order, wraps the include in
 * LayoutDarkAdvertiseBinding, and reuses the root for svItem. The first missing id raises a
 * NullPointerException, so an existing instance has every field set.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.html.HtmlTextView;

public final class FragmentMonthInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This holds the included advertise layout's binding rather than its root view, because bind
   * wraps the view found under i_ads.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final Space spBottom;

  /**
   * This is the root ScrollView itself, the same object getRoot returns, filled by a cast in bind
   * rather than by searching.
   */
  @NonNull
  public final ScrollView svItem;

  @NonNull
  public final AppCompatTextView tvMonthInfoDetails;

  @NonNull
  public final AppCompatTextView tvMonthInfoPregnancyMonth;

  @NonNull
  public final HtmlTextView tvMonthInfoText;

  private FragmentMonthInfoBinding(@NonNull ScrollView rootView,
      @NonNull LayoutDarkAdvertiseBinding iAds, @NonNull AppCompatImageView ivClose,
      @NonNull Space spBottom, @NonNull ScrollView svItem,
      @NonNull AppCompatTextView tvMonthInfoDetails,
      @NonNull AppCompatTextView tvMonthInfoPregnancyMonth, @NonNull HtmlTextView tvMonthInfoText) {
    this.rootView = rootView;
    this.iAds = iAds;
    this.ivClose = ivClose;
    this.spBottom = spBottom;
    this.svItem = svItem;
    this.tvMonthInfoDetails = tvMonthInfoDetails;
    this.tvMonthInfoPregnancyMonth = tvMonthInfoPregnancyMonth;
    this.tvMonthInfoText = tvMonthInfoText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the parent, if any, only contributes layout params. The step below
    // adds the view when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_month_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its search so that break carries the missing one out of the
    // block. The order is i_ads, iv_close, sp_bottom, then the three text views. If both iv_close
    // and tv_month_info_text are missing, the message names iv_close.
    missingId: {
      id = R.id.i_ads;
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // The include is bound immediately after its root is found. Any failure raised inside
      // LayoutDarkAdvertiseBinding.bind occurs before the close icon and the other views are
      // searched.
      LayoutDarkAdvertiseBinding binding_iAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sp_bottom;
      Space spBottom = ViewBindings.findChildViewById(rootView, id);
      if (spBottom == null) {
        break missingId;
      }

      // The root is this view, so it is cast instead of looked up. A root that is not a ScrollView
      // throws ClassCastException here, before the text views are checked.
      ScrollView svItem = (ScrollView) rootView;

      id = R.id.tv_month_info_details;
      AppCompatTextView tvMonthInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthInfoDetails == null) {
        break missingId;
      }

      id = R.id.tv_month_info_pregnancy_month;
      AppCompatTextView tvMonthInfoPregnancyMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthInfoPregnancyMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_info_text;
      HtmlTextView tvMonthInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthInfoText == null) {
        break missingId;
      }

      return new FragmentMonthInfoBinding((ScrollView) rootView, binding_iAds, ivClose, spBottom,
          svItem, tvMonthInfoDetails, tvMonthInfoPregnancyMonth, tvMonthInfoText);
    }
    // Reached only through a break. The id is converted to a package:id/entry resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
