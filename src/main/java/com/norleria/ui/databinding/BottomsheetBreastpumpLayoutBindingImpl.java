/*
 * Keeps the breast-pump bottom sheet's entry fields and a BreastPumpViewModel in sync in both
 * directions. Four LiveData holders on the view model (notes, date manager, breast side, amount)
 * are each observed in a numbered slot. A change to one sets its bit in mDirtyFlags, and
 * executeBindings later reads the values, runs them through Converters and pushes text or a
 * selected entry into the IBITextField views. The inverse listeners go the other way: they read
 * what the user typed or picked and write it back through the matching Converters. Flag updates
 * always happen under the instance lock, and the listeners are attached only by a full
 * invalidation, which the constructor triggers.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.norleria.business.logic.tools.baby.BreastPumpViewModel;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.BR;
import com.norleria.ui.R;

import org.threeten.bp.LocalDateTime;

/**
 * Unchecked casts are needed in onFieldChange, where the observed holder arrives as a plain Object
 * and is cast to a typed MutableLiveData.
 */
@SuppressWarnings("unchecked")
public class BottomsheetBreastpumpLayoutBindingImpl extends BottomsheetBreastpumpLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, mapping each id to its slot in the
     * array built by mapBindings; slots 6 to 9 become the title, close button, cancel button and
     * save button passed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomsheet_title_textview, 6);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 7);
        sViewsWithIds.put(R.id.bottomsheet_cancel_button, 8);
        sViewsWithIds.put(R.id.bottomsheet_save_button, 9);
    }
    // views
    @NonNull
    private final com.norleria.ibitextfield.IBITextField breastTypeField;
    /**
     * breastTypeField and notesField are held here rather than in the superclass; they come from
     * bindings slots 3 and 5, are written in executeBindings and are read back by the inverse
     * listeners.
     */
    @NonNull
    private final com.norleria.ibitextfield.IBITextField notesField;
    // Inverse Binding Event Handlers
    private InverseBindingListener amountTextListener = new InverseBindingListener() {
        // Fires when amountIbitextfield's text changes: the text is turned into a Long by
        // Converters.stringToLong and stored in fieldAmount. Each link of viewmodel.fieldAmount is
        // null-checked, so with no view model set, or a null holder, the edit is dropped without
        // error.
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldAmount.value
            //         is viewmodel.fieldAmount.setValue(Converters.stringToLong(callbackArg_0))
            String callbackArg_0 = IBITextField.BindingAdapters.getText(amountIbitextfield);
            // localize variables for thread safety
            // viewmodel
            BreastPumpViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fieldAmount
            MutableLiveData<Long> viewmodelFieldAmount = null;
            // viewmodel.fieldAmount != null
            boolean viewmodelFieldAmountJavaLangObjectNull = false;
            // Converters.stringToLong(callbackArg_0)
            java.lang.Long viewmodelFieldAmountJavaLangLongCallbackArg_0 = null;

            // The checks work on the local copy of mViewmodel taken above, so a setViewmodel call
            // in between cannot swap the instance partway through the chain.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelFieldAmount = viewmodel.getFieldAmount();

                viewmodelFieldAmountJavaLangObjectNull = (viewmodelFieldAmount) != (null);
                if (viewmodelFieldAmountJavaLangObjectNull) {




                    // Whatever stringToLong returns for empty or unparsable text, null included,
                    // is what fieldAmount ends up holding.
                    viewmodelFieldAmountJavaLangLongCallbackArg_0 = com.norleria.ui.Converters.stringToLong(((java.lang.String) (callbackArg_0)));

                    viewmodelFieldAmount.setValue(((java.lang.Long) (com.norleria.ui.Converters.stringToLong(((java.lang.String) (callbackArg_0))))));
                }
            }
        }
    };
    private InverseBindingListener manualDateTextListener = new InverseBindingListener() {
        // Fires on manualDateIbitextfield edits: the text is parsed by Converters.stringToDate1
        // and written with setServedAtDate onto the DateManager that fieldDateManager currently
        // holds. The object is changed in place; fieldDateManager is never given a new value here.
        // If the view model, the holder or its current value is null, the edit is discarded.
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldDateManager.value.servedAtDate
            //         is viewmodel.fieldDateManager.value.setServedAtDate(Converters.stringToDate1(callbackArg_0))
            String callbackArg_0 = IBITextField.BindingAdapters.getText(manualDateIbitextfield);
            // localize variables for thread safety
            // viewmodel
            BreastPumpViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fieldDateManager.value
            com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerValue = null;
            // Converters.stringToDate1(callbackArg_0)
            LocalDateTime viewmodelFieldDateManagerValueSetServedAtDateCallbackArg_0 = null;
            // viewmodel.fieldDateManager
            MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
            // viewmodel.fieldDateManager != null
            boolean viewmodelFieldDateManagerJavaLangObjectNull = false;
            // viewmodel.fieldDateManager.value != null
            boolean viewmodelFieldDateManagerValueJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelFieldDateManager = viewmodel.getFieldDateManager();

                viewmodelFieldDateManagerJavaLangObjectNull = (viewmodelFieldDateManager) != (null);
                if (viewmodelFieldDateManagerJavaLangObjectNull) {


                    // The date is written onto this exact instance, so any other reference to the
                    // same DateManager sees the new servedAtDate.
                    viewmodelFieldDateManagerValue = viewmodelFieldDateManager.getValue();

                    viewmodelFieldDateManagerValueJavaLangObjectNull = (viewmodelFieldDateManagerValue) != (null);
                    if (viewmodelFieldDateManagerValueJavaLangObjectNull) {






                        viewmodelFieldDateManagerValueSetServedAtDateCallbackArg_0 = com.norleria.ui.Converters.stringToDate1(((java.lang.String) (callbackArg_0)));
                        viewmodelFieldDateManagerValue.setServedAtDate(((LocalDateTime) (com.norleria.ui.Converters.stringToDate1(((java.lang.String) (callbackArg_0))))));
                    }
                }
            }
        }
    };
    private InverseBindingListener manualTimeTextListener = new InverseBindingListener() {
        // Follows the same path as the date listener, but parses with Converters.timeStringToDate
        // and writes servedAtTime, so date and time are stored as two separate LocalDateTime
        // values on the one DateManager.
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldDateManager.value.servedAtTime
            //         is viewmodel.fieldDateManager.value.setServedAtTime(Converters.timeStringToDate(callbackArg_0))
            String callbackArg_0 = IBITextField.BindingAdapters.getText(manualTimeIbitextfield);
            // localize variables for thread safety
            // viewmodel
            BreastPumpViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fieldDateManager.value
            com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerValue = null;
            // viewmodel.fieldDateManager
            MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
            // Converters.timeStringToDate(callbackArg_0)
            LocalDateTime viewmodelFieldDateManagerValueSetServedAtTimeCallbackArg_0 = null;
            // viewmodel.fieldDateManager != null
            boolean viewmodelFieldDateManagerJavaLangObjectNull = false;
            // viewmodel.fieldDateManager.value != null
            boolean viewmodelFieldDateManagerValueJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelFieldDateManager = viewmodel.getFieldDateManager();

                viewmodelFieldDateManagerJavaLangObjectNull = (viewmodelFieldDateManager) != (null);
                if (viewmodelFieldDateManagerJavaLangObjectNull) {


                    viewmodelFieldDateManagerValue = viewmodelFieldDateManager.getValue();

                    viewmodelFieldDateManagerValueJavaLangObjectNull = (viewmodelFieldDateManagerValue) != (null);
                    if (viewmodelFieldDateManagerValueJavaLangObjectNull) {






                        viewmodelFieldDateManagerValueSetServedAtTimeCallbackArg_0 = com.norleria.ui.Converters.timeStringToDate(((java.lang.String) (callbackArg_0)));
                        viewmodelFieldDateManagerValue.setServedAtTime(((LocalDateTime) (com.norleria.ui.Converters.timeStringToDate(((java.lang.String) (callbackArg_0))))));
                    }
                }
            }
        }
    };
    private InverseBindingListener breastTasteTypeFieldEntryListener = new InverseBindingListener() {
        // Fires when a different entry is picked in breastTypeField: the selected entry is an
        // Integer, mapped to a BreastType by Converters.intToBreastType and stored in fieldBreast.
        // executeBindings uses the reverse mapping, breastTypeToInt, so the two conversions must
        // agree for a picked entry to still show as selected after a rebind.
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldBreast.value
            //         is viewmodel.fieldBreast.setValue(Converters.intToBreastType(callbackArg_0))
            java.lang.Integer callbackArg_0 = IBITextField.BindingAdapters.getSelectedEntry(breastTypeField);
            // localize variables for thread safety
            // viewmodel
            BreastPumpViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fieldBreast != null
            boolean viewmodelFieldBreastJavaLangObjectNull = false;
            // viewmodel.fieldBreast
            MutableLiveData<com.norleria.imamma.tools.models.business.enums.BreastType> viewmodelFieldBreast = null;
            // Converters.intToBreastType(callbackArg_0)
            com.norleria.imamma.tools.models.business.enums.BreastType viewmodelFieldBreastSetValueCallbackArg_0 = null;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelFieldBreast = viewmodel.getFieldBreast();

                viewmodelFieldBreastJavaLangObjectNull = (viewmodelFieldBreast) != (null);
                if (viewmodelFieldBreastJavaLangObjectNull) {




                    // A null selected entry is handed to intToBreastType unchanged, and its result
                    // is stored whatever it is.
                    viewmodelFieldBreastSetValueCallbackArg_0 = com.norleria.ui.Converters.intToBreastType(((java.lang.Integer) (callbackArg_0)));

                    viewmodelFieldBreast.setValue(((com.norleria.imamma.tools.models.business.enums.BreastType) (com.norleria.ui.Converters.intToBreastType(((java.lang.Integer) (callbackArg_0))))));
                }
            }
        }
    };
    private InverseBindingListener notesFieldTextListener = new InverseBindingListener() {
        // Fires on notesField edits and stores the text in fieldNotes without any conversion,
        // unlike the other listeners; the length limit is set on the view in executeBindings, not
        // checked here.
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldNotes.value
            //         is viewmodel.fieldNotes.setValue(callbackArg_0)
            String callbackArg_0 = IBITextField.BindingAdapters.getText(notesField);
            // localize variables for thread safety
            // viewmodel.fieldNotes != null
            boolean viewmodelFieldNotesJavaLangObjectNull = false;
            // viewmodel
            BreastPumpViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fieldNotes
            MutableLiveData<java.lang.String> viewmodelFieldNotes = null;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelFieldNotes = viewmodel.getFieldNotes();

                viewmodelFieldNotesJavaLangObjectNull = (viewmodelFieldNotes) != (null);
                if (viewmodelFieldNotesJavaLangObjectNull) {



                    // The raw text is stored, so an empty field stores whatever getText returns
                    // for it.
                    viewmodelFieldNotes.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Collects the layout's views into a 10-slot array with mapBindings, using sViewsWithIds for
     * the id-only views, then hands that array to the private constructor.
     */
    public BottomsheetBreastpumpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomsheetBreastpumpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, slots 1, 2 and 4 are the date, time and amount
        // fields, and 6 to 9 the title, close, cancel and save views. The 4 is the number of
        // observed LiveData slots, matching the indices 0 to 3 used with
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.norleria.ibitextfield.IBITextField) bindings[4]
            , (com.norleria.ibibutton.IBIButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.norleria.ibibutton.IBIButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.norleria.ibitextfield.IBITextField) bindings[1]
            , (com.norleria.ibitextfield.IBITextField) bindings[2]
            );
        // Tags on every bound view are cleared once the views have been found, and the root is
        // then tagged with this binding.
        this.amountIbitextfield.setTag(null);
        this.bottomsheetLayout.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.manualTimeIbitextfield.setTag(null);
        this.breastTypeField = (com.norleria.ibitextfield.IBITextField) bindings[3];
        this.breastTypeField.setTag(null);
        this.notesField = (com.norleria.ibitextfield.IBITextField) bindings[5];
        this.notesField.setTag(null);
        setRootTag(root);
        // Sets the full-bind bit, so the first executeBindings fills every field and also attaches
        // the listeners, which no other flag does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags with 0x20 instead of OR-ing it in; 0x20 is part of every mask in
        // executeBindings (for example 0x20 & 0x31 = 0x20), so this one bit recomputes all four
        // fields and reinstalls the listeners.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed; executeBindings clears all bits at the start
        // of each pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel is accepted; any other id returns false and leaves the binding
        // untouched. The value is cast to BreastPumpViewModel, so an object of another type throws
        // ClassCastException.
        if (BR.viewmodel == variableId) {
            setViewmodel((BreastPumpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable BreastPumpViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 is in every field mask (0x31, 0x32, 0x34, 0x38), so a new view model
            // recomputes all four fields and moves observation to its holders. It does not
            // reattach the listeners, which read mViewmodel each time they fire anyway.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFieldNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelFieldDateManager((androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager>) object, fieldId);
            case 2 :
                return onChangeViewmodelFieldBreast((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BreastType>) object, fieldId);
            case 3 :
                return onChangeViewmodelFieldAmount((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFieldNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFieldNotes, int fieldId) {
        // Only a whole-value change (BR._all) of fieldNotes sets bit 0x1 and returns true; any
        // other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldDateManager(androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> ViewmodelFieldDateManager, int fieldId) {
        // Same rule for fieldDateManager, using bit 0x2.
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldBreast(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BreastType> ViewmodelFieldBreast, int fieldId) {
        // Same rule for fieldBreast, using bit 0x4.
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldAmount(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewmodelFieldAmount, int fieldId) {
        // Same rule for fieldAmount, using bit 0x8.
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock, so a change arriving while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewmodel.fieldDateManager.value.servedAtDate
        LocalDateTime viewmodelFieldDateManagerValueServedAtDate = null;
        // viewmodel.fieldDateManager.value
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerValue = null;
        // viewmodel.fieldDateManager
        MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
        // viewmodel.fieldDateManager.value.servedAtTime
        LocalDateTime viewmodelFieldDateManagerValueServedAtTime = null;
        // viewmodel.fieldAmount
        MutableLiveData<Long> viewmodelFieldAmount = null;
        // viewmodel.fieldNotes
        MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
        // viewmodel
        BreastPumpViewModel viewmodel = mViewmodel;
        // viewmodel.fieldBreast.value
        com.norleria.imamma.tools.models.business.enums.BreastType viewmodelFieldBreastValue = null;
        // viewmodel.fieldBreast
        MutableLiveData<com.norleria.imamma.tools.models.business.enums.BreastType> viewmodelFieldBreast = null;
        // viewmodel.fieldAmount.value
        java.lang.Long viewmodelFieldAmountValue1 = null;
        // viewmodel.fieldNotes.value
        java.lang.String viewmodelFieldNotesValue1 = null;
        java.lang.String viewmodelFieldDateManagerValueServedAtDateDateToString1 = null;
        java.lang.String viewmodelFieldDateManagerValueServedAtTimeDateToTimeString = null;

        java.lang.Integer viewmodelFieldBreastValueBreastTypeToInt = null;
        java.lang.String viewmodelFieldAmountValue1LongToString = null;

        // 0x3f covers all six bits. The inner blocks only compute values, and the view writes
        // further down repeat the same masks.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the notes bit 0x1 plus the view-model bit 0x10 and the full-bind bit 0x20,
            // so notes are reread when fieldNotes changes, when the view model is replaced, or on
            // invalidateAll.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldNotes
                        viewmodelFieldNotes = viewmodel.getFieldNotes();
                    }
                    // Registering fieldNotes in slot 0 routes its changes back through
                    // onFieldChange; with a null view model the null holder is registered and null
                    // is later passed to setText.
                    updateLiveDataRegistration(0, viewmodelFieldNotes);


                    if (viewmodelFieldNotes != null) {
                        // read viewmodel.fieldNotes.value
                        viewmodelFieldNotesValue1 = viewmodelFieldNotes.getValue();
                    }
            }
            // 0x32 is the date-manager bit 0x2 with 0x10 and 0x20. Both servedAtTime and
            // servedAtDate come from the same DateManager value and are converted even when it is
            // null, in which case the converters receive null.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldDateManager
                        viewmodelFieldDateManager = viewmodel.getFieldDateManager();
                    }
                    updateLiveDataRegistration(1, viewmodelFieldDateManager);


                    if (viewmodelFieldDateManager != null) {
                        // read viewmodel.fieldDateManager.value
                        viewmodelFieldDateManagerValue = viewmodelFieldDateManager.getValue();
                    }


                    if (viewmodelFieldDateManagerValue != null) {
                        // read viewmodel.fieldDateManager.value.servedAtTime
                        viewmodelFieldDateManagerValueServedAtTime = viewmodelFieldDateManagerValue.getServedAtTime();
                        // read viewmodel.fieldDateManager.value.servedAtDate
                        viewmodelFieldDateManagerValueServedAtDate = viewmodelFieldDateManagerValue.getServedAtDate();
                    }


                    // read com.norleria.ui.Converters.dateToTimeString(viewmodel.fieldDateManager.value.servedAtTime)
                    viewmodelFieldDateManagerValueServedAtTimeDateToTimeString = com.norleria.ui.Converters.dateToTimeString(viewmodelFieldDateManagerValueServedAtTime);
                    // read com.norleria.ui.Converters.dateToString1(viewmodel.fieldDateManager.value.servedAtDate)
                    viewmodelFieldDateManagerValueServedAtDateDateToString1 = com.norleria.ui.Converters.dateToString1(viewmodelFieldDateManagerValueServedAtDate);
            }
            // 0x34 is the breast bit 0x4; the BreastType is turned into the entry index that
            // setSelectedEntry takes, the reverse of intToBreastType in the entry listener.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldBreast
                        viewmodelFieldBreast = viewmodel.getFieldBreast();
                    }
                    updateLiveDataRegistration(2, viewmodelFieldBreast);


                    if (viewmodelFieldBreast != null) {
                        // read viewmodel.fieldBreast.value
                        viewmodelFieldBreastValue = viewmodelFieldBreast.getValue();
                    }


                    // read com.norleria.ui.Converters.breastTypeToInt(viewmodel.fieldBreast.value)
                    viewmodelFieldBreastValueBreastTypeToInt = com.norleria.ui.Converters.breastTypeToInt(viewmodelFieldBreastValue);
            }
            // 0x38 is the amount bit 0x8; the Long is formatted by longToString, the counterpart
            // of stringToLong in amountTextListener.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldAmount
                        viewmodelFieldAmount = viewmodel.getFieldAmount();
                    }
                    updateLiveDataRegistration(3, viewmodelFieldAmount);


                    if (viewmodelFieldAmount != null) {
                        // read viewmodel.fieldAmount.value
                        viewmodelFieldAmountValue1 = viewmodelFieldAmount.getValue();
                    }


                    // read com.norleria.ui.Converters.longToString(viewmodel.fieldAmount.value)
                    viewmodelFieldAmountValue1LongToString = com.norleria.ui.Converters.longToString(viewmodelFieldAmountValue1);
            }
        }
        // View writes use the same masks as the reads above, so a view is touched only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x38L) != 0) {

            IBITextField.BindingAdapters.setText(this.amountIbitextfield, viewmodelFieldAmountValue1LongToString);
        }
        // Runs only after invalidateAll, which the constructor calls: the four text listeners and
        // the entry listener are attached, and setMaxLength gets 50 for notesField. A setViewmodel
        // call alone (0x10) skips this block.
        if ((dirtyFlags & 0x20L) != 0) {

            IBITextField.BindingAdapters.setListener(this.amountIbitextfield, amountTextListener);
            IBITextField.BindingAdapters.setListener(this.manualDateIbitextfield, manualDateTextListener);
            IBITextField.BindingAdapters.setListener(this.manualTimeIbitextfield, manualTimeTextListener);
            IBITextField.BindingAdapters.setEntryListener(this.breastTypeField, breastTasteTypeFieldEntryListener);
            IBITextField.BindingAdapters.setMaxLength(this.notesField, 50f);
            IBITextField.BindingAdapters.setListener(this.notesField, notesFieldTextListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Date and time text are written together because both are derived from the one
            // DateManager.
            IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, viewmodelFieldDateManagerValueServedAtDateDateToString1);
            IBITextField.BindingAdapters.setText(this.manualTimeIbitextfield, viewmodelFieldDateManagerValueServedAtTimeDateToTimeString);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // setSelectedEntry receives whatever breastTypeToInt returned, which is computed even
            // when fieldBreast holds null.
            IBITextField.BindingAdapters.setSelectedEntry(this.breastTypeField, viewmodelFieldBreastValueBreastTypeToInt);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            IBITextField.BindingAdapters.setText(this.notesField, viewmodelFieldNotesValue1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.fieldNotes
        flag 1 (0x2L): viewmodel.fieldDateManager
        flag 2 (0x4L): viewmodel.fieldBreast
        flag 3 (0x8L): viewmodel.fieldAmount
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
