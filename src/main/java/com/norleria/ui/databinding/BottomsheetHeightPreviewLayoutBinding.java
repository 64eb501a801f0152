/*
 * Holds typed references to the views of the bottomsheet_height_preview_layout resource and the
 * HeightViewModel that feeds them. Instances come only from the static inflate and bind factories,
 * which hand the layout id to ViewDataBinding. The concrete subclass maps the views, passes them
 * to the constructor and implements setViewmodel. Views are public final fields, so callers reach
 * them directly after inflation. The view model stays null until setViewmodel is called.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norleria.business.logic.tools.baby.HeightViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.R;

/**
 * Abstract so that the view model setter and the rebinding logic live in the subclass, while this
 * type exposes only views and factories.
 */
public abstract class BottomsheetHeightPreviewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton bottomsheetCloseImagebutton;

    @NonNull
    public final IBIButton bottomsheetEditButton;

    @NonNull
    public final LinearLayout bottomsheetPreviewLayout;

    @NonNull
    public final IBITextField manualDateIbitextfield;

    @NonNull
    public final IBITextField manualValueIbitextfield;

    @NonNull
    public final FrameLayout shadowLayout;

    /**
     * Read back by getViewmodel; only the subclass setter writes it, so it is null right after
     * inflation.
     */
    @Bindable
    protected HeightViewModel mViewmodel;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the subclass passes 3, one
     * slot per LiveData it watches.
     */
    protected BottomsheetHeightPreviewLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageButton bottomsheetCloseImagebutton,
            IBIButton bottomsheetEditButton, LinearLayout bottomsheetPreviewLayout,
            IBITextField manualDateIbitextfield, IBITextField manualValueIbitextfield,
            FrameLayout shadowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
        this.bottomsheetEditButton = bottomsheetEditButton;
        this.bottomsheetPreviewLayout = bottomsheetPreviewLayout;
        this.manualDateIbitextfield = manualDateIbitextfield;
        this.manualValueIbitextfield = manualValueIbitextfield;
        this.shadowLayout = shadowLayout;
    }

    /**
     * Implementations must store the model and schedule a rebind, otherwise the views keep showing
     * the old model's data.
     */
    public abstract void setViewmodel(@Nullable HeightViewModel viewmodel);

    @Nullable
    public HeightViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses the default binding component; the deprecated overload below does the actual inflation.
     */
    @NonNull
    public static BottomsheetHeightPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetHeightPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout resource and builds the binding in one step; attachToRoot has the
        // usual LayoutInflater meaning for root.
        return ViewDataBinding.<BottomsheetHeightPreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_height_preview_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BottomsheetHeightPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout parameters are not resolved against
        // any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetHeightPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false returns the detached layout root.
        return ViewDataBinding.<BottomsheetHeightPreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_height_preview_layout, null, false, component);
    }

    @NonNull
    public static BottomsheetHeightPreviewLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, such as one found in a hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetHeightPreviewLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of bottomsheet_height_preview_layout; the result of the base
        // bind is cast to this type.
        return (BottomsheetHeightPreviewLayoutBinding)bind(component, view, R.layout.bottomsheet_height_preview_layout);
    }
}
