/*
 * Holds typed references to the views of the bottomsheet_nappy_layout resource and the
 * NappyViewModel bound to them. These views are the close, cancel and save buttons, a title, and
 * the date and time fields. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which builds the concrete binding. The concrete binding supplies the views
 * through the constructor and implements setViewmodel. Views are public final fields that callers
 * use directly. The model is null until it is set.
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

import com.norleria.business.logic.tools.baby.NappyViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.R;

/**
 * Abstract because storing the model and refreshing the views is left to setViewmodel in a
 * subclass; this type only exposes views and factories.
 */
public abstract class BottomsheetNappyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final IBIButton bottomsheetCancelButton;

    @NonNull
    public final ImageButton bottomsheetCloseImagebutton;

    @NonNull
    public final RelativeLayout bottomsheetLayout;

    @NonNull
    public final IBIButton bottomsheetSaveButton;

    @NonNull
    public final TextView bottomsheetTitleTextview;

    @NonNull
    public final IBITextField manualDateIbitextfield;

    @NonNull
    public final IBITextField manualTimeIbitextfield;

    /**
     * Written only by setViewmodel; getViewmodel returns null until a model has been set.
     */
    @Bindable
    protected NappyViewModel mViewmodel;

    /**
     * _localFieldCount is forwarded to the base class, which sizes its table of observed fields
     * from it.
     */
    protected BottomsheetNappyLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, IBIButton bottomsheetCancelButton,
            ImageButton bottomsheetCloseImagebutton, RelativeLayout bottomsheetLayout,
            IBIButton bottomsheetSaveButton, TextView bottomsheetTitleTextview,
            IBITextField manualDateIbitextfield, IBITextField manualTimeIbitextfield) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomsheetCancelButton = bottomsheetCancelButton;
        this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
        this.bottomsheetLayout = bottomsheetLayout;
        this.bottomsheetSaveButton = bottomsheetSaveButton;
        this.bottomsheetTitleTextview = bottomsheetTitleTextview;
        this.manualDateIbitextfield = manualDateIbitextfield;
        this.manualTimeIbitextfield = manualTimeIbitextfield;
    }

    /**
     * An implementation has to store the model and request a rebind, or the views will not reflect
     * the new model.
     */
    public abstract void setViewmodel(@Nullable NappyViewModel viewmodel);

    @Nullable
    public NappyViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Passes the default binding component to the overload that performs the inflation.
     */
    @NonNull
    public static BottomsheetNappyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetNappyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates bottomsheet_nappy_layout and creates its binding together; root and
        // attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.<BottomsheetNappyLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_nappy_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BottomsheetNappyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is detached and its XML layout
        // parameters are not applied against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetNappyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false returns the layout root unattached, ready to be added to a
        // container by the caller.
        return ViewDataBinding.<BottomsheetNappyLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_nappy_layout, null, false, component);
    }

    @NonNull
    public static BottomsheetNappyLayoutBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from bottomsheet_nappy_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetNappyLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of bottomsheet_nappy_layout; the result of the base bind is
        // cast to this type.
        return (BottomsheetNappyLayoutBinding)bind(component, view, R.layout.bottomsheet_nappy_layout);
    }
}
