/*
 * Declares the typed view holder for the sleep results layout. It exposes the two included bottom
 * sheet bindings, the results list and the toolbar container as final fields. Static factories
 * build an instance either by inflating the layout or by binding a view that already holds it.
 * Every overload ends in the library's inflate or bind routine with the same layout resource, and
 * uses the default binding component when the caller gives none.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.norleria.ui.R;

/**
 * Abstract binding class for the sleep results screen
 * @property incBottomsheet Sleep statistics bottom sheet binding
 * @property incPreviewBottomsheet Sleep preview bottom sheet binding
 * @property itemsRecyclerview Recycler view bind for list results
 * @property toolbarContainer Toolbar container bind
 */
public abstract class ActivitySleepResultsBinding extends ViewDataBinding {
  @NonNull
  public final BottomsheetSleepLayoutBinding incBottomsheet;

  @NonNull
  public final BottomsheetSleepPreviewLayoutBinding incPreviewBottomsheet;

  @NonNull
  public final RecyclerView itemsRecyclerview;

  @NonNull
  public final FragmentContainerView toolbarContainer;

  /**
   * Subclasses pass the views and included bindings they located, plus the number of observable
   * slots they track, which the base class needs before any change can be routed to them.
   */
  protected ActivitySleepResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomsheetSleepLayoutBinding incBottomsheet,
      BottomsheetSleepPreviewLayoutBinding incPreviewBottomsheet, RecyclerView itemsRecyclerview,
      FragmentContainerView toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incBottomsheet = incBottomsheet;
    this.incPreviewBottomsheet = incPreviewBottomsheet;
    this.itemsRecyclerview = itemsRecyclerview;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static ActivitySleepResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; when attachToRoot is false, the
    // root only supplies layout parameters and the new hierarchy stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySleepResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySleepResultsBinding>inflateInternal(inflater, R.layout.activity_sleep_results, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySleepResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the hierarchy is detached and receives no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySleepResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySleepResultsBinding>inflateInternal(inflater, R.layout.activity_sleep_results, null, false, component);
  }

  /**
   * The view is expected to be the root of an activity_sleep_results hierarchy.
   */
  public static ActivitySleepResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySleepResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, so the view must come from this same layout.
    return (ActivitySleepResultsBinding)bind(component, view, R.layout.activity_sleep_results);
  }
}
