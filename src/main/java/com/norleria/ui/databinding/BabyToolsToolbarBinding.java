/*
 * Declares the toolbar binding's public view fields and its bindable view-model slot. Binding
 * values to views is left to a subclass, which implements setViewmodel. All the static inflate and
 * bind helpers route through ViewDataBinding with the baby_tools_toolbar layout, using the default
 * binding component unless the caller passes one.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norleria.business.logic.tools.BabyToolsToolbarViewModel;
import com.norleria.ui.R;

public abstract class BabyToolsToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backImagebutton;

  @NonNull
  public final ImageButton closeImagebutton;

  @NonNull
  public final ImageButton instrumentCustomButton;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView toolbartitleTextview;

  /**
   * Only subclass code writes this field; getViewmodel returns it directly, so it returns null
   * until a model is set.
   */
  @Bindable
  protected BabyToolsToolbarViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the view arguments are the
   * views it resolved from the layout.
   */
  protected BabyToolsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backImagebutton, ImageButton closeImagebutton,
      ImageButton instrumentCustomButton, Toolbar mainToolbar, TextView toolbartitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImagebutton = backImagebutton;
    this.closeImagebutton = closeImagebutton;
    this.instrumentCustomButton = instrumentCustomButton;
    this.mainToolbar = mainToolbar;
    this.toolbartitleTextview = toolbartitleTextview;
  }

  /**
   * The implementation stores the model in mViewmodel, marks it dirty and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable BabyToolsToolbarViewModel viewmodel);

  @Nullable
  public BabyToolsToolbarViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BabyToolsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyToolsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BabyToolsToolbarBinding>inflateInternal(inflater, R.layout.baby_tools_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static BabyToolsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyToolsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached and gets no parent layout params.
    return ViewDataBinding.<BabyToolsToolbarBinding>inflateInternal(inflater, R.layout.baby_tools_toolbar, null, false, component);
  }

  @NonNull
  public static BabyToolsToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyToolsToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a baby_tools_toolbar layout.
    return (BabyToolsToolbarBinding)bind(component, view, R.layout.baby_tools_toolbar);
  }
}
