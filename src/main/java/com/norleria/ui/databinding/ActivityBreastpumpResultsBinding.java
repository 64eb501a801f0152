/*
 * Declares the typed binding for the activity_breastpump_results layout, with fields for two
 * included bottom sheet bindings, a RecyclerView and a fragment container. The short inflate and
 * bind factories add DataBindingUtil.getDefaultComponent() and call the component-taking
 * overloads. Those hand R.layout.activity_breastpump_results to ViewDataBinding.inflateInternal or
 * bind. ActivityBreastpumpResultsBindingImpl finds the views in the inflated tree and passes them
 * to the constructor.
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

public abstract class ActivityBreastpumpResultsBinding extends ViewDataBinding {
  @NonNull
  public final BottomsheetBreastpumpLayoutBinding incBottomsheet;

  @NonNull
  public final BottomsheetBreastpumpPreviewLayoutBinding incPreviewBottomsheet;

  @NonNull
  public final RecyclerView itemsRecyclerview;

  @NonNull
  public final FragmentContainerView toolbarContainer;

  /**
   * The subclass passes 2 as _localFieldCount, one observable slot for each included bottom sheet
   * binding.
   */
  protected ActivityBreastpumpResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomsheetBreastpumpLayoutBinding incBottomsheet,
      BottomsheetBreastpumpPreviewLayoutBinding incPreviewBottomsheet,
      RecyclerView itemsRecyclerview, FragmentContainerView toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incBottomsheet = incBottomsheet;
    this.incPreviewBottomsheet = incPreviewBottomsheet;
    this.itemsRecyclerview = itemsRecyclerview;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static ActivityBreastpumpResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreastpumpResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so the layout id passed here fixes which layout the fields
    // describe.
    return ViewDataBinding.<ActivityBreastpumpResultsBinding>inflateInternal(inflater, R.layout.activity_breastpump_results, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBreastpumpResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreastpumpResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityBreastpumpResultsBinding>inflateInternal(inflater, R.layout.activity_breastpump_results, null, false, component);
  }

  public static ActivityBreastpumpResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBreastpumpResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to an activity_breastpump_results layout, since the
    // binding looked up for that id must be of this type.
    return (ActivityBreastpumpResultsBinding)bind(component, view, R.layout.activity_breastpump_results);
  }
}
