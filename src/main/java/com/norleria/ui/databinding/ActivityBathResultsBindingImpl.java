/*
 * Binds the bath results screen: a coordinator root that holds two included bottom-sheet layouts,
 * a recycler list and a toolbar fragment container. The constructor maps the inflated tree into a
 * slot array, passes the typed slots to the parent binding, registers both includes as child
 * bindings and then marks everything dirty. This binding has no variables of its own, so its work
 * is forwarding invalidation, pending checks, lifecycle owner and rebinding to the two children.
 * Its dirty bits only record that a child changed or that a full refresh is due.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norleria.ui.BR;
import com.norleria.ui.R;

public class ActivityBathResultsBindingImpl extends ActivityBathResultsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 and 2 are the includes, and 3 and 4 are the id-tagged views
        // below. This count must match the 5 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The includes hang off slot 0, and the name, slot and layout arrays line up by position,
        // so bottomsheet_bath_layout ends up in bindings[1] and the preview sheet in bindings[2].
        sIncludes.setIncludes(0, 
            new String[] {"bottomsheet_bath_layout", "bottomsheet_bath_preview_layout"},
            new int[] {1, 2},
            new int[] {R.layout.bottomsheet_bath_layout, R.layout.bottomsheet_bath_preview_layout});
        // Views that have an id but no expressions are still looked up so they can be exposed as
        // fields: the list goes to slot 3 and the toolbar container to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.items_recyclerview, 3);
        sViewsWithIds.put(R.id.toolbar_container, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityBathResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBathResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per include. Their changes reach
        // onFieldChange as ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.norleria.ui.databinding.BottomsheetBathLayoutBinding) bindings[1]
            , (com.norleria.ui.databinding.BottomsheetBathPreviewLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            );
        // Registering each include as a contained binding makes it report to this parent, which is
        // how onFieldChange later hears about its changes.
        setContainedBinding(this.incBottomsheet);
        setContainedBinding(this.incPreviewBottomsheet);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty makes sure the first executeBindings also runs both child bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the refresh bit, not every bit, is enough to make
                // hasPendingBindings true and schedule a rebind.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so each holds its own pending work for
        // executeBindingsOn to run.
        incBottomsheet.invalidateAll();
        incPreviewBottomsheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's flags. The child checks run after it is released, so
        // the monitor is never held while calling into another binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incBottomsheet.hasPendingBindings()) {
            return true;
        }
        if (incPreviewBottomsheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same owner as the parent, keeping their observation tied to
        // one lifecycle.
        incBottomsheet.setLifecycleOwner(lifecycleOwner);
        incPreviewBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is incBottomsheet and id 1 is incPreviewBottomsheet, matching the order of the
        // observed fields. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncBottomsheet((com.norleria.ui.databinding.BottomsheetBathLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncPreviewBottomsheet((com.norleria.ui.databinding.BottomsheetBathPreviewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncBottomsheet(com.norleria.ui.databinding.BottomsheetBathLayoutBinding IncBottomsheet, int fieldId) {
        // Only a whole-binding change (BR._all) sets the bit, and returning true asks the base
        // class to rebind. For example, flags at 0 become 0x1, so hasPendingBindings turns true.
        // Specific field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncPreviewBottomsheet(com.norleria.ui.databinding.BottomsheetBathPreviewLayoutBinding IncPreviewBottomsheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every id is accepted and ignored. Callers always see
        // success.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives during the
            // rebind sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Both includes are rebound whatever bits were set, so the dirty bits only decide whether
        // a pass happens, not what it covers.
        executeBindingsOn(incBottomsheet);
        executeBindingsOn(incPreviewBottomsheet);
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incBottomsheet
        flag 1 (0x2L): incPreviewBottomsheet
        flag 2 (0x4L): null
    flag mapping end*/
}
