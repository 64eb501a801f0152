/*
 * Base binding type for the height bottom sheet layout. It holds final references to the layout's
 * named views, the bindable HeightViewModel, and static factories that inflate or bind
 * bottomsheet_height_layout and return a typed instance. A concrete subclass supplies setViewmodel
 * and the binding logic, and callers obtain instances through inflate or bind rather than a
 * constructor.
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

import com.norleria.business.logic.tools.baby.HeightViewModel;
import com.norleria.ui.R;

public abstract class BottomsheetHeightLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.norleria.ibibutton.IBIButton bottomsheetCancelButton;

  @NonNull
  public final ImageButton bottomsheetCloseImagebutton;

  @NonNull
  public final RelativeLayout bottomsheetLayout;

  @NonNull
  public final com.norleria.ibibutton.IBIButton bottomsheetSaveButton;

  @NonNull
  public final TextView bottomsheetTitleTextview;

  @NonNull
  public final com.norleria.ibitextfield.IBITextField manualDateIbitextfield;

  @NonNull
  public final com.norleria.ibitextfield.IBITextField manualValueIbitextfield;

  /**
   * Written by the subclass's setViewmodel and read back by getViewmodel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected HeightViewModel mViewmodel;

  /**
   * _localFieldCount tells the base binding how many observable slots the subclass watches; the
   * views arrive already cast by the subclass from its bindings array.
   */
  protected BottomsheetHeightLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.norleria.ibibutton.IBIButton bottomsheetCancelButton, ImageButton bottomsheetCloseImagebutton,
      RelativeLayout bottomsheetLayout, com.norleria.ibibutton.IBIButton bottomsheetSaveButton,
      TextView bottomsheetTitleTextview, com.norleria.ibitextfield.IBITextField manualDateIbitextfield,
      com.norleria.ibitextfield.IBITextField manualValueIbitextfield) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomsheetCancelButton = bottomsheetCancelButton;
    this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
    this.bottomsheetLayout = bottomsheetLayout;
    this.bottomsheetSaveButton = bottomsheetSaveButton;
    this.bottomsheetTitleTextview = bottomsheetTitleTextview;
    this.manualDateIbitextfield = manualDateIbitextfield;
    this.manualValueIbitextfield = manualValueIbitextfield;
  }

  public abstract void setViewmodel(@Nullable HeightViewModel viewmodel);

  @Nullable
  public HeightViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
   * view is added to root.
   */
  @NonNull
  public static BottomsheetHeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; inflateInternal picks the binding from the
   * layout id bottomsheet_height_layout.
   */
  @NonNull
  @Deprecated
  public static BottomsheetHeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetHeightLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_height_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching it.
   */
  @NonNull
  public static BottomsheetHeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetHeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetHeightLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_height_layout, null, false, component);
  }

  @NonNull
  public static BottomsheetHeightLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for bottomsheet_height_layout on the given view and casts it to this
   * type.
   */
  @NonNull
  @Deprecated
  public static BottomsheetHeightLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomsheetHeightLayoutBinding)bind(component, view, R.layout.bottomsheet_height_layout);
  }
}
