/*
 * Declares the breastfeeding results screen's view handles (two included bottom sheets, a list and
 * a toolbar container) and the static ways to obtain them. Inflating or binding always goes
 * through the data binding library with the activity_breastfeeding_results layout, and the
 * overloads without a component fill in the default one. The concrete subclass supplies the
 * located views through the protected constructor, and the final fields keep them fixed for the
 * life of the binding.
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

public abstract class ActivityBreastfeedingResultsBinding extends ViewDataBinding {
  /**
   * Both sheets are child bindings that the subclass keeps in step with this one. They are never
   * null.
   */
  @NonNull
  public final BottomsheetBreastfeedingLayoutBinding incBottomsheet;

  @NonNull
  public final BottomsheetBreastfeedingPreviewLayoutBinding incPreviewBottomsheet;

  /**
   * The list is exposed only as a view, and nothing here binds data to it.
   */
  @NonNull
  public final RecyclerView itemsRecyclerview;

  @NonNull
  public final FragmentContainerView toolbarContainer;

  /**
   * The field count goes to the base class, which uses it to track observed children. The subclass
   * passes 2 for the two sheets.
   */
  protected ActivityBreastfeedingResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomsheetBreastfeedingLayoutBinding incBottomsheet,
      BottomsheetBreastfeedingPreviewLayoutBinding incPreviewBottomsheet,
      RecyclerView itemsRecyclerview, FragmentContainerView toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incBottomsheet = incBottomsheet;
    this.incPreviewBottomsheet = incPreviewBottomsheet;
    this.itemsRecyclerview = itemsRecyclerview;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static ActivityBreastfeedingResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout parameters and the caller must add the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreastfeedingResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBreastfeedingResultsBinding>inflateInternal(inflater, R.layout.activity_breastfeeding_results, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBreastfeedingResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreastfeedingResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBreastfeedingResultsBinding>inflateInternal(inflater, R.layout.activity_breastfeeding_results, null, false, component);
  }

  @NonNull
  public static ActivityBreastfeedingResultsBinding bind(@NonNull View view) {
    // Works only on a view inflated from activity_breastfeeding_results, because the library maps
    // it by that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreastfeedingResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBreastfeedingResultsBinding)bind(component, view, R.layout.activity_breastfeeding_results);
  }
}
