/*
 * Wraps the bottle preview bottom sheet in a typed handle: each view in its layout is exposed as a
 * public final field, and a bindable BottleViewModel slot sits alongside them. Callers get an
 * instance through the static inflate or bind methods, which all resolve to the same layout
 * resource and data-binding component. They then pass a model to setViewmodel, which a concrete
 * subclass implements by storing it and scheduling a rebind. getViewmodel only reads back what
 * that implementation stored.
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

import com.norleria.business.logic.tools.baby.BottleViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.R;

public abstract class BottomsheetBottlePreviewLayoutBinding extends ViewDataBinding {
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
  protected BottleViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will watch. The
   * views arrive already found in the inflated tree, so this constructor only stores them.
   */
  protected BottomsheetBottlePreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IBITextField amountIbitextfield,
      ImageButton bottomsheetCloseImagebutton, IBIButton bottomsheetEditButton,
      LinearLayout bottomsheetPreviewLayout, IBITextField manualDateIbitextfield,
      IBITextField manualTimeIbitextfield, FrameLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountIbitextfield = amountIbitextfield;
    this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
    this.bottomsheetEditButton = bottomsheetEditButton;
    this.bottomsheetPreviewLayout = bottomsheetPreviewLayout;
    this.manualDateIbitextfield = manualDateIbitextfield;
    this.manualTimeIbitextfield = manualTimeIbitextfield;
    this.shadowLayout = shadowLayout;
  }

  /**
   * The concrete binding stores the model in mViewmodel and requests a rebind. Passing null makes
   * every model-derived read in the next pass come out null.
   */
  public abstract void setViewmodel(@Nullable BottleViewModel viewmodel);

  @Nullable
  public BottleViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BottomsheetBottlePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetBottlePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so the layout resource is named in one place. With
    // attachToRoot true, the new view is added to root at once.
    return ViewDataBinding.<BottomsheetBottlePreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_bottle_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetBottlePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetBottlePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent layout params are not applied at inflation and the caller must
    // attach the returned root itself.
    return ViewDataBinding.<BottomsheetBottlePreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_bottle_preview_layout, null, false, component);
  }

  public static BottomsheetBottlePreviewLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetBottlePreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout resource.
    return (BottomsheetBottlePreviewLayoutBinding)bind(component, view, R.layout.bottomsheet_bottle_preview_layout);
  }
}
