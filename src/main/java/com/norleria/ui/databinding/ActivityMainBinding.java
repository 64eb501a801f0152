/*
 * Declares the main screen's binding. It holds public handles to the two ad views, the root
 * ConstraintLayout, four LayoutRadioButton menu items, the content FrameLayout and the radio
 * group, plus a bindable list of tab resources. A subclass supplies setMenu and the binding pass.
 * The static inflate and bind methods all resolve to R.layout.activity_main, and the shorter forms
 * use the default binding component.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norleria.ads.gui.views.AdBubbleView;
import com.norleria.ads.gui.views.AdPopupView;
import com.norleria.ui.R;
import com.norleria.ui.resources.main.TabResources;
import com.norleria.ui.views.common.radio.LayoutRadioButton;
import com.norleria.ui.views.common.radio.LayoutRadioGroup;

import java.util.List;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AdBubbleView abMain;

  @NonNull
  public final AdPopupView apMain;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LayoutRadioButton element1;

  @NonNull
  public final LayoutRadioButton element2;

  @NonNull
  public final LayoutRadioButton element3;

  @NonNull
  public final LayoutRadioButton element4;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LayoutRadioGroup rgMainMenu;

  /**
   * Holds the tabs shown on the four menu buttons; the implementation reads items 0 to 3 from this
   * list.
   */
  @Bindable
  protected List<TabResources> mMenu;

  /**
   * Each view handle is final and assigned once here. _localFieldCount tells the base class how
   * many observable fields a subclass tracks.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdBubbleView abMain, AdPopupView apMain, ConstraintLayout clRoot,
      LayoutRadioButton element1, LayoutRadioButton element2, LayoutRadioButton element3,
      LayoutRadioButton element4, FrameLayout flContainer, LayoutRadioGroup rgMainMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abMain = abMain;
    this.apMain = apMain;
    this.clRoot = clRoot;
    this.element1 = element1;
    this.element2 = element2;
    this.element3 = element3;
    this.element4 = element4;
    this.flContainer = flContainer;
    this.rgMainMenu = rgMainMenu;
  }

  /**
   * Implemented by a subclass, which stores the list and performs the binding.
   */
  public abstract void setMenu(@Nullable List<TabResources> menu);

  @Nullable
  public List<TabResources> getMenu() {
    return mMenu;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component form with the app's default component. With attachToRoot false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root carries no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated; it must be the root of an activity_main layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping R.layout.activity_main to an ActivityMainBinding
    // subclass.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
