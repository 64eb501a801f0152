/*
 * Binds a HeightViewModel to the height preview bottom sheet by watching three LiveData fields:
 * amount, notes and a date manager. Their values are written into the value, notes and date text
 * fields. Each source has its own bit in mDirtyFlags. Setters and LiveData callbacks set bits and
 * request a rebind. executeBindings then reads and clears the bits and refreshes only the views
 * whose masks match. One extra bit marks a full invalidation and also triggers one-time setup such
 * as the notes field's maximum length.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norleria.ui.BR;
import com.norleria.ui.Converters;
import com.norleria.ui.R;

public class BottomsheetHeightPreviewLayoutBindingImpl extends BottomsheetHeightPreviewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get fixed slots 4, 5 and 6 in the bindings
        // array; slots 0 to 3 hold the root, the date field, the value field and the notes field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow_layout, 4);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 5);
        sViewsWithIds.put(R.id.bottomsheet_edit_button, 6);
    }
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView3;

    public BottomsheetHeightPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 7-element array, one slot per tracked view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomsheetHeightPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots later passed to updateLiveDataRegistration, indices 0
        // to 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[5]
            , (com.norleria.ibibutton.IBIButton) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.norleria.ibitextfield.IBITextField) bindings[1]
            , (com.norleria.ibitextfield.IBITextField) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clearing the tags after mapping returns them to the views; only the root keeps a tag,
        // set by setRootTag, which later lets bind find this binding from the root view.
        this.bottomsheetPreviewLayout.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.manualValueIbitextfield.setTag(null);
        this.mboundView3 = (com.norleria.ibitextfield.IBITextField) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so every view gets its initial values on the next rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough, because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a rebind has been requested but executeBindings has not
     * yet consumed the flags.
     */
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
     * Returns false for any variable id other than viewmodel, so generic callers can tell that the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.baby.HeightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of the 0x19, 0x1a and 0x1c masks, so a new model re-reads and re-registers
     * all three LiveData fields; it is not in 0x10, so the max length is not reapplied.
     */
    @Override
    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.HeightViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index given to updateLiveDataRegistration: 0 for amount, 1 for
     * notes, 2 for the date manager.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFieldAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelFieldNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelFieldDateManager((androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives as BR._all; returning true marks the binding dirty, so only the
     * amount-dependent views refresh.
     */
    private boolean onChangeViewmodelFieldAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFieldAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the amount handler, setting bit 0x2 for notes.
     */
    private boolean onChangeViewmodelFieldNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFieldNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting bit 0x4 so the formatted date is recomputed.
     */
    private boolean onChangeViewmodelFieldDateManager(androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> ViewmodelFieldDateManager, int fieldId) {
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
        // The flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelFieldAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldAmount = null;
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;
        org.threeten.bp.LocalDateTime viewmodelFieldDateManagerGetServedAtDate = null;
        java.lang.String viewmodelFieldNotesGetValue = null;
        java.lang.String manualDateIbitextfieldAndroidTextAttrChanged = null;
        // The model is read once so the whole pass uses one consistent instance even if
        // setViewmodel runs concurrently.
        com.norleria.business.logic.tools.baby.HeightViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;

        // 0x1f covers all five bits; any dirty bit means at least one source must be read.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x19 is amount, viewmodel or full invalidation. For example, an amount
                // change alone sets 0x1, so this block and the value field update run, but the
                // notes and date blocks do not.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.fieldAmount
                            viewmodelFieldAmount = viewmodel.getFieldAmount();
                        }
                        // Runs even when the model is null, so slot 0 drops any LiveData it
                        // observed from a previous model.
                        updateLiveDataRegistration(0, viewmodelFieldAmount);


                        // With no model or no LiveData the value stays null and is passed to
                        // setText as is.
                        if (viewmodelFieldAmount != null) {
                            // read viewmodel.fieldAmount.getValue()
                            viewmodelFieldAmountGetValue = viewmodelFieldAmount.getValue();
                        }
                }


                // Mask 0x1a is notes, viewmodel or full invalidation.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.fieldNotes
                            viewmodelFieldNotes = viewmodel.getFieldNotes();
                        }
                        updateLiveDataRegistration(1, viewmodelFieldNotes);


                        if (viewmodelFieldNotes != null) {
                            // read viewmodel.fieldNotes.getValue()
                            viewmodelFieldNotesGetValue = viewmodelFieldNotes.getValue();
                        }
                }
                // Mask 0x1c is date manager, viewmodel or full invalidation.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.fieldDateManager
                            viewmodelFieldDateManager = viewmodel.getFieldDateManager();
                        }
                        updateLiveDataRegistration(2, viewmodelFieldDateManager);


                        if (viewmodelFieldDateManager != null) {
                            // read viewmodel.fieldDateManager.getValue()
                            viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager.getValue();
                        }


                        // If the DateManager value is null, servedAtDate stays null and that null
                        // is what Converters.dateToString1 receives.
                        if (viewmodelFieldDateManagerGetValue != null) {
                            // read viewmodel.fieldDateManager.getValue().servedAtDate
                            viewmodelFieldDateManagerGetServedAtDate = viewmodelFieldDateManagerGetValue.getServedAtDate();
                        }


                        // read Converters.dateToString1(viewmodel.fieldDateManager.getValue().servedAtDate)
                        manualDateIbitextfieldAndroidTextAttrChanged = Converters.dateToString1(viewmodelFieldDateManagerGetServedAtDate);
                }
        }
        // Uses the same masks as the read blocks, so a view is written only when its value was
        // just recomputed in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, manualDateIbitextfieldAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualValueIbitextfield, viewmodelFieldAmountGetValue);
        }
        // Only invalidateAll sets 0x10, so the notes field's max length of 50 is applied on the
        // first pass and on later full invalidations, never on ordinary field changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setMaxLength(this.mboundView3, 50.0f);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView3, viewmodelFieldNotesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.fieldAmount
        flag 1 (0x2L): viewmodel.fieldNotes
        flag 2 (0x4L): viewmodel.fieldDateManager
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
