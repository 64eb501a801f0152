/*
 * Declares the binding for the activity_teeth_results layout, exposing its two included
 * bottom-sheet bindings, the items RecyclerView and the toolbar container. Static factories
 * inflate that layout or bind an already inflated view, and they return a concrete subclass that
 * fills these final fields.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norleria.ui.R;

public abstract class ActivityTeethResultsBinding extends ViewDataBinding {

    @NonNull
    public final com.norleria.ui.databinding.BottomsheetTeethLayoutBinding incBottomsheet;
    @NonNull
    public final com.norleria.ui.databinding.BottomsheetTeethPreviewLayoutBinding incPreviewBottomsheet;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemsRecyclerview;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView toolbarContainer;

    /**
     * Subclasses pass the number of observed local fields and the views found in the layout; the
     * fields are set once here.
     */
    protected ActivityTeethResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.norleria.ui.databinding.BottomsheetTeethLayoutBinding incBottomsheet
        , com.norleria.ui.databinding.BottomsheetTeethPreviewLayoutBinding incPreviewBottomsheet
        , androidx.recyclerview.widget.RecyclerView itemsRecyclerview
        , androidx.fragment.app.FragmentContainerView toolbarContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.incBottomsheet = incBottomsheet;
        this.incPreviewBottomsheet = incPreviewBottomsheet;
        this.itemsRecyclerview = itemsRecyclerview;
        this.toolbarContainer = toolbarContainer;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityTeethResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTeethResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTeethResultsBinding>inflateInternal(inflater, R.layout.activity_teeth_results, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ActivityTeethResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTeethResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTeethResultsBinding>inflateInternal(inflater, R.layout.activity_teeth_results, null, false, component);
    }
    /**
     * Binds a view already inflated from activity_teeth_results, using the default component.
     */
    @NonNull
    public static ActivityTeethResultsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTeethResultsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the matching binding class, and the cast relies on the view coming
        // from activity_teeth_results.
        return (ActivityTeethResultsBinding)bind(component, view, R.layout.activity_teeth_results);
    }
}
