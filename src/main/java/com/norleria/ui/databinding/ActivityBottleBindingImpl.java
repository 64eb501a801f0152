/*
 * Binds the bottle entry screen: it finds the bottle picker, add button, scroll view, toolbar
 * container and an optional advertising block in the inflated tree, and wraps the single
 * bottom-sheet include as a child binding. There are no layout variables, so the class mainly
 * forwards invalidation, lifecycle owner and rebinds to that include. Two dirty bits track whether
 * the include changed or a full refresh is pending.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norleria.ui.BR;
import com.norleria.ui.R;

public class ActivityBottleBindingImpl extends ActivityBottleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is the inner linear layout, 3 is the include and 2, 4 to 7
        // are the id-tagged views. This must equal the count handed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The bottom sheet is included from inside slot 0 and is mapped to slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"bottomsheet_bottle_layout"},
            new int[] {3},
            new int[] {R.layout.bottomsheet_bottle_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ads view is found by id only. It becomes its own binding in the constructor instead
        // of being registered as an include.
        sViewsWithIds.put(R.id.i_ads, 2);
        sViewsWithIds.put(R.id.main_scrollview, 4);
        sViewsWithIds.put(R.id.bottle_picker, 5);
        sViewsWithIds.put(R.id.add_button, 6);
        sViewsWithIds.put(R.id.toolbar_container, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityBottleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBottleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: only the bottom sheet reports changes, as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.norleria.ibibutton.IBIButton) bindings[6]
            , (com.norleria.ibibottle.IBIBottlePicker) bindings[5]
            , bindings[2] != null ? com.norleria.ui.databinding.LayoutDarkAdvertiseBinding.bind((android.view.View) bindings[2]) : null
            , (com.norleria.ui.databinding.BottomsheetBottleLayoutBinding) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            );
        // Only the bottom sheet is registered as contained. The ads binding is left out, so its
        // changes never reach this parent.
        setContainedBinding(this.incBottomsheet);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both tagged containers, the root and the linear layout, have their tags cleared once
        // mapping is done.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit here, because the include uses 0x1. Setting it makes
                // hasPendingBindings report true until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        incBottomsheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (incBottomsheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only localFieldId 0 exists. Every other id falls through to false.
                return onChangeIncBottomsheet((com.norleria.ui.databinding.BottomsheetBottleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncBottomsheet(com.norleria.ui.databinding.BottomsheetBottleLayoutBinding IncBottomsheet, int fieldId) {
        // A whole-binding change from the include turns 0 into 0x1 and returns true to schedule a
        // rebind. Specific field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change raised while the include rebinds sets a new bit and
            // gets its own pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incBottomsheet);
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incBottomsheet
        flag 1 (0x2L): null
    flag mapping end*/
}
