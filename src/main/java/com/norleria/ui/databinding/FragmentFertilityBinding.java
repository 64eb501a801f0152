/*
 * Binds the main fertility screen layout, whose root is a SlidingPanelLayout, to typed fields.
 * inflate creates the tree from R.layout.fragment_fertility and delegates to bind. bind first
 * binds the two includes, the bottom advertisement and the bottom menu, as nested binding objects,
 * then resolves the remaining views one id at a time. The first absent id ends the search with a
 * NullPointerException that carries its resource name. Only a fully resolved tree reaches the
 * private constructor, so every public field of a binding that exists refers to a view found in
 * that tree. The root is exposed both through getRoot and as splFertility.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.slidingpanel.SlidingPanelLayout;

public final class FragmentFertilityBinding implements ViewBinding {
  @NonNull
  private final SlidingPanelLayout rootView;

  @NonNull
  public final LayoutLightAdvertiseBinding iBottomAds;

  @NonNull
  public final LayoutBottomFertilityMenuBinding iBottomMenu;

  @NonNull
  public final AppCompatImageView ivFertilityAddPeriod;

  @NonNull
  public final AppCompatImageView ivFertilityEffect;

  @NonNull
  public final AppCompatImageView ivFertilityEffectShadow;

  @NonNull
  public final SlidingPanelLayout splFertility;

  @NonNull
  public final Toolbar tbFertility;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvFertilityDay;

  @NonNull
  public final AppCompatTextView tvFertilityInfo1;

  @NonNull
  public final AppCompatTextView tvFertilityInfo2;

  @NonNull
  public final AppCompatTextView tvFertilityWeekDay;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vMenuBottom;

  /**
   * Private because only bind can guarantee its fifteen arguments were each found; the assignments
   * perform no checks of their own.
   */
  private FragmentFertilityBinding(@NonNull SlidingPanelLayout rootView,
      @NonNull LayoutLightAdvertiseBinding iBottomAds,
      @NonNull LayoutBottomFertilityMenuBinding iBottomMenu,
      @NonNull AppCompatImageView ivFertilityAddPeriod,
      @NonNull AppCompatImageView ivFertilityEffect,
      @NonNull AppCompatImageView ivFertilityEffectShadow,
      @NonNull SlidingPanelLayout splFertility, @NonNull Toolbar tbFertility,
      @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvFertilityDay,
      @NonNull AppCompatTextView tvFertilityInfo1, @NonNull AppCompatTextView tvFertilityInfo2,
      @NonNull AppCompatTextView tvFertilityWeekDay, @NonNull AppCompatTextView tvTitle,
      @NonNull View vMenuBottom) {
    this.rootView = rootView;
    this.iBottomAds = iBottomAds;
    this.iBottomMenu = iBottomMenu;
    this.ivFertilityAddPeriod = ivFertilityAddPeriod;
    this.ivFertilityEffect = ivFertilityEffect;
    this.ivFertilityEffectShadow = ivFertilityEffectShadow;
    this.splFertility = splFertility;
    this.tbFertility = tbFertility;
    this.tvEdit = tvEdit;
    this.tvFertilityDay = tvFertilityDay;
    this.tvFertilityInfo1 = tvFertilityInfo1;
    this.tvFertilityInfo2 = tvFertilityInfo2;
    this.tvFertilityWeekDay = tvFertilityWeekDay;
    this.tvTitle = tvTitle;
    this.vMenuBottom = vMenuBottom;
  }

  @Override
  @NonNull
  public SlidingPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFertilityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams come from the root element's layout attributes; use the
    // three-argument form when the destination container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFertilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the call returns the inflated root and not the parent; the
    // parent argument only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_fertility, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFertilityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.i_bottom_ads;
      // Only descendants of rootView are searched; a null result means the layout lacks this
      // include.
      View iBottomAds = ViewBindings.findChildViewById(rootView, id);
      if (iBottomAds == null) {
        break missingId;
      }
      // The include's own required views are checked inside this call, so its failure names an
      // inner id rather than i_bottom_ads.
      LayoutLightAdvertiseBinding binditBottomAds = LayoutLightAdvertiseBinding.bind(iBottomAds);

      id = R.id.i_bottom_menu;
      View iBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (iBottomMenu == null) {
        break missingId;
      }
      LayoutBottomFertilityMenuBinding binditBottomMenu = LayoutBottomFertilityMenuBinding.bind(iBottomMenu);

      id = R.id.iv_fertility_add_period;
      // A view that has this id but another class fails with ClassCastException at this
      // assignment, since the generic lookup is cast here.
      AppCompatImageView ivFertilityAddPeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivFertilityAddPeriod == null) {
        break missingId;
      }

      id = R.id.iv_fertility_effect;
      AppCompatImageView ivFertilityEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivFertilityEffect == null) {
        break missingId;
      }

      id = R.id.iv_fertility_effect_shadow;
      AppCompatImageView ivFertilityEffectShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivFertilityEffectShadow == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which starts at its children, so it is cast
      // directly; a root that is not a SlidingPanelLayout throws ClassCastException between the
      // effect-shadow and toolbar lookups.
      SlidingPanelLayout splFertility = (SlidingPanelLayout) rootView;

      id = R.id.tb_fertility;
      // Toolbar here is the androidx.appcompat class; a framework Toolbar with this id fails the
      // assignment cast.
      Toolbar tbFertility = ViewBindings.findChildViewById(rootView, id);
      if (tbFertility == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_fertility_day;
      AppCompatTextView tvFertilityDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilityDay == null) {
        break missingId;
      }

      id = R.id.tv_fertility_info_1;
      AppCompatTextView tvFertilityInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilityInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_fertility_info_2;
      AppCompatTextView tvFertilityInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilityInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_fertility_week_day;
      AppCompatTextView tvFertilityWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilityWeekDay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_menu_bottom;
      View vMenuBottom = ViewBindings.findChildViewById(rootView, id);
      if (vMenuBottom == null) {
        break missingId;
      }

      // Every required id has been found once execution gets here, and the root cast has already
      // succeeded for splFertility.
      return new FragmentFertilityBinding((SlidingPanelLayout) rootView, binditBottomAds,
          binditBottomMenu, ivFertilityAddPeriod, ivFertilityEffect, ivFertilityEffectShadow,
          splFertility, tbFertility, tvEdit, tvFertilityDay, tvFertilityInfo1, tvFertilityInfo2,
          tvFertilityWeekDay, tvTitle, vMenuBottom);
    }
    // id still holds the value assigned just before the failed lookup. For example, if tv_edit is
    // missing, the earlier lookups have passed and the message ends with id/tv_edit;
    // getResourceName itself throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
