/*
 * Abstract base type for the read-only breastfeeding preview sheet. It holds final references to
 * the six views that have ids and a bindable BreastfeedingTimerViewModel. A concrete subclass
 * supplies setViewmodel and the bindings. The static inflate and bind methods all pass the same
 * layout id to ViewDataBinding, and the overloads without a component use DataBindingUtil's
 * default component.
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

import com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.R;

public abstract class BottomsheetBreastfeedingPreviewLayoutBinding extends ViewDataBinding {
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

  /**
   * Written by the subclass's setViewmodel and returned as is by getViewmodel. It is null until a
   * viewmodel is set.
   */
  @Bindable
  protected BreastfeedingTimerViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It is passed to the
   * base class unchanged.
   */
  protected BottomsheetBreastfeedingPreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton bottomsheetCloseImagebutton, IBIButton bottomsheetEditButton,
      LinearLayout bottomsheetPreviewLayout, IBITextField manualDateIbitextfield,
      IBITextField manualTimeIbitextfield, FrameLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
    this.bottomsheetEditButton = bottomsheetEditButton;
    this.bottomsheetPreviewLayout = bottomsheetPreviewLayout;
    this.manualDateIbitextfield = manualDateIbitextfield;
    this.manualTimeIbitextfield = manualTimeIbitextfield;
    this.shadowLayout = shadowLayout;
  }

  public abstract void setViewmodel(@Nullable BreastfeedingTimerViewModel viewmodel);

  @Nullable
  public BreastfeedingTimerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BottomsheetBreastfeedingPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetBreastfeedingPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the preview layout and returns its binding. When attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<BottomsheetBreastfeedingPreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_breastfeeding_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetBreastfeedingPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetBreastfeedingPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is built without parent layout parameters
    // and is left detached.
    return ViewDataBinding.<BottomsheetBreastfeedingPreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_breastfeeding_preview_layout, null, false, component);
  }

  public static BottomsheetBreastfeedingPreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetBreastfeedingPreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree made from the preview layout and casts the result to this type.
    return (BottomsheetBreastfeedingPreviewLayoutBinding)bind(component, view, R.layout.bottomsheet_breastfeeding_preview_layout);
  }
}
