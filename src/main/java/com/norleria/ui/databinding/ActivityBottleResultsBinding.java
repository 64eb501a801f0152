/*
 * Declares the views of the bottle results screen (two included bottom sheets, a list and a
 * toolbar container) and the static entry points that inflate activity_bottle_results or attach to
 * an existing view. Each overload resolves to the library's inflateInternal or bind with that
 * layout id, using the default component when none is given. The subclass locates the views and
 * passes them to the protected constructor, which stores them.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.norleria.ui.R;

public abstract class ActivityBottleResultsBinding extends ViewDataBinding {
  /**
   * Both includes are non-null child bindings rather than raw views. The subclass forwards
   * invalidation, lifecycle owner and rebinds to them.
   */
  @NonNull
  public final BottomsheetBottleLayoutBinding incBottomsheet;

  @NonNull
  public final BottomsheetBottlePreviewLayoutBinding incPreviewBottomsheet;

  @NonNull
  public final RecyclerView itemsRecyclerview;

  @NonNull
  public final FragmentContainerView toolbarContainer;

  /**
   * _localFieldCount tells the base class how many children will report changes. The subclass
   * passes 2, one for each sheet.
   */
  protected ActivityBottleResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomsheetBottleLayoutBinding incBottomsheet,
      BottomsheetBottlePreviewLayoutBinding incPreviewBottomsheet,
      RecyclerView itemsRecyclerview, FragmentContainerView toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incBottomsheet = incBottomsheet;
    this.incPreviewBottomsheet = incPreviewBottomsheet;
    this.itemsRecyclerview = itemsRecyclerview;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static ActivityBottleResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottleResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBottleResultsBinding>inflateInternal(inflater, R.layout.activity_bottle_results, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBottleResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the inflated root is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottleResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBottleResultsBinding>inflateInternal(inflater, R.layout.activity_bottle_results, null, false, component);
  }

  @NonNull
  public static ActivityBottleResultsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_bottle_results layout for the library to
    // map it to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottleResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBottleResultsBinding)bind(component, view, R.layout.activity_bottle_results);
  }
}
