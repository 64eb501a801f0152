/*
 * Declares the typed binding for the activity_breastpump layout: its public final fields hold the
 * layout's views and the bindings of its included layouts, and its static factories create an
 * instance. The short factories add DataBindingUtil.getDefaultComponent() and call the
 * component-taking overloads. Those pass R.layout.activity_breastpump to
 * ViewDataBinding.inflateInternal or to bind. ActivityBreastpumpBindingImpl finds the views in the
 * inflated tree and hands them to the constructor.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.norleria.ibibottle.IBIBottlePicker;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ui.R;

public abstract class ActivityBreastpumpBinding extends ViewDataBinding {
  @NonNull
  public final IBIButton addLeftButton;

  @NonNull
  public final IBIButton addRightButton;

  @NonNull
  public final IBIBottlePicker bottlePicker;

  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final BottomsheetBreastpumpLayoutBinding incBottomsheet;

  @NonNull
  public final ScrollView mainScrollview;

  @NonNull
  public final FragmentContainerView toolbarContainer;

  /**
   * Receives views already located in the inflated tree; _localFieldCount tells the base class how
   * many observable slots to keep, and the subclass passes 1 for the included bottom sheet
   * binding.
   */
  protected ActivityBreastpumpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IBIButton addLeftButton, IBIButton addRightButton, IBIBottlePicker bottlePicker,
      LayoutDarkAdvertiseBinding iAds, BottomsheetBreastpumpLayoutBinding incBottomsheet,
      ScrollView mainScrollview, FragmentContainerView toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLeftButton = addLeftButton;
    this.addRightButton = addRightButton;
    this.bottlePicker = bottlePicker;
    this.iAds = iAds;
    this.incBottomsheet = incBottomsheet;
    this.mainScrollview = mainScrollview;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static ActivityBreastpumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreastpumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so the layout id passed here fixes which layout the fields
    // describe.
    return ViewDataBinding.<ActivityBreastpumpBinding>inflateInternal(inflater, R.layout.activity_breastpump, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBreastpumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreastpumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityBreastpumpBinding>inflateInternal(inflater, R.layout.activity_breastpump, null, false, component);
  }

  public static ActivityBreastpumpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBreastpumpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library builds for this layout id is an
    // ActivityBreastpumpBinding, so view must come from activity_breastpump.
    return (ActivityBreastpumpBinding)bind(component, view, R.layout.activity_breastpump);
  }
}
