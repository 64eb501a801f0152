/*
 * Declares the typed binding for the activity_food layout: fields for its buttons, image views,
 * header, included advert and bottom sheet bindings, and a bindable FoodViewModel variable. The
 * short inflate and bind factories add DataBindingUtil.getDefaultComponent() and call the
 * component-taking overloads. Those pass R.layout.activity_food to ViewDataBinding.inflateInternal
 * or bind. A subclass fills the fields and implements setViewmodel, which is how a view model
 * reaches the layout's expressions.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.norleria.business.logic.tools.baby.FoodViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ui.R;

public abstract class ActivityFoodBinding extends ViewDataBinding {
  @NonNull
  public final IBIButton addButton;

  @NonNull
  public final ImageView fishImageview;

  @NonNull
  public final IBIButton foodButton;

  @NonNull
  public final ImageView fruitImageview;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final BottomsheetFoodLayoutBinding incBottomsheet;

  @NonNull
  public final ImageView meatImageview;

  @NonNull
  public final IBIButton snackButton;

  @NonNull
  public final FragmentContainerView toolbarContainer;

  @NonNull
  public final ImageView vegetableImageview;

  /**
   * Holds the current view model; getViewmodel reads it directly, and it stays null until
   * setViewmodel is called.
   */
  @Bindable
  protected FoodViewModel mViewmodel;

  /**
   * Receives views already found in the inflated tree; _localFieldCount sets how many observable
   * slots the base class tracks.
   */
  protected ActivityFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IBIButton addButton, ImageView fishImageview, IBIButton foodButton, ImageView fruitImageview,
      LinearLayout headerLayout, LayoutDarkAdvertiseBinding iAds,
      BottomsheetFoodLayoutBinding incBottomsheet, ImageView meatImageview, IBIButton snackButton,
      FragmentContainerView toolbarContainer, ImageView vegetableImageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.fishImageview = fishImageview;
    this.foodButton = foodButton;
    this.fruitImageview = fruitImageview;
    this.headerLayout = headerLayout;
    this.iAds = iAds;
    this.incBottomsheet = incBottomsheet;
    this.meatImageview = meatImageview;
    this.snackButton = snackButton;
    this.toolbarContainer = toolbarContainer;
    this.vegetableImageview = vegetableImageview;
  }

  /**
   * Abstract so the subclass can store the model and schedule a rebind of the expressions that use
   * it.
   */
  public abstract void setViewmodel(@Nullable FoodViewModel viewmodel);

  @Nullable
  public FoodViewModel getViewmodel() {
    // Returns the stored model without copying; null before any setViewmodel call.
    return mViewmodel;
  }

  @NonNull
  public static ActivityFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so the layout id passed here fixes which layout the fields
    // describe.
    return ViewDataBinding.<ActivityFoodBinding>inflateInternal(inflater, R.layout.activity_food, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityFoodBinding>inflateInternal(inflater, R.layout.activity_food, null, false, component);
  }

  public static ActivityFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to an activity_food layout, whose binding for that id is
    // of this type.
    return (ActivityFoodBinding)bind(component, view, R.layout.activity_food);
  }
}
