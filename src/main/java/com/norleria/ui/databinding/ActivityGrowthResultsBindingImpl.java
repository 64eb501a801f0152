/*
 * Binds the growth results screen's view tree and keeps it in step with four included bottom-sheet
 * bindings. The tree holds a root CoordinatorLayout, a RecyclerView and a fragment container.
 * mDirtyFlags records which included binding reported a change. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to all four children, so a pass over this
 * layout also runs the children's bindings. The layout holds no variables of its own, so
 * executeBindings only clears the flags and delegates to the children.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norleria.ui.BR;

public class ActivityGrowthResultsBindingImpl extends ActivityGrowthResultsBinding  {

    /**
     * There are seven binding slots in all. Slot 0, the root, includes four layouts, which go into
     * slots 1 to 4 in this order: height, weight, height preview, weight preview.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"bottomsheet_height_layout", "bottomsheet_weight_layout", "bottomsheet_height_preview_layout", "bottomsheet_weight_preview_layout"},
            new int[] {1, 2, 3, 4},
            new int[] {com.norleria.ui.R.layout.bottomsheet_height_layout,
                com.norleria.ui.R.layout.bottomsheet_weight_layout,
                com.norleria.ui.R.layout.bottomsheet_height_preview_layout,
                com.norleria.ui.R.layout.bottomsheet_weight_preview_layout});
        // Views found by id take slots 5 and 6, after the root and the four includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norleria.ui.R.id.items_recyclerview, 5);
        sViewsWithIds.put(com.norleria.ui.R.id.toolbar_container, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityGrowthResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a seven-element array indexed as set up
        // in the static block; the private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGrowthResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observed fields, one per included binding, matching
        // localFieldId 0 to 3 in onFieldChange. The super constructor takes its arguments in a
        // different order from the slots: height 1, height preview 3, recycler 5, toolbar 6,
        // weight 2, weight preview 4.
        super(bindingComponent, root, 4
            , (com.norleria.ui.databinding.BottomsheetHeightLayoutBinding) bindings[1]
            , (com.norleria.ui.databinding.BottomsheetHeightPreviewLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (com.norleria.ui.databinding.BottomsheetWeightLayoutBinding) bindings[2]
            , (com.norleria.ui.databinding.BottomsheetWeightPreviewLayoutBinding) bindings[4]
            );
        // Each included binding gets this binding as its containing parent, so the children are
        // driven from here rather than independently.
        setContainedBinding(this.heightIncBottomsheet);
        setContainedBinding(this.heightIncPreviewBottomsheet);
        // mapBindings found the root through its tag; the tag is cleared once the handle is
        // stored.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.weightIncBottomsheet);
        setContainedBinding(this.weightIncPreviewBottomsheet);
        // Stores this binding on the root view so a later bind on the same root finds it, then
        // invalidateAll schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4, the bit reserved for a full invalidation. The field starts
                // with every bit set, and this call from the constructor narrows it to 0x10 before
                // any pass runs.
                mDirtyFlags = 0x10L;
        }
        heightIncBottomsheet.invalidateAll();
        weightIncBottomsheet.invalidateAll();
        heightIncPreviewBottomsheet.invalidateAll();
        weightIncPreviewBottomsheet.invalidateAll();
        // Each child is marked dirty first, then one rebind of this binding is requested, and
        // executeBindings runs the children within it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work counts as pending for the whole screen. The children are
        // checked after this binding's own flags, and the check stops at the first true.
        if (heightIncBottomsheet.hasPendingBindings()) {
            return true;
        }
        if (weightIncBottomsheet.hasPendingBindings()) {
            return true;
        }
        if (heightIncPreviewBottomsheet.hasPendingBindings()) {
            return true;
        }
        if (weightIncPreviewBottomsheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout has no variables of its own; every id is accepted
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to each included binding so they observe against the same
        // lifecycle as this one.
        heightIncBottomsheet.setLifecycleOwner(lifecycleOwner);
        weightIncBottomsheet.setLifecycleOwner(lifecycleOwner);
        heightIncPreviewBottomsheet.setLifecycleOwner(lifecycleOwner);
        weightIncPreviewBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId values 0 to 3 each name one included binding, as the casts show: 0 height,
        // 1 weight preview, 2 height preview, 3 weight. Each maps to one bit of mDirtyFlags, and
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeightIncBottomsheet((com.norleria.ui.databinding.BottomsheetHeightLayoutBinding) object, fieldId);
            case 1 :
                return onChangeWeightIncPreviewBottomsheet((com.norleria.ui.databinding.BottomsheetWeightPreviewLayoutBinding) object, fieldId);
            case 2 :
                return onChangeHeightIncPreviewBottomsheet((com.norleria.ui.databinding.BottomsheetHeightPreviewLayoutBinding) object, fieldId);
            case 3 :
                return onChangeWeightIncBottomsheet((com.norleria.ui.databinding.BottomsheetWeightLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeightIncBottomsheet(com.norleria.ui.databinding.BottomsheetHeightLayoutBinding HeightIncBottomsheet, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets the bit and is reported as handled; any
            // other field id returns false and changes nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWeightIncPreviewBottomsheet(com.norleria.ui.databinding.BottomsheetWeightPreviewLayoutBinding WeightIncPreviewBottomsheet, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeightIncPreviewBottomsheet(com.norleria.ui.databinding.BottomsheetHeightPreviewLayoutBinding HeightIncPreviewBottomsheet, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWeightIncBottomsheet(com.norleria.ui.databinding.BottomsheetWeightLayoutBinding WeightIncBottomsheet, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All flags are cleared without being read, since this layout binds no expressions of
            // its own; each child then runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(heightIncBottomsheet);
        executeBindingsOn(weightIncBottomsheet);
        executeBindingsOn(heightIncPreviewBottomsheet);
        executeBindingsOn(weightIncPreviewBottomsheet);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): heightIncBottomsheet
        flag 1 (0x2L): weightIncPreviewBottomsheet
        flag 2 (0x4L): heightIncPreviewBottomsheet
        flag 3 (0x8L): weightIncBottomsheet
        flag 4 (0x10L): null
    flag mapping end*/
}
