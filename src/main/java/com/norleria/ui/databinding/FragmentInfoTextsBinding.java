/*
 * Builds a typed holder for the fragment_info_texts layout, whose root is a ScrollView. bind finds
 * each required child by id, wraps the included ad layout in a LayoutDarkAdvertiseBinding, and
 * creates the holder only when all are present. The root serves twice: it is returned by getRoot
 * and also stored as svItem, so both refer to the same ScrollView.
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

public final class FragmentInfoTextsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gives it the same object as svItem.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding for the included ad layout; the views inside the ad are reached through its
   * fields.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivInfoImage;

  @NonNull
  public final Space spBottom;

  /**
   * This is the root itself, not a child found by lookup, so it never causes a missing-view error.
   */
  @NonNull
  public final ScrollView svItem;

  /**
   * findChildViewById casts to the declared type, so the view with this id in the layout must be
   * an HtmlTextView or a subclass, or a ClassCastException follows.
   */
  @NonNull
  public final HtmlTextView tvInfoBodyText;

  @NonNull
  public final AppCompatTextView tvInfoCategory;

  @NonNull
  public final AppCompatTextView tvInfoTimeCategory;

  @NonNull
  public final AppCompatTextView tvInfoTitle;

  private FragmentInfoTextsBinding(@NonNull ScrollView rootView,
      @NonNull LayoutDarkAdvertiseBinding iAds, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivInfoImage, @NonNull Space spBottom, @NonNull ScrollView svItem,
      @NonNull HtmlTextView tvInfoBodyText, @NonNull AppCompatTextView tvInfoCategory,
      @NonNull AppCompatTextView tvInfoTimeCategory, @NonNull AppCompatTextView tvInfoTitle) {
    this.rootView = rootView;
    this.iAds = iAds;
    this.ivClose = ivClose;
    this.ivInfoImage = ivInfoImage;
    this.spBottom = spBottom;
    this.svItem = svItem;
    this.tvInfoBodyText = tvInfoBodyText;
    this.tvInfoCategory = tvInfoCategory;
    this.tvInfoTimeCategory = tvInfoTimeCategory;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoTextsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params, and attaching is handled just below.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_info_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoTextsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is set before every search, so a break leaves it naming the first view not found; the
      // views after it are not searched.
      id = R.id.i_ads;
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // The ad view is wrapped as soon as it is found, so its inner views are searched within the
      // included layout.
      LayoutDarkAdvertiseBinding binding_iAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_info_image;
      AppCompatImageView ivInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoImage == null) {
        break missingId;
      }

      id = R.id.sp_bottom;
      Space spBottom = ViewBindings.findChildViewById(rootView, id);
      if (spBottom == null) {
        break missingId;
      }

      // svItem is taken by casting the root instead of searching, because the root is this
      // ScrollView itself. Since no id is set for it, a wrong root type throws ClassCastException
      // here.
      ScrollView svItem = (ScrollView) rootView;

      id = R.id.tv_info_body_text;
      HtmlTextView tvInfoBodyText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBodyText == null) {
        break missingId;
      }

      id = R.id.tv_info_category;
      AppCompatTextView tvInfoCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCategory == null) {
        break missingId;
      }

      id = R.id.tv_info_time_category;
      AppCompatTextView tvInfoTimeCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTimeCategory == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      AppCompatTextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside svItem, so the two fields end up holding
      // the same ScrollView.
      return new FragmentInfoTextsBinding((ScrollView) rootView, binding_iAds, ivClose, ivInfoImage,
          spBottom, svItem, tvInfoBodyText, tvInfoCategory, tvInfoTimeCategory, tvInfoTitle);
    }
    // This line is reached only by a break. The numeric id becomes its resource name so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
