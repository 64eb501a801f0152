/*
 * Binds the nappy results layout. Its only data-driven parts are two included bottom sheets, and
 * the screen itself has no variables or expressions. It locates the views, makes both included
 * bindings children of this one, and passes invalidation, the lifecycle owner and rebinds down to
 * them. Dirty bits only record that an include changed or that everything was invalidated.
 * executeBindings clears those bits and flushes both includes.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norleria.ui.BR;

public class ActivityNappyResultsBindingImpl extends ActivityNappyResultsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root CoordinatorLayout at 0, the two includes at 1 and 2 (both nested
        // directly under slot 0), and the RecyclerView and toolbar container at 3 and 4, found by
        // id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"bottomsheet_nappy_layout", "bottomsheet_nappy_preview_layout"},
            new int[] {1, 2},
            new int[] {com.norleria.ui.R.layout.bottomsheet_nappy_layout, com.norleria.ui.R.layout.bottomsheet_nappy_preview_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norleria.ui.R.id.items_recyclerview, 3);
        sViewsWithIds.put(com.norleria.ui.R.id.toolbar_container, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityNappyResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNappyResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 observed local fields, matching the two include slots handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.norleria.ui.databinding.BottomsheetNappyLayoutBinding) bindings[1]
            , (com.norleria.ui.databinding.BottomsheetNappyPreviewLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            );
        // Both includes become children of this binding, so their rebind requests are routed
        // through it and flushed by its executeBindings.
        setContainedBinding(this.incBottomsheet);
        setContainedBinding(this.incPreviewBottomsheet);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates each include as well, so a full refresh reaches their expressions before the
        // single rebind request.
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
        // Pending work in either include counts as pending work for this binding.
        if (incBottomsheet.hasPendingBindings()) {
            return true;
        }
        if (incPreviewBottomsheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.incBottomsheet.setLifecycleOwner(lifecycleOwner);
        // Both includes observe LiveData against the same lifecycle as this binding.
        this.incPreviewBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is incBottomsheet and slot 1 is incPreviewBottomsheet. Only a BR._all change
        // marks their bit, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncBottomsheet((com.norleria.ui.databinding.BottomsheetNappyLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncPreviewBottomsheet((com.norleria.ui.databinding.BottomsheetNappyPreviewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncBottomsheet(com.norleria.ui.databinding.BottomsheetNappyLayoutBinding IncBottomsheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncPreviewBottomsheet(com.norleria.ui.databinding.BottomsheetNappyPreviewLayoutBinding IncPreviewBottomsheet, int fieldId) {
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
        // Has no expressions of its own to compute, so it only clears every bit. Both includes are
        // flushed on every pass, whichever bits were set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(incBottomsheet);
        executeBindingsOn(incPreviewBottomsheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incBottomsheet
        flag 1 (0x2L): incPreviewBottomsheet
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
