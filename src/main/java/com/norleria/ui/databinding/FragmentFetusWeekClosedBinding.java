/*
 * Binds the closed variant of the fetus-week layout to a holder of typed references, with the same
 * members and lookup order as FragmentFetusWeekBinding but a ConstraintLayout root. inflate builds
 * the tree from fragment_fetus_week_closed and passes it to bind. bind resolves each required id
 * in turn and either constructs the holder or throws, naming the first absent one. getRoot() and
 * mlRoot refer to the same root object.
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

public final class FragmentFetusWeekClosedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btFetusWeekOpen3d;

  /**
   * Holds the nested binding for the included advertising block rather than its view.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iFetusWeekAd;

  @NonNull
  public final AppCompatImageView ivFetusWeekImage;

  /**
   * Identical to rootView and typed as ConstraintLayout, unlike the same-named field of
   * FragmentFetusWeekBinding, which is a MotionLayout.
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

  private FragmentFetusWeekClosedBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFetusWeekClosedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFetusWeekClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so attaching happens at most once, through the addView below; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fetus_week_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFetusWeekClosedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup so that, after a break, it identifies the first view not
    // found; a missing tv_fetus_week_text, for example, yields a message with that entry's
    // resource name after all other views passed.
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
      // Bound right after its view is found, so an exception from the nested binding surfaces
      // before the image lookup.
      LayoutDarkAdvertiseBinding binding_iFetusWeekAd = LayoutDarkAdvertiseBinding.bind(iFetusWeekAd);

      id = R.id.iv_fetus_week_image;
      AppCompatImageView ivFetusWeekImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFetusWeekImage == null) {
        break missingId;
      }

      // Taken by cast, not by id, since findChildViewById searches only the root's descendants.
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

      // Reached only if every lookup returned non-null, which is what lets every field be declared
      // @NonNull.
      return new FragmentFetusWeekClosedBinding((ConstraintLayout) rootView, btFetusWeekOpen3d,
          binding_iFetusWeekAd, ivFetusWeekImage, mlRoot, npFetusWeekNumber, svFetusWeek,
          tbFetusWeek, tvFetusWeek, tvFetusWeekText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
