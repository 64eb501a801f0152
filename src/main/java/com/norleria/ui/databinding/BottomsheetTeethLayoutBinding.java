/*
 * Declares the typed view handles and the view-model holder for the teeth bottom sheet, together
 * with static factories that produce it. The inflate overloads inflate
 * R.layout.bottomsheet_teeth_layout through ViewDataBinding.inflateInternal, and bind wraps a view
 * that is already inflated. Both cast the result to this type. A subclass constructor supplies the
 * view references and implements setViewmodel.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norleria.business.logic.tools.baby.TeethViewModel;
import com.norleria.ui.R;

public abstract class BottomsheetTeethLayoutBinding extends ViewDataBinding {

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
    public final com.norleria.ibitextfield.IBITextField manualDateIbitextfield;

    /**
     * Holds the current view model. It is written by the subclass's setViewmodel and read by
     * getViewmodel and the binding code; this class never assigns it.
     */
    @Bindable
    protected TeethViewModel mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     * Each view argument must already be cast to its field type.
     */
    protected BottomsheetTeethLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.norleria.ibibutton.IBIButton bottomsheetCancelButton
        , android.widget.ImageButton bottomsheetCloseImagebutton
        , android.widget.RelativeLayout bottomsheetLayout
        , com.norleria.ibibutton.IBIButton bottomsheetSaveButton
        , android.widget.TextView bottomsheetTitleTextview
        , com.norleria.ibitextfield.IBITextField manualDateIbitextfield
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomsheetCancelButton = bottomsheetCancelButton;
        this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
        this.bottomsheetLayout = bottomsheetLayout;
        this.bottomsheetSaveButton = bottomsheetSaveButton;
        this.bottomsheetTitleTextview = bottomsheetTitleTextview;
        this.manualDateIbitextfield = manualDateIbitextfield;
    }

    /**
     * Abstract so that the subclass can both store the model and mark its bindings dirty.
     */
    public abstract void setViewmodel(@Nullable TeethViewModel viewmodel);

    @Nullable
    public TeethViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static BottomsheetTeethLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomsheetTeethLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if this layout resource maps to a subclass of this type.
        return (BottomsheetTeethLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_teeth_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BottomsheetTeethLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomsheetTeethLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the view comes back detached and its
        // root layout params are not resolved against any parent.
        return (BottomsheetTeethLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_teeth_layout, null, false, component);
    }

    @NonNull
    public static BottomsheetTeethLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomsheetTeethLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from this layout rather than inflating a new one.
        return (BottomsheetTeethLayoutBinding)bind(component, view, R.layout.bottomsheet_teeth_layout);
    }
}
