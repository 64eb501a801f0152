/*
 * Declares the typed handle for the activity_growth layout. Public final fields expose the two
 * add-entry rows, the two included bottom-sheet bindings, the advert include and the toolbar
 * container. Five bindable variables hold the instrument, the height and weight view models and
 * two format strings. Callers get an instance through inflate or bind, which pass
 * R.layout.activity_growth to the layout-binding machinery, and then push values through the
 * setters, which the concrete subclass turns into view updates.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.norleria.business.logic.tools.baby.HeightViewModel;
import com.norleria.business.logic.tools.baby.WeightViewModel;
import com.norleria.ui.R;
import com.norleria.ui.instruments.Instrument;

/**
 * Getters read the protected fields directly, so they return whatever the last setter stored, and
 * null before any setter has run.
 */
public abstract class ActivityGrowthBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addHeightLayout;

  @NonNull
  public final LinearLayout addWeightLayout;

  @NonNull
  public final BottomsheetHeightLayoutBinding heightIncBottomsheet;

  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final FragmentContainerView toolbarContainer;

  @NonNull
  public final BottomsheetWeightLayoutBinding weightIncBottomsheet;

  /**
   * These are backing fields for the layout variables; they are protected so the implementing
   * subclass can write them in its setters and read them while binding.
   */
  @Bindable
  protected Instrument mInstrument;

  @Bindable
  protected HeightViewModel mHviewmodel;

  @Bindable
  protected WeightViewModel mWviewmodel;

  @Bindable
  protected String mWeightFormat;

  @Bindable
  protected String mHeightFormat;

  /**
   * Receives the views the subclass has already located; _localFieldCount is the number of
   * observable slots the base class tracks for this binding.
   */
  protected ActivityGrowthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addHeightLayout, LinearLayout addWeightLayout,
      BottomsheetHeightLayoutBinding heightIncBottomsheet, LayoutDarkAdvertiseBinding iAds,
      FragmentContainerView toolbarContainer, BottomsheetWeightLayoutBinding weightIncBottomsheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addHeightLayout = addHeightLayout;
    this.addWeightLayout = addWeightLayout;
    this.heightIncBottomsheet = heightIncBottomsheet;
    this.iAds = iAds;
    this.toolbarContainer = toolbarContainer;
    this.weightIncBottomsheet = weightIncBottomsheet;
  }

  /**
   * The setters are abstract, so whether storing a value also schedules a rebind is decided by the
   * subclass.
   */
  public abstract void setInstrument(@Nullable Instrument instrument);

  @Nullable
  public Instrument getInstrument() {
    return mInstrument;
  }

  public abstract void setHviewmodel(@Nullable HeightViewModel hviewmodel);

  @Nullable
  public HeightViewModel getHviewmodel() {
    return mHviewmodel;
  }

  public abstract void setWviewmodel(@Nullable WeightViewModel wviewmodel);

  @Nullable
  public WeightViewModel getWviewmodel() {
    return mWviewmodel;
  }

  public abstract void setWeightFormat(@Nullable String weightFormat);

  @Nullable
  public String getWeightFormat() {
    return mWeightFormat;
  }

  public abstract void setHeightFormat(@Nullable String heightFormat);

  @Nullable
  public String getHeightFormat() {
    return mHeightFormat;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the returned view stays detached.
   */
  @NonNull
  public static ActivityGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGrowthBinding>inflateInternal(inflater, R.layout.activity_growth, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGrowthBinding>inflateInternal(inflater, R.layout.activity_growth, null, false, component);
  }

  /**
   * The view must be the root of an activity_growth layout, because the result is cast to this
   * binding type.
   */
  public static ActivityGrowthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGrowthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGrowthBinding)bind(component, view, R.layout.activity_growth);
  }
}
