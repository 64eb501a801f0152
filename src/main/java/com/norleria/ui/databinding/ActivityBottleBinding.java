/*
 * Declares the typed view handles of the bottle entry screen and the static factories that inflate
 * it or attach to it. Every inflate or bind overload funnels into the data binding library with
 * the activity_bottle layout, and the overloads without a component fill in the default one. The
 * concrete subclass finds the views and supplies them through the protected constructor, which
 * only stores them in final fields.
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

public abstract class ActivityBottleBinding extends ViewDataBinding {
  @NonNull
  public final IBIButton addButton;

  @NonNull
  public final IBIBottlePicker bottlePicker;

  /**
   * This is the only nullable handle. When the advertising view is absent from the inflated layout
   * it stays null, so callers must check it before use.
   */
  @Nullable
  public final LayoutDarkAdvertiseBinding iAds;

  /**
   * A child binding for the included bottom sheet, not a plain view. The subclass keeps it in step
   * with this binding.
   */
  @NonNull
  public final BottomsheetBottleLayoutBinding incBottomsheet;

  @NonNull
  public final ScrollView mainScrollview;

  @NonNull
  public final FragmentContainerView toolbarContainer;

  /**
   * _localFieldCount is the number of observable children the subclass watches. It goes straight
   * to the base class, which sizes its listener table from it.
   */
  protected ActivityBottleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IBIButton addButton, IBIBottlePicker bottlePicker, LayoutDarkAdvertiseBinding iAds,
      BottomsheetBottleLayoutBinding incBottomsheet, ScrollView mainScrollview,
      FragmentContainerView toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.bottlePicker = bottlePicker;
    this.iAds = iAds;
    this.incBottomsheet = incBottomsheet;
    this.mainScrollview = mainScrollview;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static ActivityBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBottleBinding>inflateInternal(inflater, R.layout.activity_bottle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBottleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is detached and has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBottleBinding>inflateInternal(inflater, R.layout.activity_bottle, null, false, component);
  }

  @NonNull
  public static ActivityBottleBinding bind(@NonNull View view) {
    // The view must already be the root of an activity_bottle layout for the library to map it to
    // this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBottleBinding)bind(component, view, R.layout.activity_bottle);
  }
}
