/*
 * Declares the data-binding contract for the bath bottom-sheet layout. It exposes the layout's
 * title, close, cancel and save views and its manual date and time text fields, plus one bindable
 * BathViewModel variable. The static inflate and bind helpers pass
 * R.layout.bottomsheet_bath_layout to ViewDataBinding, which creates the concrete subclass that
 * implements setViewmodel and keeps the views in step with the model.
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

import com.norleria.business.logic.tools.baby.BathViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.R;

public abstract class BottomsheetBathLayoutBinding extends ViewDataBinding {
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

  /**
   * The subclass's setViewmodel writes this field. getViewmodel only reads it back, so it stays
   * null until a model is set.
   */
  @Bindable
  protected BathViewModel mViewmodel;

  protected BottomsheetBathLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IBIButton bottomsheetCancelButton, ImageButton bottomsheetCloseImagebutton,
      RelativeLayout bottomsheetLayout, IBIButton bottomsheetSaveButton,
      TextView bottomsheetTitleTextview, IBITextField manualDateIbitextfield,
      IBITextField manualTimeIbitextfield) {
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
   * Implementations store the model and schedule a rebind. Passing null is allowed and leaves the
   * bound views fed from null values.
   */
  public abstract void setViewmodel(@Nullable BathViewModel viewmodel);

  @Nullable
  public BathViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BottomsheetBathLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. When attachToRoot is false, root only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetBathLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource, so callers cannot point this binding at another layout.
    return ViewDataBinding.<BottomsheetBathLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_bath_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetBathLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetBathLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<BottomsheetBathLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_bath_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one. The view must come from
   * the same layout resource.
   */
  public static BottomsheetBathLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetBathLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, and the cast holds because the layout id selects
    // this binding type.
    return (BottomsheetBathLayoutBinding)bind(component, view, R.layout.bottomsheet_bath_layout);
  }
}
