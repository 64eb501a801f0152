/*
 * Binds the teeth-results activity layout, which has a CoordinatorLayout root, a RecyclerView, a
 * FragmentContainerView and two included bottom-sheet layouts that each have their own binding
 * object. The constructor maps the view tree once, attaches both child bindings and marks the
 * whole binding dirty. Later invalidation, lifecycle-owner changes and binding passes are all
 * forwarded to the two children. mDirtyFlags is the only state of its own: any nonzero bit means a
 * pass is pending.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norleria.ui.BR;
import com.norleria.ui.R;

public class ActivityTeethResultsBindingImpl extends ActivityTeethResultsBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    
    /**
     * Bits: 0x1 means the first included sheet changed, 0x2 means the preview sheet changed, and
     * 0x4 means full invalidation. Starting at -1 keeps every bit set until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final  CoordinatorLayout mboundView0;
    static {
        // Five slots in all: index 0 is the root, 1 and 2 are the included bottom sheets, and 3
        // and 4 are the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"bottomsheet_teeth_layout", "bottomsheet_teeth_preview_layout"},
            new int[] {1, 2},
            new int[] {R.layout.bottomsheet_teeth_layout,
                R.layout.bottomsheet_teeth_preview_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.items_recyclerview, 3);
        sViewsWithIds.put(R.id.toolbar_container, 4);
    }

    public ActivityTeethResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTeethResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field ids, 0 and 1, which onFieldChange maps to the two
        // included bindings.
        super(bindingComponent, root, 2
            , (com.norleria.ui.databinding.BottomsheetTeethLayoutBinding) bindings[1]
            , (com.norleria.ui.databinding.BottomsheetTeethPreviewLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            );
        setContainedBinding(this.incBottomsheet);
        setContainedBinding(this.incPreviewBottomsheet);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well; without this only this binding's own pass would
        // run, and the sheets would not be rebound.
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
        // Pending work in either included layout counts as pending here, even when this binding's
        // own flags are clear.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncBottomsheet((com.norleria.ui.databinding.BottomsheetTeethLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncPreviewBottomsheet((com.norleria.ui.databinding.BottomsheetTeethPreviewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncBottomsheet(com.norleria.ui.databinding.BottomsheetTeethLayoutBinding IncBottomsheet, int fieldId) {
        // Only a BR._all notification marks the sheet dirty and returns true; any other field id
        // returns false, which requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncPreviewBottomsheet(com.norleria.ui.databinding.BottomsheetTeethPreviewLayoutBinding IncPreviewBottomsheet, int fieldId) {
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
            // The flags are cleared before the children run, so a change that arrives while they
            // bind sets a bit again and is picked up by a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incBottomsheet);
        executeBindingsOn(incPreviewBottomsheet);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every variable id.
        return true;
    }
}
