/*
 * Declares the nappy screen's binding. It holds typed handles to an add button, four ImageViews,
 * the selection layout and the toolbar fragment container. It also holds two included bindings,
 * one for advertising and one for a bottom sheet, plus a bindable NappyViewModel. A subclass
 * implements setViewmodel and the binding pass. The static inflate and bind methods resolve to
 * R.layout.activity_nappy, and the shorter forms use the default binding component.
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

import com.norleria.business.logic.tools.baby.NappyViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.ui.R;

public abstract class ActivityNappyBinding extends ViewDataBinding {
  @NonNull
  public final IBIButton addButton;

  @NonNull
  public final ImageView cleanImageview;

  /**
   * Included layouts are exposed as bindings of their own rather than as views, so their children
   * are reached through iAds and incBottomsheet.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final BottomsheetNappyLayoutBinding incBottomsheet;

  @NonNull
  public final ImageView mixedImageview;

  @NonNull
  public final ImageView peepeeImageview;

  @NonNull
  public final ImageView poopImageview;

  @NonNull
  public final LinearLayout selectionLayout;

  @NonNull
  public final FragmentContainerView toolbarContainer;

  /**
   * Set through setViewmodel. getViewmodel returns whatever was last set, which may be null.
   */
  @Bindable
  protected NappyViewModel mViewmodel;

  /**
   * All handles are final and assigned once here from the views found when the layout is mapped.
   */
  protected ActivityNappyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IBIButton addButton, ImageView cleanImageview, LayoutDarkAdvertiseBinding iAds,
      BottomsheetNappyLayoutBinding incBottomsheet, ImageView mixedImageview,
      ImageView peepeeImageview, ImageView poopImageview, LinearLayout selectionLayout,
      FragmentContainerView toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.cleanImageview = cleanImageview;
    this.iAds = iAds;
    this.incBottomsheet = incBottomsheet;
    this.mixedImageview = mixedImageview;
    this.peepeeImageview = peepeeImageview;
    this.poopImageview = poopImageview;
    this.selectionLayout = selectionLayout;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Implemented by a subclass, which stores the view model and performs the binding.
   */
  public abstract void setViewmodel(@Nullable NappyViewModel viewmodel);

  @Nullable
  public NappyViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityNappyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component form with the app's default component. With attachToRoot false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNappyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNappyBinding>inflateInternal(inflater, R.layout.activity_nappy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNappyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNappyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root carries no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityNappyBinding>inflateInternal(inflater, R.layout.activity_nappy, null, false, component);
  }

  @NonNull
  public static ActivityNappyBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_nappy layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNappyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping R.layout.activity_nappy to an ActivityNappyBinding
    // subclass.
    return (ActivityNappyBinding)bind(component, view, R.layout.activity_nappy);
  }
}
