/*
 * Declares the views of the breast-pump preview bottom sheet and the BreastPumpViewModel variable
 * bound to them. Static factories either inflate R.layout.bottomsheet_breastpump_preview_layout or
 * attach to a view already inflated from it. A concrete subclass supplies setViewmodel and the
 * bind logic; this class only stores the view references it is handed and the current view model.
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

import com.norleria.business.logic.tools.baby.BreastPumpViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.R;

@SuppressWarnings("unchecked")
public abstract class BottomsheetBreastpumpPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IBITextField amountIbitextfield;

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

  @Bindable
  protected BreastPumpViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the views come from the
   * subclass's lookup and are stored as given.
   */
  protected BottomsheetBreastpumpPreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IBITextField amountIbitextfield, ImageButton bottomsheetCloseImagebutton,
      IBIButton bottomsheetEditButton, LinearLayout bottomsheetPreviewLayout,
      IBITextField manualDateIbitextfield, IBITextField manualTimeIbitextfield,
      FrameLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountIbitextfield = amountIbitextfield;
    this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
    this.bottomsheetEditButton = bottomsheetEditButton;
    this.bottomsheetPreviewLayout = bottomsheetPreviewLayout;
    this.manualDateIbitextfield = manualDateIbitextfield;
    this.manualTimeIbitextfield = manualTimeIbitextfield;
    this.shadowLayout = shadowLayout;
  }

  public abstract void setViewmodel(@Nullable BreastPumpViewModel viewmodel);

  @Nullable
  public BreastPumpViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component set through DataBindingUtil; root and attachToRoot keep
   * their usual LayoutInflater meaning.
   */
  @NonNull
  public static BottomsheetBreastpumpPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetBreastpumpPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<BottomsheetBreastpumpPreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_breastpump_preview_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is supplied, so the inflated view is not attached to any container.
   */
  @NonNull
  public static BottomsheetBreastpumpPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetBreastpumpPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<BottomsheetBreastpumpPreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_breastpump_preview_layout, null, false, bindingComponent);
  }

  /**
   * Attaches to an existing view, passing this layout's id along with the default binding
   * component.
   */
  @NonNull
  public static BottomsheetBreastpumpPreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetBreastpumpPreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (BottomsheetBreastpumpPreviewLayoutBinding)bind(bindingComponent, view, R.layout.bottomsheet_breastpump_preview_layout);
  }
}
