/*
 * Fills the preview bottom sheet from a NappyViewModel in one direction only. The date and time
 * fields show values from the DateManager held in a LiveData, one field shows an entry index
 * derived from the nappy type, and another shows the notes. setViewmodel, the LiveData observers
 * (through onFieldChange) and invalidateAll record what changed as bits in mDirtyFlags.
 * executeBindings later reads and writes only the parts those bits select. No listener carries
 * edits from the fields back into the model.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.BR;
import com.norleria.ui.R;

public class BottomsheetNappyPreviewLayoutBindingImpl extends BottomsheetNappyPreviewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions fill slots 5–7. Slots 0–4 come from binding
        // tags when mapBindings walks the layout.
        sViewsWithIds.put(R.id.shadow_layout, 5);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 6);
        sViewsWithIds.put(R.id.bottomsheet_edit_button, 7);
    }
    // views
    @NonNull
    private final IBITextField mboundView3;
    /**
     * mboundView3 (slot 3) receives the nappy-type entry index and mboundView4 (slot 4) the notes;
     * the base class has no public fields for them.
     */
    @NonNull
    private final IBITextField mboundView4;

    public BottomsheetNappyPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of view slots, 0–7, that the private constructor reads from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomsheetNappyPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable fields: id 0 is the nappy type, 1 the notes and 2 the date manager.
        // This numbering differs from the editable layout's binding, so the ids in onFieldChange
        // and updateLiveDataRegistration must be changed together.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[6]
            , (com.norleria.ibibutton.IBIButton) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.norleria.ibitextfield.IBITextField) bindings[1]
            , (com.norleria.ibitextfield.IBITextField) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        // The tags used to find slots 0–4 are cleared after lookup, and setRootTag stores this
        // binding on the root.
        this.bottomsheetPreviewLayout.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.manualTimeIbitextfield.setTag(null);
        this.mboundView3 = (com.norleria.ibitextfield.IBITextField) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.norleria.ibitextfield.IBITextField) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first full bind so the fields are filled before any change arrives.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10 alone. Every mask in executeBindings contains it, so
     * everything is re-read and the max length is applied again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment a change is recorded until executeBindings clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.baby.NappyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x8 is part of every field mask, so the next pass re-reads all three LiveData objects from
     * the new model and moves the observers to them. requestRebind only schedules that pass.
     */
    @Override
    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.NappyViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.norleria.ui.BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Maps an observer callback to its bit: id 0 sets 0x1, id 1 sets 0x2 and id 2 sets 0x4. A true
     * result makes the base class schedule a rebind, and unknown ids are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFieldNappyType((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.DiaperType>) object, fieldId);
            case 1 :
                return onChangeViewmodelFieldNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelFieldDateManager((androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFieldNappyType(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.DiaperType> ViewmodelFieldNappyType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFieldNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldDateManager(androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> ViewmodelFieldDateManager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the bits under the lock, so a change landing during the pass schedules a
     * new one. Example: a new date-manager value sets 0x4, which passes 0x1c but not 0x19 or 0x1a,
     * so only the date and time fields are rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer androidDataBindingConvertersNappyTypeToIntViewmodelFieldNappyTypeGetValue = null;
        java.lang.String ViewmodelFieldNotesGetValue = null;
        // Read once so the whole pass works from one model even if setViewmodel runs meanwhile.
        com.norleria.business.logic.tools.baby.NappyViewModel Viewmodel = mViewmodel;
        java.lang.String ViewmodelFieldDateManagerServedAtTimeServedAtDateString = null;
        org.threeten.bp.LocalDateTime ViewmodelFieldDateManagerServedAtTime = null;
        com.norleria.imamma.tools.models.business.enums.DiaperType ViewmodelFieldNappyTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.DiaperType> ViewmodelFieldNappyType = null;
        org.threeten.bp.LocalDateTime ViewmodelFieldDateManagerServedAtDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFieldNotes = null;
        androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> ViewmodelFieldDateManager = null;
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager ViewmodelFieldDateManagerGetValue = null;
        java.lang.String ViewmodelFieldDateManagerServedAtTimeString = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (Viewmodel != null) {
                        // read viewmodel.fieldNappyType
                        ViewmodelFieldNappyType = Viewmodel.getFieldNappyType();
                    }
                    // Registering with a null LiveData, as when the model is null, removes the
                    // earlier observer for id 0. The entry index is then computed from a null
                    // type.
                    updateLiveDataRegistration(0, ViewmodelFieldNappyType);


                    if (ViewmodelFieldNappyType != null) {
                        // read viewmodel.fieldNappyType.getValue()
                        ViewmodelFieldNappyTypeGetValue = ViewmodelFieldNappyType.getValue();
                    }

                    // read com.norleria.ui.Converters.nappyTypeToInt(viewmodel.fieldNappyType.getValue())
                    androidDataBindingConvertersNappyTypeToIntViewmodelFieldNappyTypeGetValue = com.norleria.ui.Converters.nappyTypeToInt(ViewmodelFieldNappyTypeGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (Viewmodel != null) {
                        // read viewmodel.fieldNotes
                        ViewmodelFieldNotes = Viewmodel.getFieldNotes();
                    }
                    // Same rule for id 1: a null model leaves the notes text null and drops the
                    // old observer.
                    updateLiveDataRegistration(1, ViewmodelFieldNotes);


                    if (ViewmodelFieldNotes != null) {
                        // read viewmodel.fieldNotes.getValue()
                        ViewmodelFieldNotesGetValue = ViewmodelFieldNotes.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (Viewmodel != null) {
                        // read viewmodel.fieldDateManager
                        ViewmodelFieldDateManager = Viewmodel.getFieldDateManager();
                    }
                    updateLiveDataRegistration(2, ViewmodelFieldDateManager);


                    if (ViewmodelFieldDateManager != null) {
                        // read viewmodel.fieldDateManager.getValue()
                        ViewmodelFieldDateManagerGetValue = ViewmodelFieldDateManager.getValue();
                    }


                    // Both served-at values stay null when the DateManager or its LiveData is
                    // missing; the converters decide what text to show then.
                    if (ViewmodelFieldDateManagerGetValue != null) {
                        // read viewmodel.fieldDateManager.getValue().ServedAtTime
                        ViewmodelFieldDateManagerServedAtTime = ViewmodelFieldDateManagerGetValue.getServedAtTime();
                    }
                    if (ViewmodelFieldDateManagerGetValue != null) {
                        // read viewmodel.fieldDateManager.getValue().ServedAtDate
                        ViewmodelFieldDateManagerServedAtDate = ViewmodelFieldDateManagerGetValue.getServedAtDate();
                    }

                    // read com.norleria.ui.Converters.dateToTimeString(viewmodel.fieldDateManager.getValue().ServedAtTime)
                    ViewmodelFieldDateManagerServedAtTimeString = com.norleria.ui.Converters.dateToTimeString(ViewmodelFieldDateManagerServedAtTime);
                    // read com.norleria.ui.Converters.dateToString1(viewmodel.fieldDateManager.getValue().ServedAtDate)
                    ViewmodelFieldDateManagerServedAtTimeServedAtDateString = com.norleria.ui.Converters.dateToString1(ViewmodelFieldDateManagerServedAtDate);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, ViewmodelFieldDateManagerServedAtTimeServedAtDateString);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualTimeIbitextfield, ViewmodelFieldDateManagerServedAtTimeString);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setSelectedEntry(this.mboundView3, androidDataBindingConvertersNappyTypeToIntViewmodelFieldNappyTypeGetValue);
        }
        // The 50-character maximum is applied only on a full rebind. No change listeners are
        // attached to these fields, so text typed here never reaches the model.
        if ((dirtyFlags & 0x10L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setMaxLength(this.mboundView4, (float)50);
        }
        // The notes text is rewritten on a notes change (0x2), a new model (0x8) or a full rebind
        // (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView4, ViewmodelFieldNotesGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.fieldNappyType
        flag 1 (0x2L): viewmodel.fieldNotes
        flag 2 (0x4L): viewmodel.fieldDateManager
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
