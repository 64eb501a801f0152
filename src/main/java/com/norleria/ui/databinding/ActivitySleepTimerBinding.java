/*
 * Declares the typed view holder for the sleep timer layout. It holds the buttons, the timer view,
 * the two layouts that swap with timer state, the included statistics and advert bindings, and a
 * bindable slot for the sleep timer view model. Subclasses implement setViewmodel, which stores
 * the model in the protected field that getViewmodel reads back. The static inflate and bind
 * overloads all reach the library routine with the activity_sleep_timer layout, using the default
 * component when none is given.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.norleria.business.logic.tools.baby.SleepTimerViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitimer.IBITimer;
import com.norleria.ui.R;

/**
 * Abstract binding super class for sleep timer constructor
 * @property cancelButton Cancel timer button
 * @property finishButton Finish timer button
 * @property incBottomsheet Sleep statistics bottom sheet bind
 * @property manageTimerLayout Timer management layout, visible unless the timer is stopped
 * @property manuallyButton Button for manual type setting
 * @property pauseTimerButton Pause/resume timer button
 * @property startTimerButton Timer start button
 * @property startTimerLayout Timer wrapper layout, visible while the timer is stopped
 * @property timerIbitimer IBI timer bind
 * @property toolbarContainer Toolbar container bind
 * @property viewmodel Sleep timer view model
 */
public abstract class ActivitySleepTimerBinding extends ViewDataBinding {
  @NonNull
  public final IBIButton cancelButton;

  @NonNull
  public final IBIButton finishButton;

  /**
   * Binding of the advert layout shown on this screen.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final BottomsheetSleepLayoutBinding incBottomsheet;

  @NonNull
  public final LinearLayout manageTimerLayout;

  @NonNull
  public final IBIButton manuallyButton;

  @NonNull
  public final IBIButton pauseTimerButton;

  @NonNull
  public final IBIButton startTimerButton;

  @NonNull
  public final LinearLayout startTimerLayout;

  @NonNull
  public final IBITimer timerIbitimer;

  @NonNull
  public final FragmentContainerView toolbarContainer;

  /**
   * Written by the subclass's setViewmodel. Being bindable gives the model an id that the subclass
   * uses to accept it in setVariable and to announce changes.
   */
  @Bindable
  protected SleepTimerViewModel mViewmodel;

  /**
   * Receives each located view or included binding in parameter order; the subclass decides which
   * mapping slot each one comes from.
   */
  protected ActivitySleepTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IBIButton cancelButton, IBIButton finishButton, LayoutDarkAdvertiseBinding iAds,
      BottomsheetSleepLayoutBinding incBottomsheet, LinearLayout manageTimerLayout,
      IBIButton manuallyButton, IBIButton pauseTimerButton, IBIButton startTimerButton,
      LinearLayout startTimerLayout, IBITimer timerIbitimer, FragmentContainerView toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.finishButton = finishButton;
    this.iAds = iAds;
    this.incBottomsheet = incBottomsheet;
    this.manageTimerLayout = manageTimerLayout;
    this.manuallyButton = manuallyButton;
    this.pauseTimerButton = pauseTimerButton;
    this.startTimerButton = startTimerButton;
    this.startTimerLayout = startTimerLayout;
    this.timerIbitimer = timerIbitimer;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; null is allowed
   * and leaves the views bound as if no model existed.
   */
  public abstract void setViewmodel(@Nullable SleepTimerViewModel viewmodel);

  @Nullable
  public SleepTimerViewModel getViewmodel() {
    // Returns null until a model has been set.
    return mViewmodel;
  }

  @NonNull
  public static ActivitySleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; when attachToRoot is false, the
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySleepTimerBinding>inflateInternal(inflater, R.layout.activity_sleep_timer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the hierarchy is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySleepTimerBinding>inflateInternal(inflater, R.layout.activity_sleep_timer, null, false, component);
  }

  /**
   * The view is expected to be the root of an activity_sleep_timer hierarchy.
   */
  public static ActivitySleepTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySleepTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, so the view must come from this same layout.
    return (ActivitySleepTimerBinding)bind(component, view, R.layout.activity_sleep_timer);
  }
}
