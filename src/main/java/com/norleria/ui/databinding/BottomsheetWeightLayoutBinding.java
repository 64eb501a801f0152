/*
 * Gives typed access to the views of the weight bottom sheet layout and holds the WeightViewModel
 * behind them. Every inflate and bind overload ends in the library's inflateInternal or bind with
 * this single layout id. The concrete subclass passes the seven resolved views into the
 * constructor and implements setViewmodel, so that storing a viewmodel also schedules a rebind of
 * the fields.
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

import com.norleria.business.logic.tools.baby.WeightViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.R;

public abstract class BottomsheetWeightLayoutBinding extends ViewDataBinding {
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
  public final IBITextField manualValueIbitextfield;

  /**
   * The subclass's field listeners read this at the moment the user edits, so edits always go to
   * the viewmodel current at that time.
   */
  @Bindable
  protected WeightViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The view arguments must already be resolved from the hierarchy.
   */
  protected BottomsheetWeightLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IBIButton bottomsheetCancelButton, ImageButton bottomsheetCloseImagebutton,
      RelativeLayout bottomsheetLayout, IBIButton bottomsheetSaveButton,
      TextView bottomsheetTitleTextview, IBITextField manualDateIbitextfield,
      IBITextField manualValueIbitextfield) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomsheetCancelButton = bottomsheetCancelButton;
    this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
    this.bottomsheetLayout = bottomsheetLayout;
    this.bottomsheetSaveButton = bottomsheetSaveButton;
    this.bottomsheetTitleTextview = bottomsheetTitleTextview;
    this.manualDateIbitextfield = manualDateIbitextfield;
    this.manualValueIbitextfield = manualValueIbitextfield;
  }

  /**
   * The only way to change mViewmodel from outside. getViewmodel returns null until this has been
   * called.
   */
  public abstract void setViewmodel(@Nullable WeightViewModel viewmodel);

  @Nullable
  public WeightViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Delegates with the default binding component. With attachToRoot true, the root view is added
   * to the given parent during inflation.
   */
  @NonNull
  public static BottomsheetWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetWeightLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_weight_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, leaving the caller to place the root view.
   */
  @NonNull
  public static BottomsheetWeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetWeightLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_weight_layout, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating, using the default component.
   */
  @NonNull
  public static BottomsheetWeightLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetWeightLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomsheetWeightLayoutBinding)bind(component, view, R.layout.bottomsheet_weight_layout);
  }
}
