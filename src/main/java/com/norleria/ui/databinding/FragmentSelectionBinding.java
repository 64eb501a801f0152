/*
 * Binds the selection screen layout, whose root is an ImNestedScrollView, and exposes its views as
 * typed fields. inflate creates R.layout.fragment_selection and passes the root to bind. bind
 * looks up twelve children by id in declaration order and stops at the first missing one. The
 * i_ads child is wrapped in a nested LayoutDarkAdvertiseBinding right after it is found, so
 * callers reach the advert's views through iAds. svSelection is not looked up; it is the root
 * itself.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentSelectionBinding implements ViewBinding {
  @NonNull
  private final ImNestedScrollView rootView;

  /**
   * Holds a binding over the i_ads child rather than the child view itself.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSelectionImage;

  @NonNull
  public final AppCompatImageView ivSelectionMonth;

  @NonNull
  public final RecyclerView rvSelection;

  /**
   * Always the same object as rootView and getRoot().
   */
  @NonNull
  public final ImNestedScrollView svSelection;

  @NonNull
  public final AppCompatTextView tvSelection;

  @NonNull
  public final AppCompatTextView tvSelectionDescription;

  @NonNull
  public final AppCompatTextView tvSelectionList;

  @NonNull
  public final AppCompatTextView tvSelectionMonth;

  @NonNull
  public final AppCompatTextView tvSelectionSubtitle;

  @NonNull
  public final AppCompatTextView tvSelectionTitle;

  @NonNull
  public final View vSeparator;

  /**
   * Private; bind is the only caller, and it calls it only after every argument has been checked
   * non-null.
   */
  private FragmentSelectionBinding(@NonNull ImNestedScrollView rootView,
      @NonNull LayoutDarkAdvertiseBinding iAds, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivSelectionImage, @NonNull AppCompatImageView ivSelectionMonth,
      @NonNull RecyclerView rvSelection, @NonNull ImNestedScrollView svSelection,
      @NonNull AppCompatTextView tvSelection, @NonNull AppCompatTextView tvSelectionDescription,
      @NonNull AppCompatTextView tvSelectionList, @NonNull AppCompatTextView tvSelectionMonth,
      @NonNull AppCompatTextView tvSelectionSubtitle, @NonNull AppCompatTextView tvSelectionTitle,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.iAds = iAds;
    this.ivClose = ivClose;
    this.ivSelectionImage = ivSelectionImage;
    this.ivSelectionMonth = ivSelectionMonth;
    this.rvSelection = rvSelection;
    this.svSelection = svSelection;
    this.tvSelection = tvSelection;
    this.tvSelectionDescription = tvSelectionDescription;
    this.tvSelectionList = tvSelectionList;
    this.tvSelectionMonth = tvSelectionMonth;
    this.tvSelectionSubtitle = tvSelectionSubtitle;
    this.tvSelectionTitle = tvSelectionTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ImNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, which is
    // what bind needs; passing parent still yields layout params for the root.
    View root = inflater.inflate(R.layout.fragment_selection, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectionBinding bind(@NonNull View rootView) {
    // Always holds the id of the last lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.i_ads;
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // Built immediately after i_ads is found, so anything thrown while binding the advert layout
      // surfaces before the remaining ids here are checked.
      LayoutDarkAdvertiseBinding binditAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_selection_image;
      AppCompatImageView ivSelectionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionImage == null) {
        break missingId;
      }

      id = R.id.iv_selection_month;
      AppCompatImageView ivSelectionMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionMonth == null) {
        break missingId;
      }

      id = R.id.rv_selection;
      RecyclerView rvSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvSelection == null) {
        break missingId;
      }

      // Needs no lookup or null check: the root is reused and cast, which throws
      // ClassCastException if the layout's root is another type.
      ImNestedScrollView svSelection = (ImNestedScrollView) rootView;

      id = R.id.tv_selection;
      AppCompatTextView tvSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvSelection == null) {
        break missingId;
      }

      id = R.id.tv_selection_description;
      AppCompatTextView tvSelectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionDescription == null) {
        break missingId;
      }

      id = R.id.tv_selection_list;
      AppCompatTextView tvSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionList == null) {
        break missingId;
      }

      id = R.id.tv_selection_month;
      AppCompatTextView tvSelectionMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionMonth == null) {
        break missingId;
      }

      id = R.id.tv_selection_subtitle;
      AppCompatTextView tvSelectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_selection_title;
      AppCompatTextView tvSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionTitle == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root is cast twice, here as rootView and earlier as svSelection, which gives both
      // fields the same object.
      return new FragmentSelectionBinding((ImNestedScrollView) rootView, binditAds, ivClose,
          ivSelectionImage, ivSelectionMonth, rvSelection, svSelection, tvSelection,
          tvSelectionDescription, tvSelectionList, tvSelectionMonth, tvSelectionSubtitle,
          tvSelectionTitle, vSeparator);
    }
    // Example: if i_ads and iv_close exist but iv_selection_image does not, the break leaves id at
    // R.id.iv_selection_image, and that name in package:type/entry form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
