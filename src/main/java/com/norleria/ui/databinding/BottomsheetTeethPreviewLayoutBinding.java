/*
 * Gives typed access to the views of the teeth preview bottom sheet layout and holds the
 * TeethViewModel it shows. Every static inflate and bind method ends in the library's
 * inflateInternal or bind with this single layout id. The concrete subclass passes in the resolved
 * view references through the constructor and implements setViewmodel. Callers keep the returned
 * object to reach the five views and to swap the viewmodel.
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

import com.norleria.business.logic.tools.baby.TeethViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.R;

public abstract class BottomsheetTeethPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton bottomsheetCloseImagebutton;

  @NonNull
  public final IBIButton bottomsheetEditButton;

  @NonNull
  public final LinearLayout bottomsheetPreviewLayout;

  @NonNull
  public final IBITextField manualDateIbitextfield;

  @NonNull
  public final FrameLayout shadowLayout;

  /**
   * Holds the last viewmodel passed to setViewmodel. It stays null until the subclass setter runs,
   * and getViewmodel returns it unchanged.
   */
  @Bindable
  protected TeethViewModel mViewmodel;

  /**
   * The views arrive already resolved from the inflated hierarchy. _localFieldCount is the number
   * of observable slots the subclass will register.
   */
  protected BottomsheetTeethPreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton bottomsheetCloseImagebutton, IBIButton bottomsheetEditButton,
      LinearLayout bottomsheetPreviewLayout, IBITextField manualDateIbitextfield,
      FrameLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
    this.bottomsheetEditButton = bottomsheetEditButton;
    this.bottomsheetPreviewLayout = bottomsheetPreviewLayout;
    this.manualDateIbitextfield = manualDateIbitextfield;
    this.shadowLayout = shadowLayout;
  }

  /**
   * The subclass stores the value in mViewmodel and also schedules a rebind, so the views follow
   * the new viewmodel.
   */
  public abstract void setViewmodel(@Nullable TeethViewModel viewmodel);

  @Nullable
  public TeethViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the library's default component, so callers without a custom binding component need only
   * this overload.
   */
  @NonNull
  public static BottomsheetTeethPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetTeethPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetTeethPreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_teeth_preview_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static BottomsheetTeethPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetTeethPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetTeethPreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_teeth_preview_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  @NonNull
  public static BottomsheetTeethPreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetTeethPreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomsheetTeethPreviewLayoutBinding)bind(component, view, R.layout.bottomsheet_teeth_preview_layout);
  }
}
