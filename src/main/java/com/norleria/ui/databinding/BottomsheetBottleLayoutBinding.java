/*
 * Declares the binding for the bottle bottom sheet. It gives public handles to eight views, a slot
 * for the bottle view model, and static factories that either inflate the layout or attach to a
 * view already inflated from it. A subclass receives the views already resolved and implements
 * setViewmodel; getViewmodel only returns what that subclass stored in mViewmodel. Every factory
 * passes R.layout.bottomsheet_bottle_layout to ViewDataBinding.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norleria.ui.R;

public abstract class BottomsheetBottleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.norleria.ibitextfield.IBITextField amountIbitextfield;
    @NonNull
    public final com.norleria.ibibutton.IBIButton bottomsheetCancelButton;
    @NonNull
    public final ImageButton bottomsheetCloseImagebutton;
    @NonNull
    public final RelativeLayout bottomsheetLayout;
    @NonNull
    public final com.norleria.ibibutton.IBIButton bottomsheetSaveButton;
    @NonNull
    public final TextView bottomsheetTitleTextview;
    @NonNull
    public final com.norleria.ibitextfield.IBITextField manualDateIbitextfield;
    @NonNull
    public final com.norleria.ibitextfield.IBITextField manualTimeIbitextfield;
    @Bindable
    protected com.norleria.business.logic.tools.baby.BottleViewModel mViewmodel;

    /**
     * _localFieldCount sizes the table of observed fields the subclass registers. The views arrive
     * already cast from the mapped bindings array and are stored as given.
     */
    protected BottomsheetBottleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.norleria.ibitextfield.IBITextField amountIbitextfield
        , com.norleria.ibibutton.IBIButton bottomsheetCancelButton
        , ImageButton bottomsheetCloseImagebutton
        , RelativeLayout bottomsheetLayout
        , com.norleria.ibibutton.IBIButton bottomsheetSaveButton
        , TextView bottomsheetTitleTextview
        , com.norleria.ibitextfield.IBITextField manualDateIbitextfield
        , com.norleria.ibitextfield.IBITextField manualTimeIbitextfield
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountIbitextfield = amountIbitextfield;
        this.bottomsheetCancelButton = bottomsheetCancelButton;
        this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
        this.bottomsheetLayout = bottomsheetLayout;
        this.bottomsheetSaveButton = bottomsheetSaveButton;
        this.bottomsheetTitleTextview = bottomsheetTitleTextview;
        this.manualDateIbitextfield = manualDateIbitextfield;
        this.manualTimeIbitextfield = manualTimeIbitextfield;
    }

    public abstract void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.BottleViewModel Viewmodel);
    @Nullable
    public com.norleria.business.logic.tools.baby.BottleViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static BottomsheetBottleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent. The four-argument overload is
        // deprecated, so callers use this form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomsheetBottleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. The cast holds because
        // this layout resource maps to a subclass of this type.
        return (BottomsheetBottleLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_bottle_layout, root, attachToRoot, component);
    }
    @NonNull
    public static BottomsheetBottleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomsheetBottleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (BottomsheetBottleLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_bottle_layout, null, false, component);
    }
    @NonNull
    public static BottomsheetBottleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomsheetBottleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view inflated from bottomsheet_bottle_layout, reusing the same layout id as
        // inflate so both paths yield the same binding type.
        return (BottomsheetBottleLayoutBinding)bind(component, view, R.layout.bottomsheet_bottle_layout);
    }
}
