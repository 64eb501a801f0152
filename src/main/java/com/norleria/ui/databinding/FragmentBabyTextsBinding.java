/*
 * Wraps the fragment_baby_texts layout, a ScrollView holding an included ad layout, images, a
 * spacer and several text views, one of them for the pregnancy week. Callers either inflate the
 * layout through one of two overloads or hand an existing root to bind. Both routes meet in bind,
 * which fills the final fields only after every required child has been found. The root view also
 * serves as svItem, so the two references never differ.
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

public final class FragmentBabyTextsBinding implements ViewBinding {
  /**
   * Same object as svItem; getRoot exposes it under its ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the nested binding of the ad layout included under i_ads, not the raw included view.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivWeekInfoIcon;

  @NonNull
  public final Space spBottom;

  /**
   * Assigned from the root itself in bind rather than from an ID lookup.
   */
  @NonNull
  public final ScrollView svItem;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWeekInfoCategory;

  @NonNull
  public final AppCompatTextView tvWeekInfoPregnancyWeek;

  @NonNull
  public final HtmlTextView tvWeekInfoText;

  private FragmentBabyTextsBinding(@NonNull ScrollView rootView,
      @NonNull LayoutDarkAdvertiseBinding iAds, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivWeekInfoIcon, @NonNull Space spBottom,
      @NonNull ScrollView svItem, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWeekInfoCategory,
      @NonNull AppCompatTextView tvWeekInfoPregnancyWeek,
      @NonNull HtmlTextView tvWeekInfoText) {
    this.rootView = rootView;
    this.iAds = iAds;
    this.ivClose = ivClose;
    this.ivWeekInfoIcon = ivWeekInfoIcon;
    this.spBottom = spBottom;
    this.svItem = svItem;
    this.tvTitle = tvTitle;
    this.tvWeekInfoCategory = tvWeekInfoCategory;
    this.tvWeekInfoPregnancyWeek = tvWeekInfoPregnancyWeek;
    this.tvWeekInfoText = tvWeekInfoText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBabyTextsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with a null parent and no attaching; the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBabyTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. Attaching is done below, so the returned root is
    // always the layout's top view.
    View root = inflater.inflate(R.layout.fragment_baby_texts, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails at this call, so callers that attach must supply the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBabyTextsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is reported below.
    int id;
    // The lookups run in a fixed order and each assigns id first. After a break, id identifies
    // exactly the view that was missing; with several missing, only the earliest is reported.
    missingId: {
      id = R.id.i_ads;
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // The ad child is turned into its nested binding as soon as it is found, before the checks
      // for the later children.
      LayoutDarkAdvertiseBinding binditAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_week_info_icon;
      AppCompatImageView ivWeekInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekInfoIcon == null) {
        break missingId;
      }

      id = R.id.sp_bottom;
      Space spBottom = ViewBindings.findChildViewById(rootView, id);
      if (spBottom == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a ScrollView throws
      // ClassCastException here.
      ScrollView svItem = (ScrollView) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_info_category;
      AppCompatTextView tvWeekInfoCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekInfoCategory == null) {
        break missingId;
      }

      // The pregnancy week text view is checked just before the HTML text, so its absence is
      // reported ahead of a missing tv_week_info_text.
      id = R.id.tv_week_info_pregnancy_week;
      AppCompatTextView tvWeekInfoPregnancyWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekInfoPregnancyWeek == null) {
        break missingId;
      }

      id = R.id.tv_week_info_text;
      HtmlTextView tvWeekInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekInfoText == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast root fills both rootView and svItem.
      return new FragmentBabyTextsBinding((ScrollView) rootView, binditAds, ivClose, ivWeekInfoIcon,
          spBottom, svItem, tvTitle, tvWeekInfoCategory, tvWeekInfoPregnancyWeek, tvWeekInfoText);
    }
    // Turns the numeric ID into a readable resource name ending in id/ and the view's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here guarantees that no returned binding holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
