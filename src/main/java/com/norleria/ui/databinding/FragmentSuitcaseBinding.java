/*
 * Binds the suitcase screen's toolbar, list, add image, two text views, separator and advert
 * block. inflate creates R.layout.fragment_suitcase and passes the root to bind. bind looks up
 * seven children by id in order and stops at the first missing one. The i_ads child is wrapped in
 * a LayoutDarkAdvertiseBinding as soon as it is found, and iAds stores that nested binding rather
 * than the view.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class FragmentSuitcaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final AppCompatImageView ivSuitcaseAdd;

  @NonNull
  public final RecyclerView rvSuitcase;

  @NonNull
  public final Toolbar tbSuitcase;

  @NonNull
  public final AppCompatTextView tvSuitcase;

  @NonNull
  public final AppCompatTextView tvSuitcaseYours;

  @NonNull
  public final View vSeparator;

  private FragmentSuitcaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDarkAdvertiseBinding iAds, @NonNull AppCompatImageView ivSuitcaseAdd,
      @NonNull RecyclerView rvSuitcase, @NonNull Toolbar tbSuitcase,
      @NonNull AppCompatTextView tvSuitcase, @NonNull AppCompatTextView tvSuitcaseYours,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.iAds = iAds;
    this.ivSuitcaseAdd = ivSuitcaseAdd;
    this.rvSuitcase = rvSuitcase;
    this.tbSuitcase = tbSuitcase;
    this.tvSuitcase = tvSuitcase;
    this.tvSuitcaseYours = tvSuitcaseYours;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuitcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuitcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, which is
    // what bind needs; passing parent still yields layout params for the root.
    View root = inflater.inflate(R.layout.fragment_suitcase, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuitcaseBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.i_ads;
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // Built right after i_ads is found, so anything thrown while binding the advert layout
      // surfaces before the later ids are checked.
      LayoutDarkAdvertiseBinding binditAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.iv_suitcase_add;
      AppCompatImageView ivSuitcaseAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSuitcaseAdd == null) {
        break missingId;
      }

      id = R.id.rv_suitcase;
      RecyclerView rvSuitcase = ViewBindings.findChildViewById(rootView, id);
      if (rvSuitcase == null) {
        break missingId;
      }

      id = R.id.tb_suitcase;
      Toolbar tbSuitcase = ViewBindings.findChildViewById(rootView, id);
      if (tbSuitcase == null) {
        break missingId;
      }

      id = R.id.tv_suitcase;
      AppCompatTextView tvSuitcase = ViewBindings.findChildViewById(rootView, id);
      if (tvSuitcase == null) {
        break missingId;
      }

      id = R.id.tv_suitcase_yours;
      AppCompatTextView tvSuitcaseYours = ViewBindings.findChildViewById(rootView, id);
      if (tvSuitcaseYours == null) {
        break missingId;
      }

      // The same id name is used in the selection screen binding, but this lookup only searches
      // below this binding's own root.
      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new FragmentSuitcaseBinding((ConstraintLayout) rootView, binditAds, ivSuitcaseAdd,
          rvSuitcase, tbSuitcase, tvSuitcase, tvSuitcaseYours, vSeparator);
    }
    // Example: if every view up to tb_suitcase exists but tv_suitcase does not, id is
    // R.id.tv_suitcase and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
