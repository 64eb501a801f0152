/*
 * Gives typed access to the views of the fragment_baby_info_texts layout, whose top view is a
 * ScrollView. Both inflate overloads end in bind. bind looks up each required child by ID and
 * wraps the included ad view in its own nested binding. It then hands everything to the private
 * constructor, so an instance exists only when every view was found. svItem and the private root
 * end up pointing at the same ScrollView object.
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

public final class FragmentBabyInfoTextsBinding implements ViewBinding {
  /**
   * Top of the hierarchy returned by getRoot. bind stores the same object here and in svItem.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested binding for the included ad layout rather than a plain view. bind builds it from the
   * child found under i_ads.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPostpartumLabelImage;

  @NonNull
  public final AppCompatImageView ivWeekInfoIcon;

  @NonNull
  public final Space spBottom;

  /**
   * Not found by ID: this is the root view itself, cast to ScrollView.
   */
  @NonNull
  public final ScrollView svItem;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWeekInfoCategory;

  @NonNull
  public final HtmlTextView tvWeekInfoText;

  private FragmentBabyInfoTextsBinding(@NonNull ScrollView rootView,
      @NonNull LayoutDarkAdvertiseBinding iAds, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivPostpartumLabelImage,
      @NonNull AppCompatImageView ivWeekInfoIcon, @NonNull Space spBottom,
      @NonNull ScrollView svItem, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWeekInfoCategory, @NonNull HtmlTextView tvWeekInfoText) {
    this.rootView = rootView;
    this.iAds = iAds;
    this.ivClose = ivClose;
    this.ivPostpartumLabelImage = ivPostpartumLabelImage;
    this.ivWeekInfoIcon = ivWeekInfoIcon;
    this.spBottom = spBottom;
    this.svItem = svItem;
    this.tvTitle = tvTitle;
    this.tvWeekInfoCategory = tvWeekInfoCategory;
    this.tvWeekInfoText = tvWeekInfoText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBabyInfoTextsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-generated layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBabyInfoTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the result is the layout's own
    // top view and not the parent. The parent is still passed so the root's layout params suit it.
    View root = inflater.inflate(R.layout.fragment_baby_info_texts, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBabyInfoTextsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is reported below.
    int id;
    // id always holds the ID of the lookup in progress, so a break reports the first missing view
    // in this order. For example, with iv_close and tv_title both absent, the message names
    // iv_close.
    missingId: {
      id = R.id.i_ads;
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // Wraps the found view in its nested binding before the remaining lookups run.
      LayoutDarkAdvertiseBinding binditAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_postpartum_label_image;
      AppCompatImageView ivPostpartumLabelImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostpartumLabelImage == null) {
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

      // Needs no null check since it is the argument itself. The cast throws ClassCastException if
      // the root is not a ScrollView.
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

      id = R.id.tv_week_info_text;
      HtmlTextView tvWeekInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekInfoText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The same cast root is passed as both
      // rootView and svItem.
      return new FragmentBabyInfoTextsBinding((ScrollView) rootView, binditAds, ivClose,
          ivPostpartumLabelImage, ivWeekInfoIcon, spBottom, svItem, tvTitle, tvWeekInfoCategory,
          tvWeekInfoText);
    }
    // Converts the numeric ID to its full resource name, so the message ends in something like
    // id/tv_week_info_text rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as an exception instead of a null field, which is what lets
    // every public field be marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
