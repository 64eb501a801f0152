/*
 * Typed binding for the activity_bath layout: its public fields hold the layout's views and
 * included bindings, and a bindable BathViewModel variable drives what they show. The static
 * inflate and bind methods create an instance or attach one to an existing view through the
 * data-binding library, which returns the concrete subclass that implements setViewmodel. Callers
 * inflate or bind first, then set the view model and a lifecycle owner so that the view model's
 * LiveData values reach the views.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.norleria.business.logic.tools.baby.BathViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ui.R;

public abstract class ActivityBathBinding extends ViewDataBinding {
  @NonNull
  public final IBIButton addButton;

  @NonNull
  public final ImageView bathImageview;

  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  /**
   * Child binding for the included bottom sheet; the implementation forwards invalidation,
   * lifecycle owner and binding passes to it.
   */
  @NonNull
  public final BottomsheetBathLayoutBinding incBottomsheet;

  @NonNull
  public final ImageView massageImageview;

  @NonNull
  public final ImageView mixedImageview;

  @NonNull
  public final LinearLayout selectionLayout;

  @NonNull
  public final FragmentContainerView toolbarContainer;

  /**
   * Current view model, null until setViewmodel is called; with null every bound view falls back
   * to its unselected or empty state.
   */
  @Bindable
  protected BathViewModel mViewmodel;

  /**
   * Receives views already found in the inflated hierarchy; _localFieldCount is the number of
   * observable sources the subclass tracks.
   */
  protected ActivityBathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IBIButton addButton, ImageView bathImageview, LayoutDarkAdvertiseBinding iAds,
      BottomsheetBathLayoutBinding incBottomsheet, ImageView massageImageview,
      ImageView mixedImageview, LinearLayout selectionLayout, FragmentContainerView toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.bathImageview = bathImageview;
    this.iAds = iAds;
    this.incBottomsheet = incBottomsheet;
    this.massageImageview = massageImageview;
    this.mixedImageview = mixedImageview;
    this.selectionLayout = selectionLayout;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Implementations store the view model, mark every dependent view dirty and schedule a rebind.
   */
  public abstract void setViewmodel(@Nullable BathViewModel viewmodel);

  @Nullable
  public BathViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the inflated root to root, while
   * false only takes layout parameters from it.
   */
  @NonNull
  public static ActivityBathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBathBinding>inflateInternal(inflater, R.layout.activity_bath, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied to the root view.
   */
  @NonNull
  public static ActivityBathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBathBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBathBinding>inflateInternal(inflater, R.layout.activity_bath, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_bath instead of inflating a new one; the
   * cast assumes that layout.
   */
  @NonNull
  public static ActivityBathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBathBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBathBinding)bind(component, view, R.layout.activity_bath);
  }
}
