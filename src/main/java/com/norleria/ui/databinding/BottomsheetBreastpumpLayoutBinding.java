/*
 * Declares the public view fields and the view-model variable of the breast-pump bottom-sheet
 * layout, and the static ways to get a binding for it. The inflate overloads inflate
 * R.layout.bottomsheet_breastpump_layout through ViewDataBinding.inflateInternal, and bind
 * attaches to a view that already exists. Both return a concrete subclass that implements
 * setViewmodel. The shorter overloads pass DataBindingUtil's default component on to the
 * deprecated overloads that take it explicitly.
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

import com.norleria.business.logic.tools.baby.BreastPumpViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.R;

public abstract class BottomsheetBreastpumpLayoutBinding extends ViewDataBinding {
    @NonNull
    public final IBITextField amountIbitextfield;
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
     * Written by the subclass's setViewmodel and read back by getViewmodel, which returns null
     * until a view model is set.
     */
    @Bindable
    protected BreastPumpViewModel mViewmodel;

    /**
     * The views come from the subclass, already located in the inflated tree, and are stored as
     * final fields. _localFieldCount is the number of observed fields, passed on to
     * ViewDataBinding.
     */
    protected BottomsheetBreastpumpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, IBITextField amountIbitextfield,
            IBIButton bottomsheetCancelButton, ImageButton bottomsheetCloseImagebutton, RelativeLayout bottomsheetLayout,
            IBIButton bottomsheetSaveButton, TextView bottomsheetTitleTextview, IBITextField manualDateIbitextfield,
            IBITextField manualTimeIbitextfield) {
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

    /**
     * Implementations store the view model in mViewmodel and schedule a rebind of the views.
     */
    public abstract void setViewmodel(@Nullable BreastPumpViewModel viewmodel);

    @Nullable
    public BreastPumpViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static BottomsheetBreastpumpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetBreastpumpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and casts its binding to this type.
        return ViewDataBinding.<BottomsheetBreastpumpLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_breastpump_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BottomsheetBreastpumpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetBreastpumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy.
        return ViewDataBinding.<BottomsheetBreastpumpLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_breastpump_layout, null, false, component);
    }

    public static BottomsheetBreastpumpLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomsheetBreastpumpLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds to a view that was already inflated from bottomsheet_breastpump_layout, rather
        // than inflating a new one.
        return (BottomsheetBreastpumpLayoutBinding)bind(component, view, R.layout.bottomsheet_breastpump_layout);
    }
}
