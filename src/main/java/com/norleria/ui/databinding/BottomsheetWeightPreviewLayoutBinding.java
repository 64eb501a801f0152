/*
 * Gives typed access to the views of the weight preview bottom sheet and holds the WeightViewModel
 * those views display. Callers get an instance from inflate or bind, which hand
 * R.layout.bottomsheet_weight_preview_layout to the data binding library, then pass a model
 * through setViewmodel. The subclass that implements that setter turns model values into view
 * state.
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

import com.norleria.business.logic.tools.baby.WeightViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.R;

public abstract class BottomsheetWeightPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton bottomsheetCloseImagebutton;

  @NonNull
  public final IBIButton bottomsheetEditButton;

  @NonNull
  public final LinearLayout bottomsheetPreviewLayout;

  @NonNull
  public final IBITextField manualDateIbitextfield;

  @NonNull
  public final IBITextField manualValueIbitextfield;

  @NonNull
  public final FrameLayout shadowLayout;

  /**
   * Bound model that getViewmodel returns; setViewmodel implementations assign it, so it stays
   * null until that setter runs.
   */
  @Bindable
  protected WeightViewModel mViewmodel;

  /**
   * Each view argument is stored once in a final field. _localFieldCount tells the base class how
   * many observable fields a subclass may register.
   */
  protected BottomsheetWeightPreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton bottomsheetCloseImagebutton, IBIButton bottomsheetEditButton,
      LinearLayout bottomsheetPreviewLayout, IBITextField manualDateIbitextfield,
      IBITextField manualValueIbitextfield, FrameLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
    this.bottomsheetEditButton = bottomsheetEditButton;
    this.bottomsheetPreviewLayout = bottomsheetPreviewLayout;
    this.manualDateIbitextfield = manualDateIbitextfield;
    this.manualValueIbitextfield = manualValueIbitextfield;
    this.shadowLayout = shadowLayout;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted, and the text fields
   * then receive null values.
   */
  public abstract void setViewmodel(@Nullable WeightViewModel viewmodel);

  @Nullable
  public WeightViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BottomsheetWeightPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetWeightPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return ViewDataBinding.<BottomsheetWeightPreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_weight_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetWeightPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetWeightPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout parameters are not applied until the
    // view is added to a container.
    return ViewDataBinding.<BottomsheetWeightPreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_weight_preview_layout, null, false, component);
  }

  public static BottomsheetWeightPreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetWeightPreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, and the cast assumes the library returns this
    // binding type for the layout id.
    return (BottomsheetWeightPreviewLayoutBinding)bind(component, view, R.layout.bottomsheet_weight_preview_layout);
  }
}
