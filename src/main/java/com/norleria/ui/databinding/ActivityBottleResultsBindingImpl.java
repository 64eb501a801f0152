/*
 * Binds the bottle results screen: a coordinator root with a main bottom sheet, a preview bottom
 * sheet, a list and a toolbar container. Construction maps the tree into five slots, hands them to
 * the parent, registers both sheets as children and marks a full refresh. With no variables of its
 * own, the binding only relays invalidation, pending checks, lifecycle owner and rebinds to the
 * sheets, and records child changes in three dirty bits.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norleria.ui.BR;
import com.norleria.ui.R;

public class ActivityBottleResultsBindingImpl extends ActivityBottleResultsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 and 2 are the sheets and 3 and 4 are the list and toolbar
        // container. The 5 must match mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Positions line up across the three arrays: the first name, slot 1 and the first layout
        // all describe the main sheet.
        sIncludes.setIncludes(0, 
            new String[] {"bottomsheet_bottle_layout", "bottomsheet_bottle_preview_layout"},
            new int[] {1, 2},
            new int[] {R.layout.bottomsheet_bottle_layout, R.layout.bottomsheet_bottle_preview_layout});
        // Plain id lookups for views with no expressions, so the list and toolbar container still
        // reach their fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.items_recyclerview, 3);
        sViewsWithIds.put(R.id.toolbar_container, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityBottleResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBottleResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields. Change ids 0 and 1 in onFieldChange follow this order.
        super(bindingComponent, root, 2
            , (com.norleria.ui.databinding.BottomsheetBottleLayoutBinding) bindings[1]
            , (com.norleria.ui.databinding.BottomsheetBottlePreviewLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            );
        // Contained registration is what routes a sheet's changes back to this binding.
        setContainedBinding(this.incBottomsheet);
        setContainedBinding(this.incPreviewBottomsheet);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass rebinds both sheets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh bit is set. Any nonzero value is enough to make
                // hasPendingBindings true.
                mDirtyFlags = 0x4L;
        }
        // Each sheet is invalidated as well, so both carry pending work into the next pass.
        incBottomsheet.invalidateAll();
        incPreviewBottomsheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own-flag check is locked. Child checks run after the lock is released, so no monitor
        // is held across bindings.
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
        // Both sheets share the parent's lifecycle owner.
        incBottomsheet.setLifecycleOwner(lifecycleOwner);
        incPreviewBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 maps to the main sheet and 1 to the preview sheet. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncBottomsheet((com.norleria.ui.databinding.BottomsheetBottleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncPreviewBottomsheet((com.norleria.ui.databinding.BottomsheetBottlePreviewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncBottomsheet(com.norleria.ui.databinding.BottomsheetBottleLayoutBinding IncBottomsheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncPreviewBottomsheet(com.norleria.ui.databinding.BottomsheetBottlePreviewLayoutBinding IncPreviewBottomsheet, int fieldId) {
        // BR._all from the preview sheet sets 0x2, so flags at 0 become 0x2 and true requests a
        // rebind. Narrower field ids are ignored.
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
        // Every variable id is accepted and ignored, because the layout declares none.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first lets a change that lands during the child passes set a fresh bit
            // rather than be wiped.
            mDirtyFlags = 0;
        }
        // The main sheet runs before the preview sheet, every time, regardless of which bit was
        // set.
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
