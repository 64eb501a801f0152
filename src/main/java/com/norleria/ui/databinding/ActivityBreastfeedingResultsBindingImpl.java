/*
 * Binds the breastfeeding results screen by wiring a coordinator root to a main and a preview
 * bottom sheet, a list and a toolbar container. The constructor turns the inflated tree into a
 * five-slot array, passes the typed entries to the parent, registers the sheets as children and
 * requests a full refresh. Because the layout has no variables, the remaining methods relay
 * invalidation, pending checks, lifecycle owner and rebinds to the two sheets, using three dirty
 * bits to know when a pass is due.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norleria.ui.BR;
import com.norleria.ui.R;

public class ActivityBreastfeedingResultsBindingImpl extends ActivityBreastfeedingResultsBinding
{
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the sheets at 1 and 2, and the list and toolbar container at
        // 3 and 4. The count passed to mapBindings must match.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Name, slot and layout arrays pair up by index, so the preview sheet is the second entry
        // in all three and lands in bindings[2].
        sIncludes.setIncludes(0,
            new String[] {"bottomsheet_breastfeeding_layout", "bottomsheet_breastfeeding_preview_layout"},
            new int[] {1, 2},
            new int[] {R.layout.bottomsheet_breastfeeding_layout, R.layout.bottomsheet_breastfeeding_preview_layout});
        // Id-only lookups let views without expressions still be exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.items_recyclerview, 3);
        sViewsWithIds.put(R.id.toolbar_container, 4);
    }
    
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityBreastfeedingResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBreastfeedingResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, in order main sheet then preview. That order fixes the ids seen in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.norleria.ui.databinding.BottomsheetBreastfeedingLayoutBinding) bindings[1]
            , (com.norleria.ui.databinding.BottomsheetBreastfeedingPreviewLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            );
        // Without these registrations the sheets would not report changes to this parent.
        setContainedBinding(this.incBottomsheet);
        setContainedBinding(this.incPreviewBottomsheet);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial full refresh makes sure the first pass covers both sheets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the refresh bit is enough to make hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        // The sheets get their own invalidation, so their pending state is ready for
        // executeBindingsOn.
        incBottomsheet.invalidateAll();
        incPreviewBottomsheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's flags are read under the lock. The sheets are queried afterward, so
        // no lock is held while calling into them.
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
        // Both sheets observe under the same owner as the parent.
        incBottomsheet.setLifecycleOwner(lifecycleOwner);
        incPreviewBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the main sheet and 1 the preview sheet. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncBottomsheet((com.norleria.ui.databinding.BottomsheetBreastfeedingLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncPreviewBottomsheet((com.norleria.ui.databinding.BottomsheetBreastfeedingPreviewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncBottomsheet(com.norleria.ui.databinding.BottomsheetBreastfeedingLayoutBinding IncBottomsheet, int fieldId) {
        // A full change from the main sheet takes flags from 0 to 0x1 and returns true so a rebind
        // is scheduled. Specific field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncPreviewBottomsheet(com.norleria.ui.databinding.BottomsheetBreastfeedingPreviewLayoutBinding IncPreviewBottomsheet, int fieldId) {
        // The same rule for the preview sheet, using bit 0x2.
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
        // The layout has no variables, so every id is accepted and ignored with a true result.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the sheets run, so a change raised during their pass sets a
            // new bit for another rebind.
            mDirtyFlags = 0;
        }
        // Both sheets are rebound on every pass, main first, whatever the bits were.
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
