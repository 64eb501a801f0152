/*
 * Declares the typed view fields and the inflate and bind entry points for the nappy results
 * layout, which holds two included bottom sheets, a RecyclerView and a toolbar container. Every
 * factory ends in the data binding library with R.layout.activity_nappy_results and returns a
 * concrete subclass behind this abstract type.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norleria.ui.R;

public abstract class ActivityNappyResultsBinding extends ViewDataBinding {
  @NonNull
  public final BottomsheetNappyLayoutBinding incBottomsheet;

  @NonNull
  public final BottomsheetNappyPreviewLayoutBinding incPreviewBottomsheet;

  @NonNull
  public final RecyclerView itemsRecyclerview;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView toolbarContainer;

  /**
   * Takes the views that are already located. The local field count tells the base class how many
   * observable slots the subclass will register.
   */
  protected ActivityNappyResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomsheetNappyLayoutBinding incBottomsheet,
      BottomsheetNappyPreviewLayoutBinding incPreviewBottomsheet,
      RecyclerView itemsRecyclerview, androidx.fragment.app.FragmentContainerView toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incBottomsheet = incBottomsheet;
    this.incPreviewBottomsheet = incPreviewBottomsheet;
    this.itemsRecyclerview = itemsRecyclerview;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static ActivityNappyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so any component set through DataBindingUtil applies
    // here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNappyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNappyResultsBinding>inflateInternal(inflater, R.layout.activity_nappy_results, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNappyResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNappyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityNappyResultsBinding>inflateInternal(inflater, R.layout.activity_nappy_results, null, false, component);
  }

  public static ActivityNappyResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNappyResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The cast expects the view to come from activity_nappy_results.
    return (ActivityNappyResultsBinding)bind(component, view, R.layout.activity_nappy_results);
  }
}
