/*
 * Binds the activity_food_results layout, which has no variables of its own. It only wires up two
 * included bottom sheet bindings, a RecyclerView and a toolbar container, and passes invalidation,
 * the lifecycle owner and pending-binding work on to the includes. Its dirty bits record a full
 * invalidation (0x4) or a change reported by either include (0x1, 0x2). executeBindings clears
 * them and runs both includes.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.norleria.ui.BR;
import com.norleria.ui.R;

public class ActivityFoodResultsBindingImpl extends ActivityFoodResultsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // Both includes sit under root index 0. Their bindings go to slots 1 and 2 of the
        // five-slot array that mapBindings fills.
        sIncludes.setIncludes(0, new String[]{"bottomsheet_food_layout", "bottomsheet_food_preview_layout"},
                new int[]{1, 2}, new int[]{R.layout.bottomsheet_food_layout, R.layout.bottomsheet_food_preview_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.items_recyclerview, 3);
        sViewsWithIds.put(R.id.toolbar_container, 4);
    }

    public ActivityFoodResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFoodResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for incBottomsheet and slot 1 for incPreviewBottomsheet, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2,
                (BottomsheetFoodLayoutBinding) bindings[1],
                (BottomsheetFoodPreviewLayoutBinding) bindings[2],
                (RecyclerView) bindings[3],
                (FragmentContainerView) bindings[4]
        );
        // Registers both includes as children, so their bindings are run from executeBindings.
        setContainedBinding(this.incBottomsheet);
        setContainedBinding(this.incPreviewBottomsheet);

        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both includes keep their own state, so invalidating here also invalidates each of
            // them.
            this.mDirtyFlags = 4L;
        }
        this.incBottomsheet.invalidateAll();
        this.incPreviewBottomsheet.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either include has any.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.incBottomsheet.hasPendingBindings()) {
            return true;
        }
        if (this.incPreviewBottomsheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both includes get the same lifecycle owner so their LiveData observation follows it.
        super.setLifecycleOwner(lifecycleOwner);
        this.incBottomsheet.setLifecycleOwner(lifecycleOwner);
        this.incPreviewBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only BR._all changes from an include mark a bit; other field ids and unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncBottomsheet((BottomsheetFoodLayoutBinding) object, fieldId);
            case 1:
                return onChangeIncPreviewBottomsheet((BottomsheetFoodPreviewLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncBottomsheet(BottomsheetFoodLayoutBinding IncBottomsheet, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeIncPreviewBottomsheet(BottomsheetFoodPreviewLayoutBinding IncPreviewBottomsheet, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // No view in this binding reads the bits, so clearing them is all that is done before
        // handing the work to the includes.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Each include runs its own pending bindings on every pass, in this order.
        executeBindingsOn(incBottomsheet);
        executeBindingsOn(incPreviewBottomsheet);
    }
}
