/*
 * Fills the ActivityBreastpumpResultsBinding fields from the inflated tree and keeps two included
 * bottom sheet bindings in step with this one. mapBindings fills a 5-slot array from the static
 * tables: the includes go to slots 1 and 2 under root index 0, and views with ids go to slots 3
 * and 4. A dirty-flag long holds bit 0 for the first bottom sheet, bit 1 for the preview sheet and
 * bit 2 for invalidateAll. Invalidation, lifecycle owner, pending checks and executeBindings all
 * pass on to both includes in the same order.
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

public class ActivityBreastpumpResultsBindingImpl extends ActivityBreastpumpResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 covers slots 0 to 4; the two include names, slots and layout ids are matched by
        // array position.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"bottomsheet_breastpump_layout", "bottomsheet_breastpump_preview_layout"},
            new int[] {1, 2},
            new int[] {R.layout.bottomsheet_breastpump_layout,
                R.layout.bottomsheet_breastpump_preview_layout});
        // Slot 0 is the root view, found without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.items_recyclerview, 3);
        sViewsWithIds.put(R.id.toolbar_container, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityBreastpumpResultsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBreastpumpResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 creates local fields 0 and 1, which onFieldChange maps to the two bottom
        // sheets.
        super(bindingComponent, root, 2
            , (com.norleria.ui.databinding.BottomsheetBreastpumpLayoutBinding) bindings[1]
            , (com.norleria.ui.databinding.BottomsheetBreastpumpPreviewLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, so it no longer refers to this
        // binding.
        this.mboundView0.setTag(null);
        // Registering both includes gives them local fields 0 and 1 in this order, so their change
        // notices reach onFieldChange.
        setContainedBinding(this.incBottomsheet);
        setContainedBinding(this.incPreviewBottomsheet);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the initial all-ones value with only the invalidateAll bit,
                // 0x4.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated so the requested rebind refreshes their views as well.
        incBottomsheet.invalidateAll();
        incPreviewBottomsheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit here means a rebind is due; otherwise either include with pending work
            // makes the answer true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is given to both includes so their observers follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.incBottomsheet.setLifecycleOwner(lifecycleOwner);
        this.incPreviewBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow the setContainedBinding order: 0 is the bottom sheet, 1 the preview
        // sheet; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIncBottomsheet((com.norleria.ui.databinding.BottomsheetBreastpumpLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncPreviewBottomsheet((com.norleria.ui.databinding.BottomsheetBreastpumpPreviewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncBottomsheet(com.norleria.ui.databinding.BottomsheetBreastpumpLayoutBinding IncBottomsheet, int fieldId) {
        // Only BR._all sets bit 0; other field ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncPreviewBottomsheet(com.norleria.ui.databinding.BottomsheetBreastpumpPreviewLayoutBinding IncPreviewBottomsheet, int fieldId) {
        // Only BR._all sets bit 1, kept apart from the first sheet's bit so each change is
        // recorded separately.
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
            // Clearing under the lock before rebinding means a change reported during the calls
            // below sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Both includes are rebound every time, whichever bit was set, because the flags are not
        // checked here.
        executeBindingsOn(incBottomsheet);
        executeBindingsOn(incPreviewBottomsheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incBottomsheet
        flag 1 (0x2L): incPreviewBottomsheet
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
