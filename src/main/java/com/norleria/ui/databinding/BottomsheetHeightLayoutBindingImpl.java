/*
 * Binds a height entry bottom sheet to a HeightViewModel in both directions. Downward,
 * executeBindings reads the amount, notes and date-manager LiveData, guided by dirty bits set by
 * setViewmodel, invalidateAll and onFieldChange, and writes them into three IBITextField widgets.
 * Upward, three InverseBindingListener instances, attached only on a full rebind, read each
 * widget's text back and store it into whichever view model is current when they fire. Both
 * directions read mViewmodel afresh each time, so replacing the view model redirects edits without
 * attaching the listeners again.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.BR;
import com.norleria.ui.R;

public class BottomsheetHeightLayoutBindingImpl extends BottomsheetHeightLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression take slots 4 to 7; slots 0 to 3 are the
        // tagged bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomsheet_title_textview, 4);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 5);
        sViewsWithIds.put(R.id.bottomsheet_cancel_button, 6);
        sViewsWithIds.put(R.id.bottomsheet_save_button, 7);
    }
    /**
     * The notes field has no id, so this field is the only way to reach it.
     */
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView3;
    /**
     * Parses the date field's text with Converters.stringToDate1 and stores the result in the
     * current DateManager through setServedAtDate. The DateManager is changed in place and no
     * setValue is called on its LiveData, so this write does not set dirty bit 0x4 by itself.
     */
    private InverseBindingListener manualDateIbitextfieldibiTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: viewmodel.fieldDateManager.getValue().setServedAtDate(Converters.stringToDate1(IBITextField.getText(manualDateIbitextfield)))

            java.lang.String IBIBottomSheetFragmentgetDate = IBITextField.BindingAdapters.getText(manualDateIbitextfield);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.norleria.business.logic.tools.baby.HeightViewModel viewmodel = mViewmodel;
            // viewmodel.fieldDateManager != null
            boolean viewmodelFieldDateManagerJavaLangObjectNull = false;



            // The listener can fire before any view model is set; a null at any step from
            // viewmodel to fieldDateManager to its value ends the write without effect.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // viewmodel.fieldDateManager
                androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = viewmodel.getFieldDateManager();

                viewmodelFieldDateManagerJavaLangObjectNull = (viewmodelFieldDateManager) != (null);
                if (viewmodelFieldDateManagerJavaLangObjectNull) {
                    // viewmodel.fieldDateManager.getValue()
                    com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager.getValue();

                    if (viewmodelFieldDateManagerGetValue != null) {

                        viewmodelFieldDateManagerGetValue.setServedAtDate(com.norleria.ui.Converters.stringToDate1(IBIBottomSheetFragmentgetDate));
                    }
                }
            }
        }
    };
    /**
     * Stores the value field's text unchanged into fieldAmount. setValue notifies the slot 0
     * observer, which sets bit 0x1 and schedules a pass that writes the amount back into the same
     * field.
     */
    private InverseBindingListener manualValueIbitextfieldibiTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: viewmodel.fieldAmount.setValue(IBITextField.getText(manualValueIbitextfield))

            java.lang.String IBITextFieldgetText = IBITextField.BindingAdapters.getText(manualValueIbitextfield);
            // localize variables for thread safety
            // viewmodel.fieldAmount
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldAmount = null;
            // viewmodel
            com.norleria.business.logic.tools.baby.HeightViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fieldAmount != null
            boolean viewmodelFieldAmountJavaLangObjectNull = false;



            // mViewmodel is read once into a local, so a setViewmodel call cannot swap it between
            // this null check and its use.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodelFieldAmount = viewmodel.getFieldAmount();

                viewmodelFieldAmountJavaLangObjectNull = (viewmodelFieldAmount) != (null);
                if (viewmodelFieldAmountJavaLangObjectNull) {

                    viewmodelFieldAmount.setValue(((java.lang.String) (IBITextFieldgetText)));
                }
            }
        }
    };
    /**
     * Follows the same pattern for the notes field: the text goes into fieldNotes, and setValue
     * there leads to bit 0x2 and a rewrite of mboundView3.
     */
    private InverseBindingListener mboundView3ibiTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: viewmodel.fieldNotes.setValue(IBITextField.getText(mboundView3))

            java.lang.String callbackArg_0 = IBITextField.BindingAdapters.getText(mboundView3);
            // localize variables for thread safety
            // viewmodel
            com.norleria.business.logic.tools.baby.HeightViewModel viewmodel = mViewmodel;
            // viewmodel.fieldNotes != null
            boolean viewmodelFieldNotesJavaLangObjectNull = false;
            // viewmodel.fieldNotes
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodelFieldNotes = viewmodel.getFieldNotes();

                viewmodelFieldNotesJavaLangObjectNull = (viewmodelFieldNotes) != (null);
                if (viewmodelFieldNotesJavaLangObjectNull) {

                    viewmodelFieldNotes.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-rebind bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public BottomsheetHeightLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: four tagged views (0 to 3) and four id-only views (4 to 7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomsheetHeightLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 LiveData slots for amount, notes and date manager, matching cases 0 to 2 of
        // onFieldChange.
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
        // The full-rebind bit makes the first pass attach the three listeners and set the notes
        // length limit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because every mask below includes it; it is also the only
                // bit that opens the listener block.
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
     * Returns false for ids other than viewmodel; a value of the wrong type fails at the cast.
     */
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

    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.HeightViewModel Viewmodel) {
        // Setting null leaves the listeners attached; they then find no view model and write
        // nothing.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 falls within masks 0x19, 0x1a and 0x1c but not within 0x10, so a new view model
            // re-reads every value without attaching the listeners again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the indexes passed to updateLiveDataRegistration in executeBindings;
        // an unknown slot returns false.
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
        // Only a change reported as BR._all marks the bit and asks for a rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock lets a change made during this pass, such as
        // a listener's setValue, schedule its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelFieldAmountGet = null;
        java.lang.String viewmodelFieldNotesGet = null;
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldAmount = null;
        androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
        com.norleria.business.logic.tools.baby.HeightViewModel viewmodel = mViewmodel;
        java.lang.String convertersDateToString = null;
        org.threeten.bp.LocalDateTime dateManagerGetServedAtDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;

        // 0x1f covers every bit; with none set, nothing runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is amount (0x1), view model (0x8) and full rebind (0x10). For example, a
            // fieldAmount update sets only 0x1: 0x1 & 0x19 = 0x1 runs this block and the
            // manualValueIbitextfield write, while 0x1 & 0x1c = 0 leaves the date text untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldAmount
                        viewmodelFieldAmount = viewmodel.getFieldAmount();
                    }
                    // Slot 0 links this holder to onChangeViewmodelFieldAmount; a null holder
                    // drops the slot's earlier observer.
                    updateLiveDataRegistration(0, viewmodelFieldAmount);


                    if (viewmodelFieldAmount != null) {
                        // read viewmodel.fieldAmount.getValue()
                        viewmodelFieldAmountGet = viewmodelFieldAmount.getValue();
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
                        viewmodelFieldNotesGet = viewmodelFieldNotes.getValue();
                    }
            }
            // 0x1c is the date manager (0x4) together with the view model and full-rebind bits;
            // only the served-at date is read here, and it is formatted by
            // Converters.dateToString1.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldDateManager
                        viewmodelFieldDateManager = viewmodel.getFieldDateManager();
                    }
                    updateLiveDataRegistration(2, viewmodelFieldDateManager);


                    if (viewmodelFieldDateManager != null) {
                        // read viewmodel.fieldDateManager.getValue()
                        viewmodelFieldDateManagerGet = viewmodelFieldDateManager.getValue();
                    }


                    // With no DateManager, the date stays null and the converter is called with
                    // null.
                    if (viewmodelFieldDateManagerGet != null) {
                        // read viewmodel.fieldDateManager.getValue().getServedAtDate()
                        dateManagerGetServedAtDate = viewmodelFieldDateManagerGet.getServedAtDate();
                    }


                    // read Converters.dateToString1(viewmodel.fieldDateManager.getValue().getServedAtDate())
                    convertersDateToString = com.norleria.ui.Converters.dateToString1(dateManagerGetServedAtDate);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, convertersDateToString);
        }
        // Only the full-rebind bit reaches this block, so listeners and the max length of 50 on
        // the notes field are set after construction or invalidateAll, not on each view model
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.manualDateIbitextfield, manualDateIbitextfieldibiTextAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.manualValueIbitextfield, manualValueIbitextfieldibiTextAttrChanged);

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setMaxLength(this.mboundView3, 50f);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.mboundView3, mboundView3ibiTextAttrChanged);
        }
        // Uses the same mask as the amount read, so viewmodelFieldAmountGet is written only when
        // it was just computed.
        if ((dirtyFlags & 0x19L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualValueIbitextfield, viewmodelFieldAmountGet);
        }
        // Uses the same mask as the notes read; when no view model is set, null is passed to
        // setText.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView3, viewmodelFieldNotesGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewmodel.fieldAmount - java.lang.String
        flag 1 (0x2L): viewmodel.fieldNotes - java.lang.String
        flag 2 (0x4L): viewmodel.fieldDateManager - com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
