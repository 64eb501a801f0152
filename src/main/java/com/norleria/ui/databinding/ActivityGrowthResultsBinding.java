/*
 * Declares the typed handle for the activity_growth_results layout. Final fields expose the items
 * RecyclerView, the toolbar container and four included bottom-sheet bindings, which are entry and
 * preview variants for height and for weight. It declares no layout variables, so callers use it
 * only to reach these views after getting it through inflate or bind, which all pass
 * R.layout.activity_growth_results to the layout-binding machinery.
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
 * Every field is assigned once in the constructor from views the concrete subclass supplies, and
 * each is annotated NonNull for callers.
 */
public abstract class ActivityGrowthResultsBinding extends ViewDataBinding {
  @NonNull
  public final BottomsheetHeightLayoutBinding heightIncBottomsheet;

  @NonNull
  public final BottomsheetHeightPreviewLayoutBinding heightIncPreviewBottomsheet;

  @NonNull
  public final RecyclerView itemsRecyclerview;

  @NonNull
  public final FragmentContainerView toolbarContainer;

  @NonNull
  public final BottomsheetWeightLayoutBinding weightIncBottomsheet;

  @NonNull
  public final BottomsheetWeightPreviewLayoutBinding weightIncPreviewBottomsheet;

  /**
   * _localFieldCount is passed straight to the base class, which sizes its observable slots by it.
   */
  protected ActivityGrowthResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomsheetHeightLayoutBinding heightIncBottomsheet,
      BottomsheetHeightPreviewLayoutBinding heightIncPreviewBottomsheet,
      RecyclerView itemsRecyclerview, FragmentContainerView toolbarContainer,
      BottomsheetWeightLayoutBinding weightIncBottomsheet,
      BottomsheetWeightPreviewLayoutBinding weightIncPreviewBottomsheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heightIncBottomsheet = heightIncBottomsheet;
    this.heightIncPreviewBottomsheet = heightIncPreviewBottomsheet;
    this.itemsRecyclerview = itemsRecyclerview;
    this.toolbarContainer = toolbarContainer;
    this.weightIncBottomsheet = weightIncBottomsheet;
    this.weightIncPreviewBottomsheet = weightIncPreviewBottomsheet;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view stays
   * detached.
   */
  @NonNull
  public static ActivityGrowthResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrowthResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGrowthResultsBinding>inflateInternal(inflater, R.layout.activity_growth_results, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGrowthResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated path takes an explicit binding component and inflates without a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityGrowthResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGrowthResultsBinding>inflateInternal(inflater, R.layout.activity_growth_results, null, false, component);
  }

  public static ActivityGrowthResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_growth_results layout, because the result is cast to
   * this type.
   */
  @Deprecated
  public static ActivityGrowthResultsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGrowthResultsBinding)bind(component, view, R.layout.activity_growth_results);
  }
}
