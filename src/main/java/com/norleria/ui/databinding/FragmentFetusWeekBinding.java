/*
 * Binds the fetus-week screen layout, whose root is a MotionLayout, to a holder of typed
 * references for its required children. inflate creates the tree and hands it to bind. bind
 * resolves each id in a fixed order and either builds the holder or throws, naming the first
 * absent id. The root is exposed twice, through getRoot() and through mlRoot, and both are the
 * same object.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.numberpicker.NumberPicker;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentFetusWeekBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImButton btFetusWeekOpen3d;

  /**
   * Nested binding for the included advertising layout, built in bind from the include's root
   * view.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iFetusWeekAd;

  @NonNull
  public final AppCompatImageView ivFetusWeekImage;

  /**
   * Not looked up by id: it is the root itself, so it always equals rootView.
   */
  @NonNull
  public final MotionLayout mlRoot;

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

  private FragmentFetusWeekBinding(@NonNull MotionLayout rootView,
      @NonNull ImButton btFetusWeekOpen3d, @NonNull LayoutDarkAdvertiseBinding iFetusWeekAd,
      @NonNull AppCompatImageView ivFetusWeekImage, @NonNull MotionLayout mlRoot,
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
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFetusWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller attaches getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFetusWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the addView below is the only attach and runs only when requested;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_fetus_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFetusWeekBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On any break, id names the missing view; if np_fetus_week_number is absent, for example, the
    // exception reports its resource name and the later ids are never checked.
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
      // Exceptions from the nested bind propagate unchanged, ahead of the checks that follow.
      LayoutDarkAdvertiseBinding binding_iFetusWeekAd = LayoutDarkAdvertiseBinding.bind(iFetusWeekAd);

      id = R.id.iv_fetus_week_image;
      AppCompatImageView ivFetusWeekImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFetusWeekImage == null) {
        break missingId;
      }

      // The root is cast instead of searched, because findChildViewById only looks at descendants
      // of rootView and would never return it; a root that is not a MotionLayout fails here with
      // ClassCastException.
      MotionLayout mlRoot = (MotionLayout) rootView;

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

      return new FragmentFetusWeekBinding((MotionLayout) rootView, btFetusWeekOpen3d,
          binding_iFetusWeekAd, ivFetusWeekImage, mlRoot, npFetusWeekNumber, svFetusWeek,
          tbFetusWeek, tvFetusWeek, tvFetusWeekText);
    }
    // getResourceName gives package:type/entry, so the message shows a readable name rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
