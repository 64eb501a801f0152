/*
 * Fills the ActivityBreastpumpBinding fields from the inflated tree and passes lifecycle,
 * invalidation and rebinding through to the included bottom sheet binding. Two static tables tell
 * mapBindings where the include sits and which view ids go to which slot of a 9-slot array. The
 * private constructor then reads that array by index. A dirty-flag long records pending work: bit
 * 0 marks a change reported by the bottom sheet, bit 1 marks invalidateAll. executeBindings clears
 * the flags and rebinds the bottom sheet. The layout declares no variables, so setVariable stores
 * nothing.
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

public class ActivityBreastpumpBindingImpl extends ActivityBreastpumpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 must match the highest slot read in the constructor plus one (slot 8,
        // toolbar_container); the include is at slot 3 inside root view index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"bottomsheet_breastpump_layout"},
            new int[] {3},
            new int[] {R.layout.bottomsheet_breastpump_layout});
        // Slots 0 and 1 have no entry because they are found as the untagged-by-id root and
        // container views; slot 3 is filled by the include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i_ads, 2);
        sViewsWithIds.put(R.id.main_scrollview, 4);
        sViewsWithIds.put(R.id.bottle_picker, 5);
        sViewsWithIds.put(R.id.add_left_button, 6);
        sViewsWithIds.put(R.id.add_right_button, 7);
        sViewsWithIds.put(R.id.toolbar_container, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityBreastpumpBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the slot array that the private constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBreastpumpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is wrapped through LayoutDarkAdvertiseBinding.bind only when that view was
        // found; otherwise iAds is null despite its @NonNull mark.
        super(bindingComponent, root, 1
            , (com.norleria.ibibutton.IBIButton) bindings[6]
            , (com.norleria.ibibutton.IBIButton) bindings[7]
            , (com.norleria.ibibottle.IBIBottlePicker) bindings[5]
            , (bindings[2] != null) ? LayoutDarkAdvertiseBinding.bind((android.view.View) bindings[2]) : null
            , (com.norleria.ui.databinding.BottomsheetBreastpumpLayoutBinding) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, so the tag no longer refers to this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the include as local field 0, so its change notices reach onFieldChange.
        setContainedBinding(this.incBottomsheet);
        setRootTag(root);
        // Schedules the first binding pass so the views are bound before they are first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with only the invalidateAll
                // bit, 0x2.
                mDirtyFlags = 0x2L;
        }
        // The bottom sheet is invalidated too; otherwise the rebind below would not refresh its
        // views.
        incBottomsheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due; if none is set, the bottom sheet's own pending
            // state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incBottomsheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets observers inside the bottom sheet follow the same lifecycle.
        this.incBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field, matching the count of 1 passed to the base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeIncBottomsheet((com.norleria.ui.databinding.BottomsheetBreastpumpLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncBottomsheet(com.norleria.ui.databinding.BottomsheetBreastpumpLayoutBinding IncBottomsheet, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; other field ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before rebinding, so a change reported during
            // executeBindingsOn sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incBottomsheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incBottomsheet
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
