/*
 * Declares the typed view holder for the teeth layout. It holds the dental arch view, the add and
 * arch selector buttons, the header and shadow views, the toolbar container, the included teeth
 * bottom sheet and advert bindings, and a bindable slot for the teeth view model. Subclasses
 * implement setViewmodel, storing the model in the protected field that getViewmodel returns. All
 * inflate and bind overloads reach the library routine with the activity_teeth layout, using the
 * default component when the caller supplies none.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.norleria.business.logic.tools.baby.TeethViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibidentalarch.IBIDentalArch;
import com.norleria.ui.R;

/**
 * Abstract binding super class for the teeth screen
 * @property addButton Add button
 * @property dentalarch Dental arch for teeth indicating
 * @property headerLayout Header wrapper layout
 * @property incBottomsheet Teeth bottom sheet bind
 * @property lowerArchButton Lower arch type indicating button
 * @property shadowView Shadow view
 * @property toolbarContainer Bind for toolbar stub container
 * @property upperArchButton Upper arch type indicating button
 * @property viewmodel Teeth indicating view model
 */
public abstract class ActivityTeethBinding extends ViewDataBinding {
  @NonNull
  public final IBIButton addButton;

  @NonNull
  public final IBIDentalArch dentalarch;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Binding of the advert layout shown on this screen.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final BottomsheetTeethLayoutBinding incBottomsheet;

  @NonNull
  public final IBIButton lowerArchButton;

  @NonNull
  public final FrameLayout shadowView;

  @NonNull
  public final FragmentContainerView toolbarContainer;

  @NonNull
  public final IBIButton upperArchButton;

  /**
   * Written by the subclass's setViewmodel; being bindable gives the model an id the subclass can
   * accept in setVariable.
   */
  @Bindable
  protected TeethViewModel mViewmodel;

  /**
   * Receives each located view or included binding in parameter order, plus the number of
   * observable slots the subclass tracks.
   */
  protected ActivityTeethBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IBIButton addButton, IBIDentalArch dentalarch, LinearLayout headerLayout,
      LayoutDarkAdvertiseBinding iAds, BottomsheetTeethLayoutBinding incBottomsheet,
      IBIButton lowerArchButton, FrameLayout shadowView, FragmentContainerView toolbarContainer,
      IBIButton upperArchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.dentalarch = dentalarch;
    this.headerLayout = headerLayout;
    this.iAds = iAds;
    this.incBottomsheet = incBottomsheet;
    this.lowerArchButton = lowerArchButton;
    this.shadowView = shadowView;
    this.toolbarContainer = toolbarContainer;
    this.upperArchButton = upperArchButton;
  }

  /**
   * The implementation decides how the model reaches the views; null is allowed by the annotation.
   */
  public abstract void setViewmodel(@Nullable TeethViewModel viewmodel);

  @Nullable
  public TeethViewModel getViewmodel() {
    // Returns null until a model has been set.
    return mViewmodel;
  }

  @NonNull
  public static ActivityTeethBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; when attachToRoot is false, the
    // root only supplies layout parameters and the hierarchy stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTeethBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeethBinding>inflateInternal(inflater, R.layout.activity_teeth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeethBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the hierarchy is detached and receives no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTeethBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeethBinding>inflateInternal(inflater, R.layout.activity_teeth, null, false, component);
  }

  /**
   * The view is expected to be the root of an activity_teeth hierarchy.
   */
  public static ActivityTeethBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityTeethBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, so binding a view from another layout fails here.
    return (ActivityTeethBinding)bind(component, view, R.layout.activity_teeth);
  }
}
