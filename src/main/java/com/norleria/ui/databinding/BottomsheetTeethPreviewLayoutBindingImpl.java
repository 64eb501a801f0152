/*
 * Keeps the teeth preview sheet's three text fields in step with a TeethViewModel, one way only,
 * from viewmodel to views. Each of the viewmodel's three LiveData fields owns one observation slot
 * and one bit in mDirtyFlags. A new viewmodel or a full invalidation sets a bit that every update
 * mask includes. Changes only mark bits and ask for a rebind. executeBindings later reads the
 * bits, re-registers the slots, converts the values and writes them into the fields.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norleria.business.logic.tools.baby.TeethViewModel;
import com.norleria.ui.BR;
import com.norleria.ui.R;

public class BottomsheetTeethPreviewLayoutBindingImpl extends BottomsheetTeethPreviewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by layout tag, each at a fixed slot in the
        // bindings array. Slots 0 to 3 come from the root and the tagged fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow_layout, 4);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 5);
        sViewsWithIds.put(R.id.bottomsheet_edit_button, 6);
    }
    // views
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView2;
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView3;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with just the
     * full-refresh bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public BottomsheetTeethPreviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the tagged fields at 1 to 3, and the id-mapped views at 4 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomsheetTeethPreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the number of LiveData slots, 0 to 2, that executeBindings registers and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[5]
            , (com.norleria.ibibutton.IBIButton) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.norleria.ibitextfield.IBITextField) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.bottomsheetPreviewLayout.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.mboundView2 = (com.norleria.ibitextfield.IBITextField) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.norleria.ibitextfield.IBITextField) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass. It runs even before any viewmodel is set, and in that case
        // passes nulls into the converters and the field setters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x10 alone is enough because all three update masks contain
                // it, so every field is rewritten and every slot re-registered.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.viewmodel, so a caller setting variables generically
     * can tell the layout has no such variable. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((TeethViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable TeethViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is in all three update masks, so a new viewmodel, or null, refreshes every
            // field and moves every slot onto the new viewmodel's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number matches the updateLiveDataRegistration index used in executeBindings: 0
        // is position, 1 is notes, 2 is the date manager. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFieldPosition((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothType>) object, fieldId);
            case 1 :
                return onChangeViewmodelFieldNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelFieldDateManager((androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFieldPosition(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothType> ViewmodelFieldPosition, int fieldId) {
        // Only a whole-value notification, fieldId BR._all, marks bit 0x1. Any other id leaves the
        // flags untouched and returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFieldNotes, int fieldId) {
        // Same rule as the position slot, marking bit 0x2 for notes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldDateManager(androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> ViewmodelFieldDateManager, int fieldId) {
        // Same rule again, marking bit 0x4 for the date manager.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change reported while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelSelectedToothTypeConvert = null;
        com.norleria.business.logic.tools.baby.TeethViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelDateManagerConvert = null;
        java.lang.String viewmodelNotes = null;
        org.threeten.bp.LocalDateTime viewmodelDateManagerServedAtDate = null;
        androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothType> viewmodelFieldPosition = null;
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
        androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
        com.norleria.imamma.tools.models.business.enums.ToothType androidxLifecycleMutableLiveDataT1 = null;

        // 0x1f covers all five bits, and each inner block then tests its own mask. For example,
        // 0x19 = 0x10 | 0x8 | 0x1, so position is reread on a full refresh, a new viewmodel or a
        // position change, but not on a notes change alone.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.fieldPosition
                        viewmodelFieldPosition = viewmodel.getFieldPosition();
                    }
                    // Re-registers slot 0 on whatever LiveData the current viewmodel returns,
                    // passing null when there is no viewmodel, so later position changes come back
                    // through onFieldChange as localFieldId 0.
                    updateLiveDataRegistration(0, viewmodelFieldPosition);


                    // A null LiveData value is still handed to toothTypeToInt, and its Integer
                    // result goes to setSelectedEntry.
                    if (viewmodelFieldPosition != null) {
                        // read viewmodel.fieldPosition.getValue()
                        androidxLifecycleMutableLiveDataT1 = viewmodelFieldPosition.getValue();
                    }
                    // read Converters.toothTypeToInt(viewmodel.fieldPosition.getValue())
                    viewmodelSelectedToothTypeConvert = com.norleria.ui.Converters.toothTypeToInt(androidxLifecycleMutableLiveDataT1);
            }
            // 0x1a = 0x10 | 0x8 | 0x2: notes are reread on a full refresh, a new viewmodel or a
            // notes change.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.fieldNotes
                        viewmodelFieldNotes = viewmodel.getFieldNotes();
                    }
                    updateLiveDataRegistration(1, viewmodelFieldNotes);


                    if (viewmodelFieldNotes != null) {
                        // read viewmodel.fieldNotes.getValue()
                        viewmodelNotes = viewmodelFieldNotes.getValue();
                    }
            }
            // 0x1c = 0x10 | 0x8 | 0x4. A missing viewmodel, LiveData or DateManager leaves the
            // served-at date null before it reaches dateToString1.
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.fieldDateManager
                            viewmodelFieldDateManager = viewmodel.getFieldDateManager();
                        }
                        // The slot observes the LiveData itself. Setting a new DateManager through
                        // it triggers a rebind, while a change made inside the held DateManager is
                        // not seen here.
                        updateLiveDataRegistration(2, viewmodelFieldDateManager);


                        if (viewmodelFieldDateManager != null) {
                            // read viewmodel.fieldDateManager.getValue()
                            viewmodelFieldDateManagerValue = viewmodelFieldDateManager.getValue();
                        }
                    if (viewmodelFieldDateManagerValue != null) {
                        // read viewmodel.fieldDateManager.getValue().getServedAtDate()
                        viewmodelDateManagerServedAtDate = viewmodelFieldDateManagerValue.getServedAtDate();
                    }
                    // read Converters.dateToString1(viewmodel.fieldDateManager.getValue().getServedAtDate())
                    viewmodelDateManagerConvert = com.norleria.ui.Converters.dateToString1(viewmodelDateManagerServedAtDate);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Each view is written under the same mask as the read that produced its value, so a
            // view never receives a value this pass skipped.
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, viewmodelDateManagerConvert);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setSelectedEntry(this.mboundView2, viewmodelSelectedToothTypeConvert);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView3, viewmodelNotes);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.fieldPosition
        flag 1 (0x2L): viewmodel.fieldNotes
        flag 2 (0x4L): viewmodel.fieldDateManager
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
