/*
 * Binds the pregnancy fragment layout, whose root is a SlidingPanelLayout, to typed final fields.
 * Both inflate overloads inflate R.layout.fragment_pregnancy and pass its root to bind. bind
 * checks each required id in turn. It wraps two included layouts in their own bindings
 * (LayoutLightAdvertiseBinding and LayoutBottomPregnancyMenuBinding), reuses the root itself as
 * splPregnancy, and builds the instance only when every lookup succeeds. A missing id throws,
 * named by its resource name, so a returned binding never holds a null field.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norleria.ui.R;
import com.norleria.ui.views.slidingpanel.SlidingPanelLayout;

public final class FragmentPregnancyBinding implements ViewBinding {
  @NonNull
  private final SlidingPanelLayout rootView;

  @NonNull
  public final Guideline gMiddle;

  /**
   * A nested binding over the view with id i_bottom_ads; its own fields expose that included
   * layout's children.
   */
  @NonNull
  public final LayoutLightAdvertiseBinding iBottomAds;

  /**
   * A second nested binding, built from the view with id i_bottom_menu after the ads include has
   * been bound.
   */
  @NonNull
  public final LayoutBottomPregnancyMenuBinding iBottomMenu;

  /**
   * The same object as rootView; bind fills it by casting the root rather than searching for it.
   */
  @NonNull
  public final SlidingPanelLayout splPregnancy;

  @NonNull
  public final Toolbar tbPregnancy;

  @NonNull
  public final AppCompatTextView tvChildName;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvPregnancyMonth;

  @NonNull
  public final AppCompatTextView tvPregnancyWeeksDays;

  @NonNull
  public final View vMenuBottom;

  @NonNull
  public final View vMenuTop;

  @NonNull
  public final ViewPager2 vpChild;

  private FragmentPregnancyBinding(@NonNull SlidingPanelLayout rootView,
      @NonNull Guideline gMiddle, @NonNull LayoutLightAdvertiseBinding iBottomAds,
      @NonNull LayoutBottomPregnancyMenuBinding iBottomMenu,
      @NonNull SlidingPanelLayout splPregnancy, @NonNull Toolbar tbPregnancy,
      @NonNull AppCompatTextView tvChildName, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvPregnancyMonth, @NonNull AppCompatTextView tvPregnancyWeeksDays,
      @NonNull View vMenuBottom, @NonNull View vMenuTop, @NonNull ViewPager2 vpChild) {
    this.rootView = rootView;
    this.gMiddle = gMiddle;
    this.iBottomAds = iBottomAds;
    this.iBottomMenu = iBottomMenu;
    this.splPregnancy = splPregnancy;
    this.tbPregnancy = tbPregnancy;
    this.tvChildName = tvChildName;
    this.tvEdit = tvEdit;
    this.tvPregnancyMonth = tvPregnancyMonth;
    this.tvPregnancyWeeksDays = tvPregnancyWeeksDays;
    this.vMenuBottom = vMenuBottom;
    this.vMenuTop = vMenuTop;
    this.vpChild = vpChild;
  }

  @Override
  @NonNull
  public SlidingPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the inflated root has no parent-derived layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflate call and is done below with addView; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pregnancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPregnancyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Any null lookup breaks to the throw below; the block always ends in a return, so the throw
    // runs only after a break.
    missingId: {
      id = R.id.g_middle;
      // A Guideline is a View inside a ConstraintLayout, so it is found by id like any visible
      // child and must be present.
      Guideline gMiddle = ViewBindings.findChildViewById(rootView, id);
      if (gMiddle == null) {
        break missingId;
      }

      id = R.id.i_bottom_ads;
      View iBottomAds = ViewBindings.findChildViewById(rootView, id);
      if (iBottomAds == null) {
        break missingId;
      }
      // If this include is missing, the method fails before the menu include is even searched, so
      // the error names i_bottom_ads.
      LayoutLightAdvertiseBinding binding_iBottomAds = LayoutLightAdvertiseBinding.bind(iBottomAds);

      id = R.id.i_bottom_menu;
      View iBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (iBottomMenu == null) {
        break missingId;
      }
      LayoutBottomPregnancyMenuBinding binding_iBottomMenu = LayoutBottomPregnancyMenuBinding.bind(iBottomMenu);

      // The root is cast here, before the remaining lookups, so a root that is not a
      // SlidingPanelLayout throws ClassCastException even when later views would also be missing.
      SlidingPanelLayout splPregnancy = (SlidingPanelLayout) rootView;

      id = R.id.tb_pregnancy;
      Toolbar tbPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (tbPregnancy == null) {
        break missingId;
      }

      id = R.id.tv_child_name;
      AppCompatTextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_month;
      AppCompatTextView tvPregnancyMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyMonth == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_weeks_days;
      AppCompatTextView tvPregnancyWeeksDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyWeeksDays == null) {
        break missingId;
      }

      id = R.id.v_menu_bottom;
      View vMenuBottom = ViewBindings.findChildViewById(rootView, id);
      if (vMenuBottom == null) {
        break missingId;
      }

      id = R.id.v_menu_top;
      View vMenuTop = ViewBindings.findChildViewById(rootView, id);
      if (vMenuTop == null) {
        break missingId;
      }

      id = R.id.vp_child;
      // Last lookup; a null here reports vp_child only because every earlier view was found.
      ViewPager2 vpChild = ViewBindings.findChildViewById(rootView, id);
      if (vpChild == null) {
        break missingId;
      }

      // Every local is non-null at this point; rootView and splPregnancy are passed as the same
      // object.
      return new FragmentPregnancyBinding((SlidingPanelLayout) rootView, gMiddle, binding_iBottomAds,
          binding_iBottomMenu, splPregnancy, tbPregnancy, tvChildName, tvEdit, tvPregnancyMonth,
          tvPregnancyWeeksDays, vMenuBottom, vMenuTop, vpChild);
    }
    // getResourceName maps the id back to its name for the message and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
