/*
 * Inflates the month-info layout, whose root is a RelativeLayout, and holds typed references to
 * its views so callers need no repeated lookups. Both inflate overloads end in bind. bind finds
 * each required child by id, wraps the included bottom-ad layout in a LayoutDarkAdvertiseBinding,
 * and only then calls the private constructor. A binding either holds all eight views or is never
 * created, because any missing id makes bind throw. Callers typically inflate once, keep the
 * instance, and show getRoot().
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.html.HtmlTextView;

public final class LayoutMonthInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvFetus;

  @NonNull
  public final LayoutDarkAdvertiseBinding iBottomAds;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFetus;

  @NonNull
  public final AppCompatImageView ivHandle;

  @NonNull
  public final HtmlTextView tvMonthInfoText;

  @NonNull
  public final AppCompatTextView tvPregnancyMonth;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutMonthInfoBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvFetus,
      @NonNull LayoutDarkAdvertiseBinding iBottomAds, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivFetus, @NonNull AppCompatImageView ivHandle,
      @NonNull HtmlTextView tvMonthInfoText, @NonNull AppCompatTextView tvPregnancyMonth,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvFetus = cvFetus;
    this.iBottomAds = iBottomAds;
    this.ivClose = ivClose;
    this.ivFetus = ivFetus;
    this.ivHandle = ivHandle;
    this.tvMonthInfoText = tvMonthInfoText;
    this.tvPregnancyMonth = tvPregnancyMonth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the inflater returns the layout
    // root instead of the parent; the root is then added by hand. When attachToParent is true,
    // parent must be non-null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_month_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, after a break out of this block, it still names
    // the view that was not found. For example, if only iv_handle is absent, the search stops
    // there with id equal to R.id.iv_handle, and the text views are never looked up.
    missingId: {
      id = R.id.cv_fetus;
      CardView cvFetus = ViewBindings.findChildViewById(rootView, id);
      if (cvFetus == null) {
        break missingId;
      }

      id = R.id.i_bottom_ads;
      View iBottomAds = ViewBindings.findChildViewById(rootView, id);
      if (iBottomAds == null) {
        break missingId;
      }
      // Binding the include at this point means a view missing inside the ad layout fails in
      // LayoutDarkAdvertiseBinding.bind, before the remaining views here are searched.
      LayoutDarkAdvertiseBinding binding_iBottomAds = LayoutDarkAdvertiseBinding.bind(iBottomAds);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fetus;
      AppCompatImageView ivFetus = ViewBindings.findChildViewById(rootView, id);
      if (ivFetus == null) {
        break missingId;
      }

      id = R.id.iv_handle;
      AppCompatImageView ivHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.id.tv_month_info_text;
      HtmlTextView tvMonthInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthInfoText == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_month;
      AppCompatTextView tvPregnancyMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyMonth == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutMonthInfoBinding((RelativeLayout) rootView, cvFetus, binding_iBottomAds,
          ivClose, ivFetus, ivHandle, tvMonthInfoText, tvPregnancyMonth, tvTitle);
    }
    // Turns the numeric id into its resource name, so the exception message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
