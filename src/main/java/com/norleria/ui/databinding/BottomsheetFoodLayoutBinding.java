/*
 * Abstract binding for a food bottom sheet layout: it keeps references to nine views and the
 * FoodViewModel variable, and a subclass supplies setViewmodel and the rebinding. The static
 * inflate and bind factories all go through ViewDataBinding with the layout id
 * R.layout.bottomsheet_food_layout and cast the result to this type. Each overload without a
 * component argument fills in DataBindingUtil's default component.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BottomsheetFoodLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.norleria.ibibutton.IBIButton bottomsheetCancelButton;
    @NonNull
    public final android.widget.ImageButton bottomsheetCloseImagebutton;
    @NonNull
    public final android.widget.RelativeLayout bottomsheetLayout;
    @NonNull
    public final com.norleria.ibibutton.IBIButton bottomsheetSaveButton;
    @NonNull
    public final android.widget.TextView bottomsheetTitleTextview;
    @NonNull
    public final com.norleria.ibitextfield.IBITextField classIbitextfield;
    @NonNull
    public final com.norleria.ibitextfield.IBITextField manualDateIbitextfield;
    @NonNull
    public final com.norleria.ibitextfield.IBITextField manualTimeIbitextfield;
    @NonNull
    public final com.norleria.ibitextfield.IBITextField typeIbitextfield;
    /**
     * Written only through a subclass's setViewmodel; getViewmodel returns null until then.
     */
    @Bindable
    protected com.norleria.business.logic.tools.baby.FoodViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable sources the subclass watches, passed on so the
     * base class can size its listener slots.
     */
    protected BottomsheetFoodLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.norleria.ibibutton.IBIButton bottomsheetCancelButton
        , android.widget.ImageButton bottomsheetCloseImagebutton
        , android.widget.RelativeLayout bottomsheetLayout
        , com.norleria.ibibutton.IBIButton bottomsheetSaveButton
        , android.widget.TextView bottomsheetTitleTextview
        , com.norleria.ibitextfield.IBITextField classIbitextfield
        , com.norleria.ibitextfield.IBITextField manualDateIbitextfield
        , com.norleria.ibitextfield.IBITextField manualTimeIbitextfield
        , com.norleria.ibitextfield.IBITextField typeIbitextfield
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomsheetCancelButton = bottomsheetCancelButton;
        this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
        this.bottomsheetLayout = bottomsheetLayout;
        this.bottomsheetSaveButton = bottomsheetSaveButton;
        this.bottomsheetTitleTextview = bottomsheetTitleTextview;
        this.classIbitextfield = classIbitextfield;
        this.manualDateIbitextfield = manualDateIbitextfield;
        this.manualTimeIbitextfield = manualTimeIbitextfield;
        this.typeIbitextfield = typeIbitextfield;
    }
    public abstract void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.FoodViewModel viewmodel);
    @Nullable
    public com.norleria.business.logic.tools.baby.FoodViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static BottomsheetFoodLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomsheetFoodLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding registered for this layout extends this class;
        // otherwise it throws ClassCastException.
        return ((BottomsheetFoodLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.norleria.ui.R.layout.bottomsheet_food_layout, root, attachToRoot, component));
    }
    @NonNull
    public static BottomsheetFoodLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomsheetFoodLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so no parent layout params are applied to the
        // root.
        return ((BottomsheetFoodLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.norleria.ui.R.layout.bottomsheet_food_layout, null, false, component));
    }
    public static BottomsheetFoodLayoutBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view, which must be the root of bottomsheet_food_layout for
        // the cast below to succeed.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomsheetFoodLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (BottomsheetFoodLayoutBinding)bind(component, view, com.norleria.ui.R.layout.bottomsheet_food_layout);
    }
}
