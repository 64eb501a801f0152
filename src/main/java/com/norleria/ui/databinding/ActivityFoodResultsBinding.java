/*
 * Declares the typed handle for the activity_food_results layout. It exposes public fields for the
 * two included bottom sheet bindings, the item list and the toolbar container. Static factories
 * either inflate the layout or attach to a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_food_results and casts the result
 * to this type. The overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityFoodResultsBinding extends ViewDataBinding {

    @NonNull
    public final BottomsheetFoodLayoutBinding incBottomsheet;
    @NonNull
    public final BottomsheetFoodPreviewLayoutBinding incPreviewBottomsheet;
    @NonNull
    public final RecyclerView itemsRecyclerview;
    @NonNull
    public final FragmentContainerView toolbarContainer;

    /**
     * Subclasses pass in the views they located and _localFieldCount, the number of observable
     * slots the base class keeps for onFieldChange.
     */
    protected ActivityFoodResultsBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomsheetFoodLayoutBinding incBottomsheet, BottomsheetFoodPreviewLayoutBinding incPreviewBottomsheet, RecyclerView itemsRecyclerview, FragmentContainerView toolbarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.incBottomsheet = incBottomsheet;
        this.incPreviewBottomsheet = incPreviewBottomsheet;
        this.itemsRecyclerview = itemsRecyclerview;
        this.toolbarContainer = toolbarContainer;
    }

    public static ActivityFoodResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFoodResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFoodResultsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_food_results, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the new root is not added to any
     * parent.
     */
    public static ActivityFoodResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFoodResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityFoodResultsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_food_results, null, false, component);
    }

    public static ActivityFoodResultsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFoodResultsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of an activity_food_results layout.
        return (ActivityFoodResultsBinding) bind(component, view, R.layout.activity_food_results);
    }
}
