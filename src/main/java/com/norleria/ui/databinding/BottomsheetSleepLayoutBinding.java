/*
 * Declares the abstract binding for the bottomsheet_sleep_layout resource. It holds final
 * references to eight views of that layout plus a bindable SleepTimerViewModel. It leaves
 * setViewmodel to a subclass that pushes model values into the views and carries edits back. The
 * static inflate overloads build the view tree from the layout and return its binding, while bind
 * wraps a view tree already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use those.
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

import com.norleria.business.logic.tools.baby.SleepTimerViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.R;

/**
 * Instances come only from inflate or bind, since the constructor is protected and expects views a
 * subclass has already located in the layout.
 */
public abstract class BottomsheetSleepLayoutBinding extends ViewDataBinding {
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
  public final IBITextField manualTimeendIbitextfield;

  @NonNull
  public final IBITextField manualTimestartIbitextfield;

  /**
   * Protected so the subclass setter can write it; getViewmodel returns whatever was last
   * assigned, or null before any model is set.
   */
  @Bindable
  protected SleepTimerViewModel mViewmodel;

  /**
   * Takes the views in a fixed parameter order and stores them; _localFieldCount tells the base
   * class how many observable slots the subclass will register.
   */
  protected BottomsheetSleepLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IBIButton bottomsheetCancelButton, ImageButton bottomsheetCloseImagebutton,
      RelativeLayout bottomsheetLayout, IBIButton bottomsheetSaveButton,
      TextView bottomsheetTitleTextview, IBITextField manualDateIbitextfield,
      IBITextField manualTimeendIbitextfield, IBITextField manualTimestartIbitextfield) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomsheetCancelButton = bottomsheetCancelButton;
    this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
    this.bottomsheetLayout = bottomsheetLayout;
    this.bottomsheetSaveButton = bottomsheetSaveButton;
    this.bottomsheetTitleTextview = bottomsheetTitleTextview;
    this.manualDateIbitextfield = manualDateIbitextfield;
    this.manualTimeendIbitextfield = manualTimeendIbitextfield;
    this.manualTimestartIbitextfield = manualTimestartIbitextfield;
  }

  public abstract void setViewmodel(@Nullable SleepTimerViewModel viewmodel);

  @Nullable
  public SleepTimerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BottomsheetSleepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the inflated root to parent, while false uses parent only to
    // resolve the root's layout params, as LayoutInflater does.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSleepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.bottomsheet_sleep_layout through the data binding library and returns the
    // binding it creates for that layout.
    return ViewDataBinding.<BottomsheetSleepLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_sleep_layout, parent, attachToParent, component);
  }

  @NonNull
  public static BottomsheetSleepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSleepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<BottomsheetSleepLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_sleep_layout, null, false, component);
  }

  public static BottomsheetSleepLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetSleepLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated bottomsheet_sleep_layout, because the cast
    // assumes the binding found for that layout ID is this type.
    return (BottomsheetSleepLayoutBinding)bind(component, view, R.layout.bottomsheet_sleep_layout);
  }
}
