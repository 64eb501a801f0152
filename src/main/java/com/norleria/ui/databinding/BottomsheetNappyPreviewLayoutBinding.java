/*
 * Declares the base binding for the preview bottom sheet. It holds the views that have ids as
 * public final fields and keeps the current NappyViewModel in the bindable mViewmodel. Its static
 * inflate and bind methods produce a binding for R.layout.bottomsheet_nappy_preview_layout. A
 * subclass supplies setViewmodel and the logic that fills the views.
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

import com.norleria.business.logic.tools.baby.NappyViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.R;

public abstract class BottomsheetNappyPreviewLayoutBinding extends ViewDataBinding {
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
  protected NappyViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are stored
   * as given and, being final, are never replaced.
   */
  protected BottomsheetNappyPreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton bottomsheetCloseImagebutton,
      IBIButton bottomsheetEditButton, LinearLayout bottomsheetPreviewLayout,
      IBITextField manualDateIbitextfield, IBITextField manualTimeIbitextfield,
      FrameLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
    this.bottomsheetEditButton = bottomsheetEditButton;
    this.bottomsheetPreviewLayout = bottomsheetPreviewLayout;
    this.manualDateIbitextfield = manualDateIbitextfield;
    this.manualTimeIbitextfield = manualTimeIbitextfield;
    this.shadowLayout = shadowLayout;
  }

  public abstract void setViewmodel(@Nullable NappyViewModel viewmodel);

  @Nullable
  public NappyViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BottomsheetNappyPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetNappyPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false means the root gets no layout params from a parent and is not added
    // to one.
    return ViewDataBinding.<BottomsheetNappyPreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_nappy_preview_layout, null, false, bindingComponent);
  }

  @NonNull
  public static BottomsheetNappyPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetNappyPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<BottomsheetNappyPreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_nappy_preview_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BottomsheetNappyPreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetNappyPreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (BottomsheetNappyPreviewLayoutBinding)bind(bindingComponent, view, R.layout.bottomsheet_nappy_preview_layout);
  }
}
