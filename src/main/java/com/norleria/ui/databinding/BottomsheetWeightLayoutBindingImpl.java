/*
 * Binds the weight sheet's date, amount and notes fields to a WeightViewModel in both directions.
 * Reads use three LiveData slots and one bit per source in mDirtyFlags, and executeBindings
 * converts the values and writes them. Writes go the other way through three
 * InverseBindingListener objects that the first full refresh attaches to the fields. Each reads
 * its field's text when it changes and pushes it into the viewmodel behind null checks. A typed
 * amount, for instance, goes to fieldAmount.setValue, whose notification marks bit 0x1 and leads
 * back to setText on the same field.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norleria.business.logic.tools.baby.WeightViewModel;
import com.norleria.ui.BR;
import com.norleria.ui.R;

public class BottomsheetWeightLayoutBindingImpl extends BottomsheetWeightLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title, close, cancel and save views are found by id into slots 4 to 7. Slots 1 to 3 hold
        // the tagged text fields and slot 0 the root layout.
        sViewsWithIds.put(R.id.bottomsheet_title_textview, 4);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 5);
        sViewsWithIds.put(R.id.bottomsheet_cancel_button, 6);
        sViewsWithIds.put(R.id.bottomsheet_save_button, 7);
    }
    // views
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener manualDateIbitextfieldibiTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the date field reports changed text. It parses the text with stringToDate1 and
        // sets the served-at date on the DateManager held in fieldDateManager. That object is
        // changed in place, without calling setValue on the LiveData, so this path sets no dirty
        // bit.
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldDateManager.getValue().servedAtDate
            //         is viewmodel.fieldDateManager.getValue().setServedAtDate(Converters.stringToDate1(com.norleria.ui.databinding.BottomsheetWeightLayoutBindingImpl.this.manualDateIbitextfield.getText()))
            // com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(manualDateIbitextfield)
            java.lang.String viewmodelDateManagerConvert = com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(manualDateIbitextfield);
            // viewmodel.fieldDateManager.getValue().servedAtDate
            org.threeten.bp.LocalDateTime viewmodelDateManagerServedAtDate = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.norleria.business.logic.tools.baby.WeightViewModel viewmodel = mViewmodel;
            // viewmodel.fieldDateManager
            androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
            // viewmodel.fieldDateManager.getValue()
            com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerValue = null;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // viewmodel.fieldDateManager != null
            boolean viewmodelFieldDateManagerJavaLangObjectNull = false;
            // viewmodel.fieldDateManager.getValue() != null
            boolean viewmodelFieldDateManagerValueJavaLangObjectNull = false;




            // If the viewmodel, its fieldDateManager or that field's value is null, the typed date
            // is dropped and nothing is written.
            if (viewmodelJavaLangObjectNull) {


                // read viewmodel.fieldDateManager
                viewmodelFieldDateManager = viewmodel.getFieldDateManager();

                viewmodelFieldDateManagerJavaLangObjectNull = (viewmodelFieldDateManager) != (null);
                if (viewmodelFieldDateManagerJavaLangObjectNull) {


                    // read viewmodel.fieldDateManager.getValue()
                    viewmodelFieldDateManagerValue = viewmodelFieldDateManager.getValue();

                    viewmodelFieldDateManagerValueJavaLangObjectNull = (viewmodelFieldDateManagerValue) != (null);
                    if (viewmodelFieldDateManagerValueJavaLangObjectNull) {



                        // com.norleria.ui.Converters.stringToDate1(viewmodel.fieldDateManager.getValue().servedAtDate)
                        viewmodelDateManagerServedAtDate = com.norleria.ui.Converters.stringToDate1(viewmodelDateManagerConvert);
                        // The parsed result is stored without any check. Parsing happens only
                        // after a DateManager was found to receive it.
                        viewmodelFieldDateManagerValue.setServedAtDate(viewmodelDateManagerServedAtDate);
                    }
                }
            }
        }
    };
    /**
     * Pushes the amount field's text into fieldAmount as a plain String, with no parsing. The
     * LiveData's notification then marks bit 0x1, and a later pass writes the same text back into
     * the field.
     */
    private androidx.databinding.InverseBindingListener manualValueIbitextfieldibiTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldAmount
            //         is viewmodel.fieldAmount.setValue(((java.lang.String) com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(manualValueIbitextfield)))
            // com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(manualValueIbitextfield)
            java.lang.String viewmodelFieldAmountValue = com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(manualValueIbitextfield);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fieldAmount
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldAmount = null;
            // viewmodel
            com.norleria.business.logic.tools.baby.WeightViewModel viewmodel = mViewmodel;
            // viewmodel.fieldAmount != null
            boolean viewmodelFieldAmountJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // With no viewmodel or no fieldAmount LiveData, the edit is ignored.
            if (viewmodelJavaLangObjectNull) {


                // read viewmodel.fieldAmount
                viewmodelFieldAmount = viewmodel.getFieldAmount();

                viewmodelFieldAmountJavaLangObjectNull = (viewmodelFieldAmount) != (null);
                if (viewmodelFieldAmountJavaLangObjectNull) {




                    viewmodelFieldAmount.setValue(((java.lang.String) viewmodelFieldAmountValue));
                }
            }
        }
    };
    /**
     * Same path as the amount listener, for the notes field: it ends in fieldNotes.setValue, with
     * bit 0x2 marked on the way back.
     */
    private androidx.databinding.InverseBindingListener mboundView3ibiTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldNotes
            //         is viewmodel.fieldNotes.setValue(((java.lang.String) com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(mboundView3)))
            // com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(mboundView3)
            java.lang.String viewmodelFieldNotesValue = com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(mboundView3);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fieldNotes
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
            // viewmodel
            com.norleria.business.logic.tools.baby.WeightViewModel viewmodel = mViewmodel;
            // viewmodel.fieldNotes != null
            boolean viewmodelFieldNotesJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // read viewmodel.fieldNotes
                viewmodelFieldNotes = viewmodel.getFieldNotes();

                viewmodelFieldNotesJavaLangObjectNull = (viewmodelFieldNotes) != (null);
                if (viewmodelFieldNotesJavaLangObjectNull) {




                    viewmodelFieldNotes.setValue(((java.lang.String) viewmodelFieldNotesValue));
                }
            }
        }
    };
    /**
     * All bits are set at first. The constructor's invalidateAll narrows this to 0x10.
     */
    private long mDirtyFlags = -1L;

    public BottomsheetWeightLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the tagged fields at 1 to 3, and the id-mapped views at 4 to
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomsheetWeightLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData slots: 0 amount, 1 notes, 2 date manager, matching onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (com.norleria.ibibutton.IBIButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.norleria.ibibutton.IBIButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.norleria.ibitextfield.IBITextField) bindings[1]
            , (com.norleria.ibitextfield.IBITextField) bindings[2]
            );
        this.bottomsheetLayout.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.manualValueIbitextfield.setTag(null);
        this.mboundView3 = (com.norleria.ibitextfield.IBITextField) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which also attaches the three text listeners because 0x10 is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that attaches listeners and sets the notes limit. It is
                // also part of every update mask, so a full invalidation redoes everything.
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
     * Any id other than BR.viewmodel returns false. A value that is not a WeightViewModel throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((WeightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable WeightViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 refreshes all three fields and moves the slots to the new viewmodel's
            // LiveData, but it does not reattach listeners. They need none, because they read
            // mViewmodel each time they fire.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot number to the handler for that LiveData. An unknown slot reports no
        // change.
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
    private boolean onChangeViewmodelFieldAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFieldAmount, int fieldId) {
        // Only fieldId BR._all counts as a change. Other ids return false and request nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFieldNotes, int fieldId) {
        // Same BR._all rule, marking bit 0x2 for notes. The date handler below uses bit 0x4.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes reported while this pass runs set
        // bits for a new pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norleria.business.logic.tools.baby.WeightViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelFieldAmountGetValue = null;
        java.lang.String viewmodelFieldNotesGetValue = null;
        java.lang.String viewmodelDateManagerConvert = null;
        org.threeten.bp.LocalDateTime viewmodelDateManagerServedAtDate = null;
        androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerValue = null;

        // 0x1f covers every bit. The inner masks are 0x19 for amount, 0x1a for notes and 0x1c for
        // the date, each being 0x10 | 0x8 plus the slot's own bit. So a notes change alone (0x2)
        // rereads only notes.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.fieldAmount
                        viewmodelFieldAmount = viewmodel.getFieldAmount();
                    }
                    // Re-registers slot 0 on the current viewmodel's fieldAmount, passing null
                    // when there is no viewmodel, so later amount changes come back as
                    // localFieldId 0.
                    updateLiveDataRegistration(0, viewmodelFieldAmount);


                    if (viewmodelFieldAmount != null) {
                        // read viewmodel.fieldAmount.getValue()
                        viewmodelFieldAmountGetValue = viewmodelFieldAmount.getValue();
                    }
            }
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
            // A missing viewmodel, LiveData or DateManager leaves the date null for dateToString1.
            // Only a new value set through the LiveData triggers this block; the in-place change
            // made by the date listener does not.
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.fieldDateManager
                            viewmodelFieldDateManager = viewmodel.getFieldDateManager();
                        }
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

            // Written under the same mask as its read, so values skipped this pass never reach a
            // view.
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, viewmodelDateManagerConvert);
        }
        // Runs only on full invalidation, normally the constructor's. Once attached, the listeners
        // stay in place across viewmodel changes, and the notes field gets its limit of 50 passed
        // as a float.
        if ((dirtyFlags & 0x10L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.manualDateIbitextfield, (androidx.databinding.InverseBindingListener)manualDateIbitextfieldibiTextAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.manualValueIbitextfield, (androidx.databinding.InverseBindingListener)manualValueIbitextfieldibiTextAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setMaxLength(this.mboundView3, 50f);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.mboundView3, (androidx.databinding.InverseBindingListener)mboundView3ibiTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The amount is shown as the raw String held in fieldAmount, with no conversion.
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualValueIbitextfield, viewmodelFieldAmountGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView3, viewmodelFieldNotesGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.fieldAmount
        flag 1 (0x2L): viewmodel.fieldNotes
        flag 2 (0x4L): viewmodel.fieldDateManager
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
