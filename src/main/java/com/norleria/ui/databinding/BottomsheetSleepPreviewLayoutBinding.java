/*
 * Declares the abstract binding for the bottomsheet_sleep_preview_layout resource, bound to the
 * same SleepTimerViewModel type as the editing sheet. It holds final references to seven views,
 * among them three IBITextField date and time fields, an edit button, a close button and a
 * shadowLayout frame. setViewmodel is left to a subclass, which stores the model and updates the
 * views. The inflate overloads build the view tree from the layout, bind wraps one already
 * inflated, and the overloads without a component use DataBindingUtil.getDefaultComponent().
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

import com.norleria.business.logic.tools.baby.SleepTimerViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.R;

/**
 * Instances come only from inflate or bind; the protected constructor expects views that a
 * subclass has already found in the layout.
 */
public abstract class BottomsheetSleepPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton bottomsheetCloseImagebutton;

  @NonNull
  public final IBIButton bottomsheetEditButton;

  @NonNull
  public final LinearLayout bottomsheetPreviewLayout;

  @NonNull
  public final IBITextField manualDateIbitextfield;

  @NonNull
  public final IBITextField manualTimeendIbitextfield;

  @NonNull
  public final IBITextField manualTimestartIbitextfield;

  @NonNull
  public final FrameLayout shadowLayout;

  /**
   * Protected so the subclass setter can assign it; getViewmodel returns it unchanged, or null
   * before a model is set.
   */
  @Bindable
  protected SleepTimerViewModel mViewmodel;

  /**
   * Stores the views in the order given; _localFieldCount is passed on so the base class can size
   * its observable slots.
   */
  protected BottomsheetSleepPreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton bottomsheetCloseImagebutton, IBIButton bottomsheetEditButton,
      LinearLayout bottomsheetPreviewLayout, IBITextField manualDateIbitextfield,
      IBITextField manualTimeendIbitextfield, IBITextField manualTimestartIbitextfield,
      FrameLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
    this.bottomsheetEditButton = bottomsheetEditButton;
    this.bottomsheetPreviewLayout = bottomsheetPreviewLayout;
    this.manualDateIbitextfield = manualDateIbitextfield;
    this.manualTimeendIbitextfield = manualTimeendIbitextfield;
    this.manualTimestartIbitextfield = manualTimestartIbitextfield;
    this.shadowLayout = shadowLayout;
  }

  public abstract void setViewmodel(@Nullable SleepTimerViewModel viewmodel);

  @Nullable
  public SleepTimerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BottomsheetSleepPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params and the caller adds the root
    // view itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSleepPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.bottomsheet_sleep_preview_layout through the data binding library and
    // returns the binding created for it.
    return ViewDataBinding.<BottomsheetSleepPreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_sleep_preview_layout, parent, attachToParent, component);
  }

  @NonNull
  public static BottomsheetSleepPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSleepPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the returned root stands alone until a caller places
    // it in a container.
    return ViewDataBinding.<BottomsheetSleepPreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_sleep_preview_layout, null, false, component);
  }

  public static BottomsheetSleepPreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetSleepPreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of an inflated bottomsheet_sleep_preview_layout, because the result
    // is cast to this binding type.
    return (BottomsheetSleepPreviewLayoutBinding)bind(component, view, R.layout.bottomsheet_sleep_preview_layout);
  }
}
