/*
 * Binds the open variant of the fetus-week layout, inflated from fragment_fetus_week_open, to a
 * fixed set of typed view references with a ConstraintLayout root. Its members, lookup order and
 * failure message match FragmentFetusWeekClosedBinding, and only the layout resource differs. bind
 * is the single place where views are resolved, and both inflate overloads end in it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.numberpicker.NumberPicker;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentFetusWeekOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btFetusWeekOpen3d;

  @NonNull
  public final LayoutDarkAdvertiseBinding iFetusWeekAd;

  @NonNull
  public final AppCompatImageView ivFetusWeekImage;

  /**
   * Same object as rootView; bind gets it by casting the root, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout mlRoot;

  @NonNull
  public final NumberPicker npFetusWeekNumber;

  @NonNull
  public final ImNestedScrollView svFetusWeek;

  @NonNull
  public final Toolbar tbFetusWeek;

  @NonNull
  public final AppCompatTextView tvFetusWeek;

  @NonNull
  public final AppCompatTextView tvFetusWeekText;

  /**
   * Only reachable from bind, so every argument is known to be non-null and no checks are repeated
   * here.
   */
  private FragmentFetusWeekOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btFetusWeekOpen3d, @NonNull LayoutDarkAdvertiseBinding iFetusWeekAd,
      @NonNull AppCompatImageView ivFetusWeekImage, @NonNull ConstraintLayout mlRoot,
      @NonNull NumberPicker npFetusWeekNumber, @NonNull ImNestedScrollView svFetusWeek,
      @NonNull Toolbar tbFetusWeek, @NonNull AppCompatTextView tvFetusWeek,
      @NonNull AppCompatTextView tvFetusWeekText) {
    this.rootView = rootView;
    this.btFetusWeekOpen3d = btFetusWeekOpen3d;
    this.iFetusWeekAd = iFetusWeekAd;
    this.ivFetusWeekImage = ivFetusWeekImage;
    this.mlRoot = mlRoot;
    this.npFetusWeekNumber = npFetusWeekNumber;
    this.svFetusWeek = svFetusWeek;
    this.tbFetusWeek = tbFetusWeek;
    this.tvFetusWeek = tvFetusWeek;
    this.tvFetusWeekText = tvFetusWeekText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFetusWeekOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller places getRoot() into a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFetusWeekOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params; attaching is left to the addView below,
    // so it occurs once and only on request.
    View root = inflater.inflate(R.layout.fragment_fetus_week_open, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFetusWeekOpenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break carries the id of the first absent view; with
    // bt_fetus_week_open_3d missing, for instance, nothing else is checked and the message names
    // that entry.
    missingId: {
      id = R.id.bt_fetus_week_open_3d;
      ImButton btFetusWeekOpen3d = ViewBindings.findChildViewById(rootView, id);
      if (btFetusWeekOpen3d == null) {
        break missingId;
      }

      id = R.id.i_fetus_week_ad;
      View iFetusWeekAd = ViewBindings.findChildViewById(rootView, id);
      if (iFetusWeekAd == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates as is and ends this lookup sequence.
      LayoutDarkAdvertiseBinding binding_iFetusWeekAd = LayoutDarkAdvertiseBinding.bind(iFetusWeekAd);

      id = R.id.iv_fetus_week_image;
      AppCompatImageView ivFetusWeekImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFetusWeekImage == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the root is cast; a root of another
      // type throws ClassCastException.
      ConstraintLayout mlRoot = (ConstraintLayout) rootView;

      id = R.id.np_fetus_week_number;
      NumberPicker npFetusWeekNumber = ViewBindings.findChildViewById(rootView, id);
      if (npFetusWeekNumber == null) {
        break missingId;
      }

      id = R.id.sv_fetus_week;
      ImNestedScrollView svFetusWeek = ViewBindings.findChildViewById(rootView, id);
      if (svFetusWeek == null) {
        break missingId;
      }

      id = R.id.tb_fetus_week;
      Toolbar tbFetusWeek = ViewBindings.findChildViewById(rootView, id);
      if (tbFetusWeek == null) {
        break missingId;
      }

      id = R.id.tv_fetus_week;
      AppCompatTextView tvFetusWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusWeek == null) {
        break missingId;
      }

      id = R.id.tv_fetus_week_text;
      AppCompatTextView tvFetusWeekText = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusWeekText == null) {
        break missingId;
      }

      return new FragmentFetusWeekOpenBinding((ConstraintLayout) rootView, btFetusWeekOpen3d,
          binding_iFetusWeekAd, ivFetusWeekImage, mlRoot, npFetusWeekNumber, svFetusWeek,
          tbFetusWeek, tvFetusWeek, tvFetusWeekText);
    }
    // Converts the id to its package:type/entry name so the exception identifies the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
