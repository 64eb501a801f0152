/*
 * Declares the data-binding contract for the read-only bath preview bottom sheet. It holds
 * references to the close and edit buttons, the preview container, the manual date and time
 * fields, and a shadow frame, plus one bindable BathViewModel. Its static inflate and bind helpers
 * give R.layout.bottomsheet_bath_preview_layout to ViewDataBinding, which builds the concrete
 * binding that implements setViewmodel.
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

import com.norleria.business.logic.tools.baby.BathViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.R;

public abstract class BottomsheetBathPreviewLayoutBinding extends ViewDataBinding {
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
   * The subclass's setViewmodel assigns this field. Until then getViewmodel returns null.
   */
  @Bindable
  protected BathViewModel mViewmodel;

  protected BottomsheetBathPreviewLayoutBinding(Object _bindingComponent, View _root,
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

  /**
   * Implementations store the model and schedule a rebind. Null is accepted.
   */
  public abstract void setViewmodel(@Nullable BathViewModel viewmodel);

  @Nullable
  public BathViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BottomsheetBathPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetBathPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates the preview layout resource, which is what ties this binding class to that
    // layout.
    return ViewDataBinding.<BottomsheetBathPreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_bath_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetBathPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetBathPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag match the parentless overload above.
    return ViewDataBinding.<BottomsheetBathPreviewLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_bath_preview_layout, null, false, component);
  }

  public static BottomsheetBathPreviewLayoutBinding bind(@NonNull View view) {
    // Wraps an already-inflated preview view using the default component. The view must come from
    // the same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetBathPreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed to bind determines the binding type created.
    return (BottomsheetBathPreviewLayoutBinding)bind(component, view, R.layout.bottomsheet_bath_preview_layout);
  }
}
