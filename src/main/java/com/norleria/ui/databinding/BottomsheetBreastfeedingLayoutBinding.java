/*
 * Wraps the breastfeeding bottom sheet in a typed handle: every view in its layout is exposed as a
 * public final field, next to a bindable BreastfeedingTimerViewModel slot. The static inflate and
 * bind methods all resolve to one layout resource and the data-binding component, and return the
 * concrete binding for that layout. That binding implements setViewmodel to hold the model, and
 * getViewmodel reads back only what it stored.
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

import com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.R;

public abstract class BottomsheetBreastfeedingLayoutBinding extends ViewDataBinding {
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
  public final IBITextField manualTimeIbitextfield;

  @Bindable
  protected BreastfeedingTimerViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The views are
   * already found in the inflated tree, so construction only stores them.
   */
  protected BottomsheetBreastfeedingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IBIButton bottomsheetCancelButton,
      ImageButton bottomsheetCloseImagebutton, RelativeLayout bottomsheetLayout,
      IBIButton bottomsheetSaveButton, TextView bottomsheetTitleTextview,
      IBITextField manualDateIbitextfield, IBITextField manualTimeIbitextfield) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomsheetCancelButton = bottomsheetCancelButton;
    this.bottomsheetCloseImagebutton = bottomsheetCloseImagebutton;
    this.bottomsheetLayout = bottomsheetLayout;
    this.bottomsheetSaveButton = bottomsheetSaveButton;
    this.bottomsheetTitleTextview = bottomsheetTitleTextview;
    this.manualDateIbitextfield = manualDateIbitextfield;
    this.manualTimeIbitextfield = manualTimeIbitextfield;
  }

  /**
   * Left to the concrete binding, where the layout's expressions are evaluated. getViewmodel below
   * only reads back mViewmodel.
   */
  public abstract void setViewmodel(@Nullable BreastfeedingTimerViewModel viewmodel);

  @Nullable
  public BreastfeedingTimerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BottomsheetBreastfeedingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetBreastfeedingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so the layout resource is named in one place. With
    // attachToRoot true, the new view is added to root at once.
    return ViewDataBinding.<BottomsheetBreastfeedingLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_breastfeeding_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetBreastfeedingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetBreastfeedingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent layout params are not applied at inflation and the caller must
    // attach the returned root itself.
    return ViewDataBinding.<BottomsheetBreastfeedingLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_breastfeeding_layout, null, false, component);
  }

  public static BottomsheetBreastfeedingLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetBreastfeedingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout resource.
    return (BottomsheetBreastfeedingLayoutBinding)bind(component, view, R.layout.bottomsheet_breastfeeding_layout);
  }
}
