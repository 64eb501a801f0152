/*
 * Binds the week-info layout, whose root is a ScrollView, to typed final fields so callers reach
 * each child without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds every required child by ID, wraps the included advert layout in its own
 * binding, and passes everything to the private constructor. The fields are set once and never
 * change, so a binding stays tied to the one tree it was built from.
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

public final class FragmentWeekInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a nested binding for the included advert layout rather than its raw root view, so that
   * layout's children are reached through iAds.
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
   * The same object as rootView: bind casts the root into this field instead of searching beneath
   * it.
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

  private FragmentWeekInfoBinding(@NonNull ScrollView rootView,
      @NonNull LayoutDarkAdvertiseBinding iAds, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivWeekInfoIcon, @NonNull Space spBottom,
      @NonNull ScrollView svItem, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWeekInfoCategory,
      @NonNull AppCompatTextView tvWeekInfoPregnancyWeek, @NonNull HtmlTextView tvWeekInfoText) {
    // The constructor is private, so instances come only from bind, which has already checked that
    // every argument is non-null.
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
  public static FragmentWeekInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is inflated without a container to resolve its layout
    // parameters against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards. This keeps bind receiving the
    // layout's own ScrollView rather than the parent, which inflate returns when it attaches. A
    // true attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_week_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    // id is overwritten as each lookup starts, so after a break it names the first absent child.
    // If both iv_close and tv_title are missing, the message names iv_close only.
    missingId: {
      id = R.id.i_ads;
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // Runs only once the include's root has been found; that root is then handed to the nested
      // binding's bind.
      LayoutDarkAdvertiseBinding binding_iAds = LayoutDarkAdvertiseBinding.bind(iAds);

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

      // The root is cast rather than looked up, so rootView must be a ScrollView. Any other type
      // fails here with a ClassCastException before tv_title and the later lookups run.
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

      // The root is passed twice, as rootView and as svItem, so getRoot and svItem return the same
      // view.
      return new FragmentWeekInfoBinding((ScrollView) rootView, binding_iAds, ivClose,
          ivWeekInfoIcon, spBottom, svItem, tvTitle, tvWeekInfoCategory, tvWeekInfoPregnancyWeek,
          tvWeekInfoText);
    }
    // Reached only through a break; getResourceName turns the last assigned numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
