/*
 * Concrete binding for the sleep results layout. It maps the inflated hierarchy into five slots,
 * hands the two included bottom sheet bindings to the base class, and keeps a bit mask of pending
 * work guarded by the instance lock. The screen binds no variables of its own, so a binding pass
 * only clears the mask and then runs the pending passes of the two included bindings.
 * Invalidation, pending checks and lifecycle owner changes are all forwarded to both included
 * bindings.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norleria.ui.BR;
import com.norleria.ui.R;

public class ActivitySleepResultsBindingImpl extends ActivitySleepResultsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot layout: 0 is the root, 1 and 2 are the included bottom sheets placed directly under the
    // root, and 3 and 4 are the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"bottomsheet_sleep_layout", "bottomsheet_sleep_preview_layout"},
        new int[] {1, 2},
        new int[] {R.layout.bottomsheet_sleep_layout, R.layout.bottomsheet_sleep_preview_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.items_recyclerview, 3);
    sViewsWithIds.put(R.id.toolbar_container, 4);
  }
  /**
   * Root view, taken from slot 0.
   */
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  /**
   * Bits: 0x1 means the statistics sheet changed, 0x2 the preview sheet, and 0x4 a full
   * invalidation; starting at -1 keeps everything dirty until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivitySleepResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivitySleepResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 matches the two cases handled in onFieldChange.
    super(bindingComponent, root, 2
        , (com.norleria.ui.databinding.BottomsheetSleepLayoutBinding) bindings[1]
        , (com.norleria.ui.databinding.BottomsheetSleepPreviewLayoutBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.fragment.app.FragmentContainerView) bindings[4]
        );
    // Makes this binding the container of both included bindings, so their rebind requests are
    // routed through this one.
    setContainedBinding(this.incBottomsheet);
    setContainedBinding(this.incPreviewBottomsheet);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the tag that let the mapping step find the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts fully dirty so the first scheduled pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since a full invalidation covers any other pending bit.
        mDirtyFlags = 0x4L;
    }
    incBottomsheet.invalidateAll();
    incPreviewBottomsheet.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding also counts, so callers see the state of the whole
    // tree.
    if (incBottomsheet.hasPendingBindings()) {
        return true;
    }
    if (incPreviewBottomsheet.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    incBottomsheet.setLifecycleOwner(lifecycleOwner);
    incPreviewBottomsheet.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the statistics sheet and 1 the preview sheet; any other id is ignored and
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeIncBottomsheet((com.norleria.ui.databinding.BottomsheetSleepLayoutBinding) object, fieldId);
      case 1 :
        return onChangeIncPreviewBottomsheet((com.norleria.ui.databinding.BottomsheetSleepPreviewLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncBottomsheet(com.norleria.ui.databinding.BottomsheetSleepLayoutBinding IncBottomsheet, int fieldId) {
    // Only a whole-object change marks this binding dirty; returning true tells the base class a
    // rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncPreviewBottomsheet(com.norleria.ui.databinding.BottomsheetSleepPreviewLayoutBinding IncPreviewBottomsheet, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the mask before running the included passes, so changes that arrive meanwhile set
      // new bits and cause another pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(incBottomsheet);
    executeBindingsOn(incPreviewBottomsheet);
  }
}
