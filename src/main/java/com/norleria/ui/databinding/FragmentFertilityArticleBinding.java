/*
 * Binds the fertility-article layout to typed fields. The inflate overloads build the view tree
 * from R.layout.fragment_fertility_article and pass its root to bind. bind looks up each required
 * descendant by id in a fixed order and throws a NullPointerException naming the first one that is
 * absent. When every lookup succeeds, bind hands the views to the private constructor, giving an
 * immutable holder. The root must be an ImNestedScrollView and is stored twice, as rootView and as
 * svItem. The advertisement include gets its own ItemDashboardAdvertiseBinding, so its children
 * are reached through iAds.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.html.HtmlTextView;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentFertilityArticleBinding implements ViewBinding {
  @NonNull
  private final ImNestedScrollView rootView;

  @NonNull
  public final ItemDashboardAdvertiseBinding iAds;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivStatusArticleImage;

  @NonNull
  public final Space spBottom;

  /**
   * Same object as rootView, since bind fills both from one cast of the root.
   */
  @NonNull
  public final ImNestedScrollView svItem;

  @NonNull
  public final HtmlTextView tvContentFirstPart;

  @NonNull
  public final HtmlTextView tvContentSecondPart;

  @NonNull
  public final AppCompatTextView tvCurrentWeek;

  @NonNull
  public final AppCompatTextView tvNextWeek;

  @NonNull
  public final AppCompatTextView tvPreviousWeek;

  @NonNull
  public final AppCompatTextView tvStatusArticleName;

  @NonNull
  public final AppCompatTextView tvStatusArticleTitle;

  @NonNull
  public final AppCompatTextView tvStatusArticleWeek;

  @NonNull
  public final View vStatusBarHeight;

  /**
   * Reached only from bind, which calls it after every lookup has returned non-null, so no field
   * of a constructed binding is ever null.
   */
  private FragmentFertilityArticleBinding(@NonNull ImNestedScrollView rootView,
      @NonNull ItemDashboardAdvertiseBinding iAds, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivStatusArticleImage, @NonNull Space spBottom,
      @NonNull ImNestedScrollView svItem, @NonNull HtmlTextView tvContentFirstPart,
      @NonNull HtmlTextView tvContentSecondPart, @NonNull AppCompatTextView tvCurrentWeek,
      @NonNull AppCompatTextView tvNextWeek, @NonNull AppCompatTextView tvPreviousWeek,
      @NonNull AppCompatTextView tvStatusArticleName,
      @NonNull AppCompatTextView tvStatusArticleTitle,
      @NonNull AppCompatTextView tvStatusArticleWeek, @NonNull View vStatusBarHeight) {
    this.rootView = rootView;
    this.iAds = iAds;
    this.ivClose = ivClose;
    this.ivStatusArticleImage = ivStatusArticleImage;
    this.spBottom = spBottom;
    this.svItem = svItem;
    this.tvContentFirstPart = tvContentFirstPart;
    this.tvContentSecondPart = tvContentSecondPart;
    this.tvCurrentWeek = tvCurrentWeek;
    this.tvNextWeek = tvNextWeek;
    this.tvPreviousWeek = tvPreviousWeek;
    this.tvStatusArticleName = tvStatusArticleName;
    this.tvStatusArticleTitle = tvStatusArticleTitle;
    this.tvStatusArticleWeek = tvStatusArticleWeek;
    this.vStatusBarHeight = vStatusBarHeight;
  }

  @Override
  @NonNull
  public ImNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFertilityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFertilityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false: a non-null parent still lets the inflater build matching
    // LayoutParams, and adding the view by hand afterwards keeps root as the inflated view,
    // whereas attaching during inflate would return the parent instead, which bind cannot use.
    View root = inflater.inflate(R.layout.fragment_fertility_article, parent, false);
    // Precondition: attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFertilityArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.i_ads;
      // findChildViewById searches only below rootView and returns null when no descendant carries
      // the id.
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      ItemDashboardAdvertiseBinding binditAds = ItemDashboardAdvertiseBinding.bind(iAds);

      id = R.id.iv_close;
      // The generic return type is cast at this assignment, so a view with this id but another
      // class throws ClassCastException here rather than producing null.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_status_article_image;
      AppCompatImageView ivStatusArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusArticleImage == null) {
        break missingId;
      }

      id = R.id.sp_bottom;
      Space spBottom = ViewBindings.findChildViewById(rootView, id);
      if (spBottom == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because findChildViewById never returns the root itself; a root
      // of another type throws ClassCastException here, before the remaining ids are checked.
      ImNestedScrollView svItem = (ImNestedScrollView) rootView;

      id = R.id.tv_content_first_part;
      HtmlTextView tvContentFirstPart = ViewBindings.findChildViewById(rootView, id);
      if (tvContentFirstPart == null) {
        break missingId;
      }

      id = R.id.tv_content_second_part;
      HtmlTextView tvContentSecondPart = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSecondPart == null) {
        break missingId;
      }

      id = R.id.tv_current_week;
      AppCompatTextView tvCurrentWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeek == null) {
        break missingId;
      }

      id = R.id.tv_next_week;
      AppCompatTextView tvNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvNextWeek == null) {
        break missingId;
      }

      id = R.id.tv_previous_week;
      AppCompatTextView tvPreviousWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousWeek == null) {
        break missingId;
      }

      id = R.id.tv_status_article_name;
      AppCompatTextView tvStatusArticleName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusArticleName == null) {
        break missingId;
      }

      id = R.id.tv_status_article_title;
      AppCompatTextView tvStatusArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_article_week;
      AppCompatTextView tvStatusArticleWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusArticleWeek == null) {
        break missingId;
      }

      id = R.id.v_status_bar_height;
      View vStatusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarHeight == null) {
        break missingId;
      }

      // The root cast repeats the one made for svItem, which has already passed, so construction
      // cannot fail at this point.
      return new FragmentFertilityArticleBinding((ImNestedScrollView) rootView, binditAds, ivClose,
          ivStatusArticleImage, spBottom, svItem, tvContentFirstPart, tvContentSecondPart,
          tvCurrentWeek, tvNextWeek, tvPreviousWeek, tvStatusArticleName, tvStatusArticleTitle,
          tvStatusArticleWeek, vStatusBarHeight);
    }
    // Reached only through a break, and id then still holds the last id assigned, the one whose
    // lookup returned null. For example, if tv_next_week is absent, the earlier ids have passed
    // and the message carries the full resource name ending in id/tv_next_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
