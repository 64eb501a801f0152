/*
 * Binds the views of R.layout.dialog_blog_article to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind. bind looks up each required child
 * by id in a fixed order, builds a nested ItemDashboardAdvertiseBinding for the included ad view,
 * and hands everything to the private constructor. The root must be a DragLayout, and getRoot and
 * sblRoot return that same object. A missing child stops binding with a NullPointerException
 * naming its resource, so a returned binding always has every field set.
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
import com.norleria.ui.views.drag.DragLayout;
import com.norleria.ui.views.html.HtmlTextView;
import com.norleria.ui.views.roundedimageview.RoundedImageView;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class DialogBlogArticleBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it holds the same instance as sblRoot.
   */
  @NonNull
  private final DragLayout rootView;

  /**
   * Nested binding for the included advertise layout, so that layout's own children are reached
   * through iAds rather than through this class.
   */
  @NonNull
  public final ItemDashboardAdvertiseBinding iAds;

  @NonNull
  public final RoundedImageView ivBlogArticleImage;

  @NonNull
  public final AppCompatImageView ivBlogArticleShare;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final DragLayout sblRoot;

  @NonNull
  public final Space spBlogArticle;

  @NonNull
  public final ImNestedScrollView svItem;

  @NonNull
  public final AppCompatTextView tvBlogArticleCategory;

  @NonNull
  public final AppCompatTextView tvBlogArticleDate;

  @NonNull
  public final AppCompatTextView tvBlogArticleTitle;

  @NonNull
  public final HtmlTextView tvContentFirstPart;

  @NonNull
  public final HtmlTextView tvContentSecondPart;

  @NonNull
  public final View vBlogArticleBackground;

  @NonNull
  public final View vStatusBarHeight;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null; the constructor itself only stores them.
   */
  private DialogBlogArticleBinding(@NonNull DragLayout rootView,
      @NonNull ItemDashboardAdvertiseBinding iAds, @NonNull RoundedImageView ivBlogArticleImage,
      @NonNull AppCompatImageView ivBlogArticleShare, @NonNull AppCompatImageView ivClose,
      @NonNull DragLayout sblRoot, @NonNull Space spBlogArticle, @NonNull ImNestedScrollView svItem,
      @NonNull AppCompatTextView tvBlogArticleCategory,
      @NonNull AppCompatTextView tvBlogArticleDate, @NonNull AppCompatTextView tvBlogArticleTitle,
      @NonNull HtmlTextView tvContentFirstPart, @NonNull HtmlTextView tvContentSecondPart,
      @NonNull View vBlogArticleBackground, @NonNull View vStatusBarHeight) {
    this.rootView = rootView;
    this.iAds = iAds;
    this.ivBlogArticleImage = ivBlogArticleImage;
    this.ivBlogArticleShare = ivBlogArticleShare;
    this.ivClose = ivClose;
    this.sblRoot = sblRoot;
    this.spBlogArticle = spBlogArticle;
    this.svItem = svItem;
    this.tvBlogArticleCategory = tvBlogArticleCategory;
    this.tvBlogArticleDate = tvBlogArticleDate;
    this.tvBlogArticleTitle = tvBlogArticleTitle;
    this.tvContentFirstPart = tvContentFirstPart;
    this.tvContentSecondPart = tvContentSecondPart;
    this.vBlogArticleBackground = vBlogArticleBackground;
    this.vStatusBarHeight = vStatusBarHeight;
  }

  @Override
  @NonNull
  public DragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlogArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlogArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply LayoutParams for the root, but attach is always false. With
    // attach true, inflate would return parent instead of the new root, and bind needs the root.
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_blog_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlogArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so on a break it still names the view that was not found.
    // If several are missing, only the first is reported; for example, with iv_close and sv_item
    // both absent the message names iv_close.
    missingId: {
      id = R.id.i_ads;
      // findChildViewById searches below rootView, not rootView itself, which is why sblRoot comes
      // from the cast further down rather than from a lookup.
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // The found include root is bound on its own, and anything thrown inside that call
      // propagates directly without going through the missingId reporting.
      ItemDashboardAdvertiseBinding binding_iAds = ItemDashboardAdvertiseBinding.bind(iAds);

      id = R.id.iv_blog_article_image;
      RoundedImageView ivBlogArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBlogArticleImage == null) {
        break missingId;
      }

      id = R.id.iv_blog_article_share;
      AppCompatImageView ivBlogArticleShare = ViewBindings.findChildViewById(rootView, id);
      if (ivBlogArticleShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // sblRoot is the root view itself, taken by a cast rather than a lookup. A root that is not
      // a DragLayout throws ClassCastException here, after the four earlier checks have passed.
      DragLayout sblRoot = (DragLayout) rootView;

      id = R.id.sp_blog_article;
      Space spBlogArticle = ViewBindings.findChildViewById(rootView, id);
      if (spBlogArticle == null) {
        break missingId;
      }

      id = R.id.sv_item;
      ImNestedScrollView svItem = ViewBindings.findChildViewById(rootView, id);
      if (svItem == null) {
        break missingId;
      }

      id = R.id.tv_blog_article_category;
      AppCompatTextView tvBlogArticleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogArticleCategory == null) {
        break missingId;
      }

      id = R.id.tv_blog_article_date;
      AppCompatTextView tvBlogArticleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogArticleDate == null) {
        break missingId;
      }

      id = R.id.tv_blog_article_title;
      AppCompatTextView tvBlogArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogArticleTitle == null) {
        break missingId;
      }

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

      id = R.id.v_blog_article_background;
      View vBlogArticleBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBlogArticleBackground == null) {
        break missingId;
      }

      id = R.id.v_status_bar_height;
      View vStatusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarHeight == null) {
        break missingId;
      }

      // Every view is non-null at this point; the root is cast to DragLayout again for the private
      // rootView field.
      return new DialogBlogArticleBinding((DragLayout) rootView, binding_iAds, ivBlogArticleImage,
          ivBlogArticleShare, ivClose, sblRoot, spBlogArticle, svItem, tvBlogArticleCategory,
          tvBlogArticleDate, tvBlogArticleTitle, tvContentFirstPart, tvContentSecondPart,
          vBlogArticleBackground, vStatusBarHeight);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name, such as
    // one ending in id/tv_blog_article_title, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
