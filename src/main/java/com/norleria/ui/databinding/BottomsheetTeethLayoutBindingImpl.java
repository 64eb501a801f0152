/*
 * Keeps the teeth bottom sheet and a TeethViewModel in step in both directions. Forward: four
 * LiveData (position, notes, date manager, arch) are observed in slots 0 to 3. Each emission sets
 * one bit in mDirtyFlags, and executeBindings refreshes the matching widgets, including a title
 * picked by arch. Reverse: three InverseBindingListener fields, installed on the first pass, read
 * user input from the date field, the position picker and the notes field and push it back into
 * the model. setViewmodel and invalidateAll set their own bits, and every bit change happens under
 * the object lock.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.norleria.ui.BR;
import com.norleria.ui.R;

public class BottomsheetTeethLayoutBindingImpl extends BottomsheetTeethLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 7 hold the close, cancel and save controls, found by id. Unlike the tagged
        // slots 0 to 4, they have no bound values.
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 5);
        sViewsWithIds.put(R.id.bottomsheet_cancel_button, 6);
        sViewsWithIds.put(R.id.bottomsheet_save_button, 7);
    }
    // views
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView3;
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener manualDateIbitextfieldibiTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldDateManager.getValue().getServedAtDate()
            //         is com.norleria.ui.Converters.stringToDate1(manualDateIbitextfield.getText())
            java.lang.String converterStringToDate1ManualDateIbitextfieldandroidTextAttrGet = com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(manualDateIbitextfield);
            // viewmodel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewmodel.fieldDateManager != null
            boolean viewmodelFieldDateManagerJavaLangObjectNull = false;
            // viewmodel.fieldDateManager.getValue()
            com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;
            // viewmodel.fieldDateManager.getValue() != null
            boolean viewmodelFieldDateManagerGetValueJavaLangObjectNull = false;
            // viewmodel.fieldDateManager
            androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
            // viewmodel
            com.norleria.business.logic.tools.baby.TeethViewModel viewmodel = mViewmodel;



            // Each null check guards the next dereference. If the model, its LiveData or the held
            // value is null, the edit is dropped with no write.
            viewModelJavaLangObjectNull = (viewmodel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewmodelFieldDateManager = viewmodel.getFieldDateManager();

                viewmodelFieldDateManagerJavaLangObjectNull = (viewmodelFieldDateManager) != (null);
                if (viewmodelFieldDateManagerJavaLangObjectNull) {


                    viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager.getValue();

                    viewmodelFieldDateManagerGetValueJavaLangObjectNull = (viewmodelFieldDateManagerGetValue) != (null);
                    if (viewmodelFieldDateManagerGetValueJavaLangObjectNull) {

                        com.norleria.ui.Converters.stringToDate1(converterStringToDate1ManualDateIbitextfieldandroidTextAttrGet);

                        viewmodelFieldDateManagerGetValue.setServedAtDate(com.norleria.ui.Converters.stringToDate1(converterStringToDate1ManualDateIbitextfieldandroidTextAttrGet));
                    }
                }
            }
        }
    };
    /**
     * Runs when the picker's selection changes. The Integer entry becomes a ToothType through
     * Converters.intToToothType and is set on fieldPosition. setValue notifies that LiveData's
     * observers, so slot 0 fires, bit 0x1 is set, and the next pass writes toothTypeToInt of the
     * stored value back to the picker.
     */
    private InverseBindingListener mboundView3ibiSelectedEntryAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldPosition.getValue()
            //         is com.norleria.ui.Converters.intToToothType(mboundView3.getSelectedEntry())
            java.lang.Integer converterIntToToothTypeMboundView3AndroidSelectedEntryGet = com.norleria.ibitextfield.IBITextField.BindingAdapters.getSelectedEntry(mboundView3);
            // viewmodel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewmodel.fieldPosition != null
            boolean viewmodelFieldPositionJavaLangObjectNull = false;
            // viewmodel
            com.norleria.business.logic.tools.baby.TeethViewModel viewmodel = mViewmodel;
            // viewmodel.fieldPosition
            androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothType> viewmodelFieldPosition = null;



            viewModelJavaLangObjectNull = (viewmodel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewmodelFieldPosition = viewmodel.getFieldPosition();

                viewmodelFieldPositionJavaLangObjectNull = (viewmodelFieldPosition) != (null);
                if (viewmodelFieldPositionJavaLangObjectNull) {

                    com.norleria.ui.Converters.intToToothType(converterIntToToothTypeMboundView3AndroidSelectedEntryGet);

                    viewmodelFieldPosition.setValue(com.norleria.ui.Converters.intToToothType(converterIntToToothTypeMboundView3AndroidSelectedEntryGet));
                }
            }
        }
    };
    /**
     * Copies the notes text into fieldNotes with no conversion, so whatever getText returns, null
     * included, is stored. The edit is dropped when the model or fieldNotes is null.
     */
    private InverseBindingListener mboundView4ibiTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldNotes.getValue()
            //         is mboundView4.getText()
            java.lang.String mboundView4AndroidTextGetMboundView4AndroidTextAttrChanged = com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(mboundView4);
            // viewmodel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewmodel.fieldNotes != null
            boolean viewmodelFieldNotesJavaLangObjectNull = false;
            // viewmodel
            com.norleria.business.logic.tools.baby.TeethViewModel viewmodel = mViewmodel;
            // viewmodel.fieldNotes
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;



            viewModelJavaLangObjectNull = (viewmodel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewmodelFieldNotes = viewmodel.getFieldNotes();

                viewmodelFieldNotesJavaLangObjectNull = (viewmodelFieldNotes) != (null);
                if (viewmodelFieldNotesJavaLangObjectNull) {




                    viewmodelFieldNotes.setValue(mboundView4AndroidTextGetMboundView4AndroidTextAttrChanged);
                }
            }
        }
    };

    public BottomsheetTeethLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots: tagged views in 0 to 4 and id-listed views in 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomsheetTeethLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observer slots: 0 position, 1 notes, 2 date manager, 3 arch. These must match
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 4
            , (com.norleria.ibibutton.IBIButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.norleria.ibibutton.IBIButton) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.norleria.ibitextfield.IBITextField) bindings[2]
            );
        // Clears the lookup tags from the tagged views; the close, cancel and save controls were
        // found by id and are left as they are.
        this.bottomsheetLayout.setTag(null);
        this.bottomsheetTitleTextview.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.mboundView3 = (com.norleria.ibitextfield.IBITextField) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.norleria.ibitextfield.IBITextField) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Last step, so the first pass fills every widget and also installs the three inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 overlaps every field mask (0x31, 0x32, 0x34,
                // 0x38), and it is the only bit that reaches the listener block, so that block
                // runs only on full invalidations.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a refresh is owed; the read uses the same lock as every writer of the
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id. Other ids return false so the caller knows the variable is unused here;
     * a viewmodel of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.baby.TeethViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 overlaps all four field masks, so a new model re-reads and re-registers all four
     * LiveData. The listeners are not reinstalled, because they read mViewmodel only when they
     * fire.
     */
    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.TeethViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's own properties; the rebind request that follows
        // updates the widgets.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFieldPosition((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothType>) object, fieldId);
            case 1 :
                return onChangeViewmodelFieldNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelFieldDateManager((androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager>) object, fieldId);
            case 3 :
                return onChangeViewmodelFieldArch((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothArchType>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData notifications carry BR._all; any other fieldId leaves the flags untouched. Bit 0x1
     * marks the picker selection as stale.
     */
    private boolean onChangeViewmodelFieldPosition(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothType> ViewmodelFieldPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 marks the notes text as stale.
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
     * Bit 0x4 marks the date text as stale.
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
    /**
     * Bit 0x8 marks the title as stale, because the title depends only on the arch.
     */
    private boolean onChangeViewmodelFieldArch(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothArchType> ViewmodelFieldArch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A change that arrives mid-pass sets fresh bits and
        // gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer converterToothTypeToIntViewmodelFieldPositionGetValue = null;
        boolean viewmodelFieldArchGetValueComNorleriaImammaToolsModelsBusinessEnumsToothArchTypeSuperiorArch = false;
        java.lang.String viewmodelFieldNotesGetValue = null;
        org.threeten.bp.LocalDateTime viewmodelFieldDateManagerGetValueServedAtDate = null;
        com.norleria.business.logic.tools.baby.TeethViewModel viewmodel = mViewmodel;
        java.lang.String converterDateToString1ViewmodelFieldDateManagerGetValueServedAtDate = null;
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
        androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothType> viewmodelFieldPosition = null;
        com.norleria.imamma.tools.models.business.enums.ToothType viewmodelFieldPositionGetValue = null;
        java.lang.String bottomsheetTitleTextviewArchTitle = null;
        androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothArchType> viewmodelFieldArch = null;
        androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
        com.norleria.imamma.tools.models.business.enums.ToothArchType viewmodelFieldArchGetValue = null;

        // 0x3f is the union of the six bits, so nothing is read when none is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 = position (0x1) | new model (0x10) | invalidateAll (0x20). The ToothType,
            // which may be null, is converted to the picker's Integer entry by
            // Converters.toothTypeToInt.
            if ((dirtyFlags & 0x31L) != 0) {
                // viewmodel != null
                if (viewmodel != null) {
                    // read viewmodel.fieldPosition
                    viewmodelFieldPosition = viewmodel.getFieldPosition();
                }
                updateLiveDataRegistration(0, viewmodelFieldPosition);
                // read viewmodel.fieldPosition.getValue()
                viewmodelFieldPositionGetValue = viewmodelFieldPosition != null ? viewmodelFieldPosition.getValue() : null;
                // read com.norleria.ui.Converters.toothTypeToInt(viewmodel.fieldPosition.getValue())
                converterToothTypeToIntViewmodelFieldPositionGetValue = com.norleria.ui.Converters.toothTypeToInt(viewmodelFieldPositionGetValue);
            }
            // Mask 0x32 = notes (0x2) | 0x10 | 0x20. The notes are passed through unconverted.
            if ((dirtyFlags & 0x32L) != 0) {
                // viewmodel != null
                if (viewmodel != null) {
                    // read viewmodel.fieldNotes
                    viewmodelFieldNotes = viewmodel.getFieldNotes();
                }
                updateLiveDataRegistration(1, viewmodelFieldNotes);
                // read viewmodel.fieldNotes.getValue()
                viewmodelFieldNotesGetValue = viewmodelFieldNotes != null ? viewmodelFieldNotes.getValue() : null;
            }
            // Mask 0x34 = date manager (0x4) | 0x10 | 0x20. Only servedAtDate is used, and it
            // stays null when the DateManager value is null.
            if ((dirtyFlags & 0x34L) != 0) {
                // viewmodel != null
                if (viewmodel != null) {
                    // read viewmodel.fieldDateManager
                    viewmodelFieldDateManager = viewmodel.getFieldDateManager();
                }
                updateLiveDataRegistration(2, viewmodelFieldDateManager);
                // read viewmodel.fieldDateManager.getValue()
                viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager != null ? viewmodelFieldDateManager.getValue() : null;

                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewmodelFieldDateManagerGetValue != null) {
                        // read viewmodel.fieldDateManager.getValue().getServedAtDate()
                        viewmodelFieldDateManagerGetValueServedAtDate = viewmodelFieldDateManagerGetValue.getServedAtDate();
                    }
                }
                // read com.norleria.ui.Converters.dateToString1(viewmodel.fieldDateManager.getValue().getServedAtDate())
                converterDateToString1ViewmodelFieldDateManagerGetValueServedAtDate = com.norleria.ui.Converters.dateToString1(viewmodelFieldDateManagerGetValueServedAtDate);
            }
            // Mask 0x38 = arch (0x8) | 0x10 | 0x20. The arch is compared with SuperiorArch by
            // reference, so a null arch or a missing model gives false. Example: fieldArch holds
            // SuperiorArch, the test is true and the title is R.string.Instrument_Teeth_UpperArch;
            // any other value gives Instrument_Teeth_LowerArch.
            if ((dirtyFlags & 0x38L) != 0) {
                // viewmodel != null
                if (viewmodel != null) {
                    // read viewmodel.fieldArch
                    viewmodelFieldArch = viewmodel.getFieldArch();
                }
                updateLiveDataRegistration(3, viewmodelFieldArch);
                // read viewmodel.fieldArch.getValue()
                viewmodelFieldArchGetValue = viewmodelFieldArch != null ? viewmodelFieldArch.getValue() : null;
                // read viewmodel.fieldArch.getValue() == com.norleria.imamma.tools.models.business.enums.ToothArchType.SuperiorArch
                viewmodelFieldArchGetValueComNorleriaImammaToolsModelsBusinessEnumsToothArchTypeSuperiorArch = (((viewmodelFieldArchGetValue) == (com.norleria.imamma.tools.models.business.enums.ToothArchType.SuperiorArch)));
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewmodelFieldArchGetValueComNorleriaImammaToolsModelsBusinessEnumsToothArchTypeSuperiorArch) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read Instrument_Teeth_UpperArch : Instrument_Teeth_LowerArch
                bottomsheetTitleTextviewArchTitle = ((viewmodelFieldArchGetValueComNorleriaImammaToolsModelsBusinessEnumsToothArchTypeSuperiorArch) ? (bottomsheetTitleTextview.getResources().getString(R.string.Instrument_Teeth_UpperArch)) : (bottomsheetTitleTextview.getResources().getString(R.string.Instrument_Teeth_LowerArch)));
            }
        }
        // Writes reuse the read masks. Example: after only a notes emission dirtyFlags is 0x2, so
        // only the notes write below runs, and the title, date and picker keep their contents.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomsheetTitleTextview, bottomsheetTitleTextviewArchTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, converterDateToString1ViewmodelFieldDateManagerGetValueServedAtDate);
        }
        // Runs only when 0x20 is set, on the first pass and after invalidateAll. Later data
        // changes never re-register the listeners or re-apply the max length of 50.
        if ((dirtyFlags & 0x20L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.manualDateIbitextfield, manualDateIbitextfieldibiTextAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setEntryListener(this.mboundView3, mboundView3ibiSelectedEntryAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.mboundView4, mboundView4ibiTextAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setMaxLength(this.mboundView4, 50.0f);
        }
        // The picker gets the Integer from toothTypeToInt. Any later user selection comes back
        // through mboundView3ibiSelectedEntryAttrChanged.
        if ((dirtyFlags & 0x31L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setSelectedEntry(this.mboundView3, converterToothTypeToIntViewmodelFieldPositionGetValue);
        }
        // The notes field gets the LiveData value unchanged, null included, and its edits return
        // through mboundView4ibiTextAttrChanged.
        if ((dirtyFlags & 0x32L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView4, viewmodelFieldNotesGetValue);
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;
}
