/*
 * Builds a typed holder for the fragment_info_detail layout, and bind checks that every required
 * view exists before one is made. Views are found by id in a fixed order. The included ad layout
 * is wrapped in its own LayoutDarkAdvertiseBinding. The root ConstraintLayout is stored twice, as
 * the private root returned by getRoot and as the public mlRoot, so both fields always point to
 * the same object. No lookup is done for mlRoot, because it is the root view itself and not one of
 * its descendants.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentInfoDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as mlRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding for the included ad layout, so code uses iInfoAd's fields to reach the views
   * inside it.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iInfoAd;

  @NonNull
  public final LinearLayout llInfoDetail;

  /**
   * This is not a separate child: bind passes the cast root for both this field and rootView.
   * Changing the layout params of one therefore changes the other.
   */
  @NonNull
  public final ConstraintLayout mlRoot;

  @NonNull
  public final ImNestedScrollView svInfoDetail;

  @NonNull
  public final Toolbar tbInfoDetail;

  @NonNull
  public final AppCompatTextView tvInfoDetailBody;

  @NonNull
  public final AppCompatTextView tvInfoDetailCategory;

  @NonNull
  public final AppCompatTextView tvInfoDetailTitle;

  @NonNull
  public final AppCompatTextView tvInfoDetailToolbarTitle;

  /**
   * Plain Views, such as the line and the two toolbar spacers, are typed only as View, so only
   * View methods apply without a cast.
   */
  @NonNull
  public final View vInfoDetailLine;

  @NonNull
  public final View vToolbarSpace;

  @NonNull
  public final View vToolbarSpace1;

  private FragmentInfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDarkAdvertiseBinding iInfoAd, @NonNull LinearLayout llInfoDetail,
      @NonNull ConstraintLayout mlRoot, @NonNull ImNestedScrollView svInfoDetail,
      @NonNull Toolbar tbInfoDetail, @NonNull AppCompatTextView tvInfoDetailBody,
      @NonNull AppCompatTextView tvInfoDetailCategory, @NonNull AppCompatTextView tvInfoDetailTitle,
      @NonNull AppCompatTextView tvInfoDetailToolbarTitle, @NonNull View vInfoDetailLine,
      @NonNull View vToolbarSpace, @NonNull View vToolbarSpace1) {
    this.rootView = rootView;
    this.iInfoAd = iInfoAd;
    this.llInfoDetail = llInfoDetail;
    this.mlRoot = mlRoot;
    this.svInfoDetail = svInfoDetail;
    this.tbInfoDetail = tbInfoDetail;
    this.tvInfoDetailBody = tvInfoDetailBody;
    this.tvInfoDetailCategory = tvInfoDetailCategory;
    this.tvInfoDetailTitle = tvInfoDetailTitle;
    this.tvInfoDetailToolbarTitle = tvInfoDetailToolbarTitle;
    this.vInfoDetailLine = vInfoDetailLine;
    this.vToolbarSpace = vToolbarSpace;
    this.vToolbarSpace1 = vToolbarSpace1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without layout params from a
    // container, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params, and attaching happens below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Every lookup stores its id before the search. A break therefore leaves id equal to the
      // first view not found, and later lookups are skipped.
      id = R.id.i_info_ad;
      View iInfoAd = ViewBindings.findChildViewById(rootView, id);
      if (iInfoAd == null) {
        break missingId;
      }
      // The included ad view is wrapped right after it is found. Its own children are then
      // searched inside it, not across the whole fragment.
      LayoutDarkAdvertiseBinding binding_iInfoAd = LayoutDarkAdvertiseBinding.bind(iInfoAd);

      id = R.id.ll_info_detail;
      LinearLayout llInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInfoDetail == null) {
        break missingId;
      }

      // The cast here comes before the remaining lookups. If the root is not a ConstraintLayout,
      // ClassCastException is thrown even when later views would be missing, and sv_info_detail
      // and the rest are never checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sv_info_detail;
      ImNestedScrollView svInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (svInfoDetail == null) {
        break missingId;
      }

      id = R.id.tb_info_detail;
      Toolbar tbInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tbInfoDetail == null) {
        break missingId;
      }

      id = R.id.tv_info_detail_body;
      AppCompatTextView tvInfoDetailBody = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDetailBody == null) {
        break missingId;
      }

      id = R.id.tv_info_detail_category;
      AppCompatTextView tvInfoDetailCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDetailCategory == null) {
        break missingId;
      }

      id = R.id.tv_info_detail_title;
      AppCompatTextView tvInfoDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_detail_toolbar_title;
      AppCompatTextView tvInfoDetailToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDetailToolbarTitle == null) {
        break missingId;
      }

      id = R.id.v_info_detail_line;
      View vInfoDetailLine = ViewBindings.findChildViewById(rootView, id);
      if (vInfoDetailLine == null) {
        break missingId;
      }

      id = R.id.v_toolbar_space;
      View vToolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarSpace == null) {
        break missingId;
      }

      id = R.id.v_toolbar_space_1;
      View vToolbarSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarSpace1 == null) {
        break missingId;
      }

      // root appears twice on purpose, once for rootView and once for mlRoot, so the two fields
      // share one object.
      return new FragmentInfoDetailBinding(root, binding_iInfoAd, llInfoDetail, root, svInfoDetail,
          tbInfoDetail, tvInfoDetailBody, tvInfoDetailCategory, tvInfoDetailTitle,
          tvInfoDetailToolbarTitle, vInfoDetailLine, vToolbarSpace, vToolbarSpace1);
    }
    // This line runs only after a break. getResourceName gives the package:type/entry name of the
    // id that was missing, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
