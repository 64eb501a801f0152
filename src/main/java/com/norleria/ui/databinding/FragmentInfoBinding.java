/*
 * Builds a typed holder for the fragment_info layout. inflate creates the views, then bind finds
 * each required child in a fixed order and passes them to the private constructor. The ad area is
 * not stored as a plain view: the included layout is bound by LayoutDarkAdvertiseBinding, and that
 * nested holder is kept. Callers reach the root through getRoot and the ad's inner views through
 * iInfoAd.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind supplies it by casting the root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included ad layout, not a View. The views inside the ad are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iInfoAd;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final ImNestedScrollView svInfo;

  @NonNull
  public final Toolbar tbInfo;

  @NonNull
  public final AppCompatTextView tvInfoSubtitle;

  @NonNull
  public final AppCompatTextView tvInfoTitle;

  @NonNull
  public final AppCompatTextView tvInfoToolbarTitle;

  /**
   * Plain Views with no more specific type, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vToolbarSpace;

  @NonNull
  public final View vToolbarSpace1;

  private FragmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDarkAdvertiseBinding iInfoAd, @NonNull RecyclerView rvInfo,
      @NonNull ImNestedScrollView svInfo, @NonNull Toolbar tbInfo,
      @NonNull AppCompatTextView tvInfoSubtitle, @NonNull AppCompatTextView tvInfoTitle,
      @NonNull AppCompatTextView tvInfoToolbarTitle, @NonNull View vToolbarSpace,
      @NonNull View vToolbarSpace1) {
    this.rootView = rootView;
    this.iInfoAd = iInfoAd;
    this.rvInfo = rvInfo;
    this.svInfo = svInfo;
    this.tbInfo = tbInfo;
    this.tvInfoSubtitle = tvInfoSubtitle;
    this.tvInfoTitle = tvInfoTitle;
    this.tvInfoToolbarTitle = tvInfoToolbarTitle;
    this.vToolbarSpace = vToolbarSpace;
    this.vToolbarSpace1 = vToolbarSpace1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params from a container are applied, and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; attaching waits for the check
    // below. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first missing view in the
    // order shown. If tb_info is absent while the views checked before it exist, the error names
    // tb_info, and the views after it are never searched.
    missingId: {
      id = R.id.i_info_ad;
      View iInfoAd = ViewBindings.findChildViewById(rootView, id);
      if (iInfoAd == null) {
        break missingId;
      }
      // The ad root is wrapped at once, before the remaining lookups. The nested binding then
      // looks for its own children inside that included view.
      LayoutDarkAdvertiseBinding binding_iInfoAd = LayoutDarkAdvertiseBinding.bind(iInfoAd);

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.sv_info;
      ImNestedScrollView svInfo = ViewBindings.findChildViewById(rootView, id);
      if (svInfo == null) {
        break missingId;
      }

      id = R.id.tb_info;
      Toolbar tbInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_subtitle;
      AppCompatTextView tvInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      AppCompatTextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_toolbar_title;
      AppCompatTextView tvInfoToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoToolbarTitle == null) {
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

      // The cast happens only after every lookup succeeds, so a root of another type fails here
      // with ClassCastException.
      return new FragmentInfoBinding((ConstraintLayout) rootView, binding_iInfoAd, rvInfo, svInfo,
          tbInfo, tvInfoSubtitle, tvInfoTitle, tvInfoToolbarTitle, vToolbarSpace, vToolbarSpace1);
    }
    // This line is reached only by a break. The numeric id is turned into its resource name so the
    // exception message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
