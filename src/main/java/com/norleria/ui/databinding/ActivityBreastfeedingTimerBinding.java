/*
 * Connects the activity_breastfeeding_timer layout to a BreastfeedingTimerViewModel through
 * Android data binding. The class holds final references to the layout's views, the included
 * bottom-sheet binding, an optional advert binding and the bound view model. Its static inflate
 * and bind factories pass the layout id to ViewDataBinding; the overloads that take no component
 * supply DataBindingUtil.getDefaultComponent(). ActivityBreastfeedingTimerBindingImpl implements
 * setViewmodel and the view updates. Callers first obtain an instance from one of the factories,
 * then set the view model and a lifecycle owner so that LiveData changes reach the views.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitimer.IBITimer;
import com.norleria.ui.R;

@SuppressWarnings("unused")
public abstract class ActivityBreastfeedingTimerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView breastLeftImageview;
    @NonNull
    public final LinearLayout breastLeftInteractLayout;
    @NonNull
    public final LinearLayout breastLeftLayout;
    @NonNull
    public final TextView breastLeftTextview;
    @NonNull
    public final TextView breastRTextview;
    @NonNull
    public final ImageView breastRightImageview;
    @NonNull
    public final LinearLayout breastRightInteractLayout;
    @NonNull
    public final LinearLayout breastRightLayout;
    @NonNull
    public final TextView breastRightTextview;
    @NonNull
    public final TextView breastSTextview;
    @NonNull
    public final TextView breastTitleTextview;
    @NonNull
    public final IBIButton cancelButton;
    @NonNull
    public final IBIButton finishButton;
    /**
     * This is the only nullable field: the implementation passes null when the layout has no view
     * in the i_ads slot, so callers must check it before use.
     */
    @Nullable
    public final LayoutDarkAdvertiseBinding iAds;
    /**
     * Holds a child binding for the included bottom-sheet layout, not a plain view. The subclass
     * registers it so that its changes also mark this binding dirty.
     */
    @NonNull
    public final BottomsheetBreastfeedingLayoutBinding incBottomsheet;
    @NonNull
    public final LinearLayout manageTimerLayout;
    @NonNull
    public final IBIButton manuallyButton;
    @NonNull
    public final IBIButton pauseTimerButton;
    @NonNull
    public final LinearLayout selectionLayout;
    @NonNull
    public final IBIButton startTimerButton;
    @NonNull
    public final LinearLayout startTimerLayout;
    @NonNull
    public final IBITimer timerIbitimer;
    @NonNull
    public final FragmentContainerView toolbarContainer;

    @Bindable
    protected BreastfeedingTimerViewModel mViewmodel;

    /**
     * _localFieldCount sizes the table of observed inputs; the implementation passes 3 (breast
     * LiveData, bottom sheet, timer-status LiveData). The view arguments must arrive in exactly
     * this order, because the subclass passes casts of its binding slots by position.
     */
    protected ActivityBreastfeedingTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView breastLeftImageview, LinearLayout breastLeftInteractLayout, LinearLayout breastLeftLayout,
            TextView breastLeftTextview, TextView breastRTextview, ImageView breastRightImageview,
            LinearLayout breastRightInteractLayout, LinearLayout breastRightLayout, TextView breastRightTextview,
            TextView breastSTextview, TextView breastTitleTextview, IBIButton cancelButton, IBIButton finishButton,
            LayoutDarkAdvertiseBinding iAds, BottomsheetBreastfeedingLayoutBinding incBottomsheet,
            LinearLayout manageTimerLayout, IBIButton manuallyButton, IBIButton pauseTimerButton,
            LinearLayout selectionLayout, IBIButton startTimerButton, LinearLayout startTimerLayout,
            IBITimer timerIbitimer, FragmentContainerView toolbarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breastLeftImageview = breastLeftImageview;
        this.breastLeftInteractLayout = breastLeftInteractLayout;
        this.breastLeftLayout = breastLeftLayout;
        this.breastLeftTextview = breastLeftTextview;
        this.breastRTextview = breastRTextview;
        this.breastRightImageview = breastRightImageview;
        this.breastRightInteractLayout = breastRightInteractLayout;
        this.breastRightLayout = breastRightLayout;
        this.breastRightTextview = breastRightTextview;
        this.breastSTextview = breastSTextview;
        this.breastTitleTextview = breastTitleTextview;
        this.cancelButton = cancelButton;
        this.finishButton = finishButton;
        this.iAds = iAds;
        this.incBottomsheet = incBottomsheet;
        this.manageTimerLayout = manageTimerLayout;
        this.manuallyButton = manuallyButton;
        this.pauseTimerButton = pauseTimerButton;
        this.selectionLayout = selectionLayout;
        this.startTimerButton = startTimerButton;
        this.startTimerLayout = startTimerLayout;
        this.timerIbitimer = timerIbitimer;
        this.toolbarContainer = toolbarContainer;
    }

    /**
     * The implementation stores the model, marks both view groups dirty and schedules a rebind, so
     * the views change on the next binding pass rather than during this call.
     */
    public abstract void setViewmodel(@Nullable BreastfeedingTimerViewModel viewmodel);

    @Nullable
    public BreastfeedingTimerViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityBreastfeedingTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBreastfeedingTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBreastfeedingTimerBinding>inflateInternal(inflater, R.layout.activity_breastfeeding_timer, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBreastfeedingTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBreastfeedingTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBreastfeedingTimerBinding>inflateInternal(inflater, R.layout.activity_breastfeeding_timer, null, false, component);
    }

    @NonNull
    public static ActivityBreastfeedingTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBreastfeedingTimerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBreastfeedingTimerBinding)bind(component, view, R.layout.activity_breastfeeding_timer);
    }
}
