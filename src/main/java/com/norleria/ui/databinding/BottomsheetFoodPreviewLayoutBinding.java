/*
 * Declares the binding for the food preview bottom sheet: public fields for its six views, a
 * nullable FoodViewModel variable, and static inflate and bind entry points tied to
 * R.layout.bottomsheet_food_preview_layout. setViewmodel is abstract, so a concrete subclass must
 * store the model in mViewmodel and refresh the views. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one.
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

import com.norleria.business.logic.tools.baby.FoodViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.R;

public abstract class BottomsheetFoodPreviewLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton bottomsheetCloseImagebutton;
    @NonNull
    public final IBIButton bottomsheetEditButton;
    @NonNull
    public final LinearLayout bottomsheetPreviewLayout;
    @NonNull
    public final IBITextField manualDateIbitextfield;
    @NonNull
    public final IBITextField manualTimeIbitextfield;
    @NonNull
    public final FrameLayout shadowLayout;


    protected BottomsheetFoodPreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton bottomsheetCloseImagebutton,
        IBIButton bottomsheetEditButton,
        LinearLayout bottomsheetPreviewLayout,
        IBITextField manualDateIbitextfield,
        IBITextField manualTimeIbitextfield,
        FrameLayout shadowLayout
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
        this.bottomsheetEditButton = bottomsheetEditButton;
        this.bottomsheetPreviewLayout = bottomsheetPreviewLayout;
        this.manualDateIbitextfield = manualDateIbitextfield;
        this.manualTimeIbitextfield = manualTimeIbitextfield;
        this.shadowLayout = shadowLayout;
    }

    public abstract void setViewmodel(@Nullable FoodViewModel viewmodel);
    @Nullable
    public FoodViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Set only through a subclass's setViewmodel and read by getViewmodel; it may stay null.
     */
    @Bindable
    @Nullable
    protected FoodViewModel mViewmodel;
    @NonNull
    public static BottomsheetFoodPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BottomsheetFoodPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on the layout resolving to a binding of this type.
        return (BottomsheetFoodPreviewLayoutBinding)inflateInternal(inflater, R.layout.bottomsheet_food_preview_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BottomsheetFoodPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BottomsheetFoodPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This form has no parent and does not attach, so the caller must add the returned root
        // view itself.
        return (BottomsheetFoodPreviewLayoutBinding)
            inflateInternal(inflater, R.layout.bottomsheet_food_preview_layout, null, false, bindingComponent);
    }
    @NonNull
    public static BottomsheetFoodPreviewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BottomsheetFoodPreviewLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view already inflated from this layout rather than inflating a new one.
        return (BottomsheetFoodPreviewLayoutBinding)bind(bindingComponent, view, R.layout.bottomsheet_food_preview_layout);
    }
}
