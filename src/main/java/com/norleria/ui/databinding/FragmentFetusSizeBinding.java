/*
 * Inflates or adopts the fetus-size screen layout and resolves each of its required child views by
 * id into final fields, so callers reach them without repeated lookups. Both inflate overloads
 * funnel into bind. bind looks the views up in a fixed order and constructs the holder only when
 * every one is present. The advertising block is an included layout, so it is kept as its own
 * LayoutDarkAdvertiseBinding rather than as a plain view. Once built, the holder never changes,
 * and its fields point into the same view tree that getRoot returns.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

/**
 * Every field is non-null by construction, because the only constructor is private and bind calls
 * it only after all lookups succeed.
 */
public final class FragmentFetusSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glHalf;

  @NonNull
  public final LayoutDarkAdvertiseBinding iFetusSizeAds;

  @NonNull
  public final AppCompatImageView ivFetusSize;

  @NonNull
  public final AppCompatImageView ivFetusSizeLeft;

  @NonNull
  public final AppCompatImageView ivFetusSizeRight;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final Toolbar tbFetusSize;

  @NonNull
  public final AppCompatTextView tvFetusSize;

  @NonNull
  public final AppCompatTextView tvFetusSizeHeight;

  @NonNull
  public final AppCompatTextView tvFetusSizeHeightUnit;

  @NonNull
  public final AppCompatTextView tvFetusSizeHeightValue;

  @NonNull
  public final AppCompatTextView tvFetusSizeWeek;

  @NonNull
  public final AppCompatTextView tvFetusSizeWeight;

  @NonNull
  public final AppCompatTextView tvFetusSizeWeightUnit;

  @NonNull
  public final AppCompatTextView tvFetusSizeWeightValue;

  @NonNull
  public final View vSeparator;

  /**
   * Only stores references; all checking of presence and type is left to bind.
   */
  private FragmentFetusSizeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glHalf,
      @NonNull LayoutDarkAdvertiseBinding iFetusSizeAds, @NonNull AppCompatImageView ivFetusSize,
      @NonNull AppCompatImageView ivFetusSizeLeft, @NonNull AppCompatImageView ivFetusSizeRight,
      @NonNull AppCompatImageView ivInfo, @NonNull Toolbar tbFetusSize,
      @NonNull AppCompatTextView tvFetusSize, @NonNull AppCompatTextView tvFetusSizeHeight,
      @NonNull AppCompatTextView tvFetusSizeHeightUnit,
      @NonNull AppCompatTextView tvFetusSizeHeightValue,
      @NonNull AppCompatTextView tvFetusSizeWeek, @NonNull AppCompatTextView tvFetusSizeWeight,
      @NonNull AppCompatTextView tvFetusSizeWeightUnit,
      @NonNull AppCompatTextView tvFetusSizeWeightValue, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.glHalf = glHalf;
    this.iFetusSizeAds = iFetusSizeAds;
    this.ivFetusSize = ivFetusSize;
    this.ivFetusSizeLeft = ivFetusSizeLeft;
    this.ivFetusSizeRight = ivFetusSizeRight;
    this.ivInfo = ivInfo;
    this.tbFetusSize = tbFetusSize;
    this.tvFetusSize = tvFetusSize;
    this.tvFetusSizeHeight = tvFetusSizeHeight;
    this.tvFetusSizeHeightUnit = tvFetusSizeHeightUnit;
    this.tvFetusSizeHeightValue = tvFetusSizeHeightValue;
    this.tvFetusSizeWeek = tvFetusSizeWeek;
    this.tvFetusSizeWeight = tvFetusSizeWeight;
    this.tvFetusSizeWeightUnit = tvFetusSizeWeightUnit;
    this.tvFetusSizeWeightValue = tvFetusSizeWeightValue;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFetusSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFetusSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so the root's layout attributes are resolved against it,
    // but attach is always false here; the addView below does the attaching, so it happens once
    // and only when requested.
    View root = inflater.inflate(R.layout.fragment_fetus_size, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFetusSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the resource id being tried, so after a break it names exactly the absent
    // view; if every view up to tv_fetus_size_height is found but that one is not, the message
    // ends with that entry's resource name.
    missingId: {
      id = R.id.gl_half;
      // findChildViewById searches below rootView, not rootView itself, so every required view
      // here must be a descendant of the root.
      Guideline glHalf = ViewBindings.findChildViewById(rootView, id);
      if (glHalf == null) {
        break missingId;
      }

      id = R.id.i_fetus_size_ads;
      View iFetusSizeAds = ViewBindings.findChildViewById(rootView, id);
      if (iFetusSizeAds == null) {
        break missingId;
      }
      // The included root is handed on at once; anything LayoutDarkAdvertiseBinding.bind throws
      // leaves this method unchanged, before the remaining ids are checked.
      LayoutDarkAdvertiseBinding binding_iFetusSizeAds = LayoutDarkAdvertiseBinding.bind(iFetusSizeAds);

      id = R.id.iv_fetus_size;
      AppCompatImageView ivFetusSize = ViewBindings.findChildViewById(rootView, id);
      if (ivFetusSize == null) {
        break missingId;
      }

      id = R.id.iv_fetus_size_left;
      AppCompatImageView ivFetusSizeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFetusSizeLeft == null) {
        break missingId;
      }

      id = R.id.iv_fetus_size_right;
      AppCompatImageView ivFetusSizeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFetusSizeRight == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tb_fetus_size;
      Toolbar tbFetusSize = ViewBindings.findChildViewById(rootView, id);
      if (tbFetusSize == null) {
        break missingId;
      }

      id = R.id.tv_fetus_size;
      AppCompatTextView tvFetusSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusSize == null) {
        break missingId;
      }

      id = R.id.tv_fetus_size_height;
      AppCompatTextView tvFetusSizeHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusSizeHeight == null) {
        break missingId;
      }

      id = R.id.tv_fetus_size_height_unit;
      AppCompatTextView tvFetusSizeHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusSizeHeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_fetus_size_height_value;
      AppCompatTextView tvFetusSizeHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusSizeHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_fetus_size_week;
      AppCompatTextView tvFetusSizeWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusSizeWeek == null) {
        break missingId;
      }

      id = R.id.tv_fetus_size_weight;
      AppCompatTextView tvFetusSizeWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusSizeWeight == null) {
        break missingId;
      }

      id = R.id.tv_fetus_size_weight_unit;
      AppCompatTextView tvFetusSizeWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusSizeWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_fetus_size_weight_value;
      AppCompatTextView tvFetusSizeWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusSizeWeightValue == null) {
        break missingId;
      }

      id = R.id.v_separator;
      // Looked up as a plain View, so any widget with this id satisfies it, while the typed
      // lookups above need the found view to be assignable to the declared type.
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument passed is non-null.
      return new FragmentFetusSizeBinding((ConstraintLayout) rootView, glHalf, binding_iFetusSizeAds,
          ivFetusSize, ivFetusSizeLeft, ivFetusSizeRight, ivInfo, tbFetusSize, tvFetusSize,
          tvFetusSizeHeight, tvFetusSizeHeightUnit, tvFetusSizeHeightValue, tvFetusSizeWeek,
          tvFetusSizeWeight, tvFetusSizeWeightUnit, tvFetusSizeWeightValue, vSeparator);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
