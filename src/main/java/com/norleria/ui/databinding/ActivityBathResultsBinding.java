/*
 * Typed binding for the activity_bath_results layout: its fields hold two included bottom sheets
 * (the bath sheet and a preview sheet), the items RecyclerView and the toolbar container. It
 * declares no data variables, so callers only inflate or bind it and then work with those views
 * directly. The static inflate and bind overloads pass R.layout.activity_bath_results to the
 * data-binding library, and the short forms use the default binding component.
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

public abstract class ActivityBathResultsBinding extends ViewDataBinding {
  @NonNull
  public final BottomsheetBathLayoutBinding incBottomsheet;

  @NonNull
  public final BottomsheetBathPreviewLayoutBinding incPreviewBottomsheet;

  @NonNull
  public final RecyclerView itemsRecyclerview;

  @NonNull
  public final FragmentContainerView toolbarContainer;

  /**
   * The included bindings arrive already created for their include tags; _localFieldCount is the
   * number of observable sources the subclass tracks.
   */
  protected ActivityBathResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomsheetBathLayoutBinding incBottomsheet,
      BottomsheetBathPreviewLayoutBinding incPreviewBottomsheet, RecyclerView itemsRecyclerview,
      FragmentContainerView toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incBottomsheet = incBottomsheet;
    this.incPreviewBottomsheet = incPreviewBottomsheet;
    this.itemsRecyclerview = itemsRecyclerview;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * attachToRoot true adds the inflated root to root, while false only uses root to build the
   * layout parameters.
   */
  @NonNull
  public static ActivityBathResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBathResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBathResultsBinding>inflateInternal(inflater, R.layout.activity_bath_results, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied to the root view.
   */
  @NonNull
  public static ActivityBathResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBathResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBathResultsBinding>inflateInternal(inflater, R.layout.activity_bath_results, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_bath_results instead of inflating a new one; the
   * cast in the component form assumes that layout.
   */
  @NonNull
  public static ActivityBathResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBathResultsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBathResultsBinding)bind(component, view, R.layout.activity_bath_results);
  }
}
