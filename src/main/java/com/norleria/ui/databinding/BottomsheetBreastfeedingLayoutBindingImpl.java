/*
 * Keeps the breastfeeding bottom sheet's five IBITextField views and a BreastfeedingTimerViewModel
 * in step in both directions. executeBindings reads the viewmodel's notes, date-manager, duration
 * and breast LiveData, converts them through Converters and writes them into the fields. The
 * inverse listeners do the reverse: they parse what the user typed or selected and write it back
 * into the viewmodel. The bitmask mDirtyFlags is always read and written under synchronized(this).
 * The setters, the LiveData callbacks in onFieldChange and executeBindings all share it to decide
 * which fields a pass must refresh. The constructor has to finish mapping views before
 * invalidateAll, so that the first pass has every view in place when it installs the listeners.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norleria.ui.BR;
import com.norleria.ui.R;

/**
 * Concrete binding for the editable layout. Each of the four observed LiveData values has a flag
 * bit, and two more bits cover a viewmodel swap and a full invalidation.
 */
public class BottomsheetBreastfeedingLayoutBindingImpl extends BottomsheetBreastfeedingLayoutBinding  {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 6 to 9 in the bindings
        // array. Slots 0 to 5 are the tagged views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // The same slot numbers are cast in the private constructor: 6 is the title, 7 the close
        // button, 8 cancel and 9 save.
        sViewsWithIds.put(R.id.bottomsheet_title_textview, 6);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 7);
        sViewsWithIds.put(R.id.bottomsheet_cancel_button, 8);
        sViewsWithIds.put(R.id.bottomsheet_save_button, 9);
    }
    // views
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView3;
    /**
     * mboundView3 to mboundView5 have no public id, so this class keeps them itself: 3 is
     * duration, 4 is breast choice and 5 is notes.
     */
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView4;
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener manualDateIbitextfieldibiTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the date field's text changes. It parses the text with
        // Converters.stringToDate1 and stores it in the current DateManager through
        // setServedAtDate. The DateManager is changed in place and setValue is not called, so this
        // write does not mark flag 1 dirty.
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldDateManager.getValue().servedAtDate
            java.lang.String callbackArg_0 = com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(manualDateIbitextfield);
            // localize variables for thread safety
            com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fieldDateManager.getValue()
            com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerValue = null;
            // viewmodel.fieldDateManager != null
            boolean viewmodelFieldDateManagerJavaLangObjectNull = false;
            // viewmodel.fieldDateManager.getValue() != null
            boolean viewmodelFieldDateManagerValueJavaLangObjectNull = false;
            // viewmodel.fieldDateManager
            androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
            // Converters.stringToDate1(callbackArg_0)
            org.threeten.bp.LocalDateTime convertersStringToDate1CallbackArg0 = null;

            // Each link in the chain viewmodel, fieldDateManager, getValue() is checked before it
            // is used. If any link is null, the user's edit is dropped without error.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelFieldDateManager = viewmodel.getFieldDateManager();

                viewmodelFieldDateManagerJavaLangObjectNull = (viewmodelFieldDateManager) != (null);
                if (viewmodelFieldDateManagerJavaLangObjectNull) {

                    viewmodelFieldDateManagerValue = viewmodelFieldDateManager.getValue();

                    viewmodelFieldDateManagerValueJavaLangObjectNull = (viewmodelFieldDateManagerValue) != (null);
                    if (viewmodelFieldDateManagerValueJavaLangObjectNull) {

                        convertersStringToDate1CallbackArg0 = com.norleria.ui.Converters.stringToDate1(callbackArg_0);

                        viewmodelFieldDateManagerValue.setServedAtDate(com.norleria.ui.Converters.stringToDate1(callbackArg_0));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener manualTimeIbitextfieldibiTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the date listener, but it reads manualTimeIbitextfield, parses with
        // Converters.timeStringToDate and stores the result through setServedAtTime on the same
        // DateManager.
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldDateManager.getValue().servedAtTime
            java.lang.String callbackArg_0 = com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(manualTimeIbitextfield);
            // localize variables for thread safety
            com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fieldDateManager.getValue()
            com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerValue = null;
            // viewmodel.fieldDateManager != null
            boolean viewmodelFieldDateManagerJavaLangObjectNull = false;
            // viewmodel.fieldDateManager.getValue() != null
            boolean viewmodelFieldDateManagerValueJavaLangObjectNull = false;
            // viewmodel.fieldDateManager
            androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
            // Converters.timeStringToDate(callbackArg_0)
            org.threeten.bp.LocalDateTime convertersTimeStringToDateCallbackArg0 = null;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelFieldDateManager = viewmodel.getFieldDateManager();

                viewmodelFieldDateManagerJavaLangObjectNull = (viewmodelFieldDateManager) != (null);
                if (viewmodelFieldDateManagerJavaLangObjectNull) {

                    viewmodelFieldDateManagerValue = viewmodelFieldDateManager.getValue();

                    viewmodelFieldDateManagerValueJavaLangObjectNull = (viewmodelFieldDateManagerValue) != (null);
                    if (viewmodelFieldDateManagerValueJavaLangObjectNull) {

                        convertersTimeStringToDateCallbackArg0 = com.norleria.ui.Converters.timeStringToDate(callbackArg_0);

                        viewmodelFieldDateManagerValue.setServedAtTime(com.norleria.ui.Converters.timeStringToDate(callbackArg_0));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener durationIbitextfieldibiTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the duration text from mboundView3 and turns it into a Long with
        // Converters.durationStringToLong. The Long is stored with setValue, which dispatches to
        // LiveData observers and, through onFieldChange, sets flag 2 on this binding. As a
        // LiveData rule, setValue must run on the main thread.
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldDuration
            java.lang.String callbackArg_0 = com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(mboundView3);
            // localize variables for thread safety
            com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fieldDuration != null
            boolean viewmodelFieldDurationJavaLangObjectNull = false;
            // viewmodel.fieldDuration
            androidx.lifecycle.MutableLiveData<java.lang.Long> viewmodelFieldDuration = null;
            // Converters.durationStringToLong(callbackArg_0)
            java.lang.Long convertersDurationStringToLongCallbackArg0 = null;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelFieldDuration = viewmodel.getFieldDuration();

                viewmodelFieldDurationJavaLangObjectNull = (viewmodelFieldDuration) != (null);
                if (viewmodelFieldDurationJavaLangObjectNull) {

                    convertersDurationStringToLongCallbackArg0 = com.norleria.ui.Converters.durationStringToLong(callbackArg_0);

                    viewmodelFieldDuration.setValue((com.norleria.ui.Converters.durationStringToLong(callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener breastIbiSelectedEntryAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the selected entry index from mboundView4 as an Integer and maps it to a
        // BreastType with Converters.intToBreastType. The forward direction uses breastTypeToInt,
        // so the two converters must agree on the index for each value.
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldBreast
            java.lang.Integer callbackArg_0 = com.norleria.ibitextfield.IBITextField.BindingAdapters.getSelectedEntry(mboundView4);
            // localize variables for thread safety
            com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fieldBreast != null
            boolean viewmodelFieldBreastJavaLangObjectNull = false;
            // viewmodel.fieldBreast
            androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BreastType> viewmodelFieldBreast = null;
            // Converters.intToBreastType(callbackArg_0)
            com.norleria.imamma.tools.models.business.enums.BreastType convertersIntToBreastTypeCallbackArg0 = null;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelFieldBreast = viewmodel.getFieldBreast();

                viewmodelFieldBreastJavaLangObjectNull = (viewmodelFieldBreast) != (null);
                if (viewmodelFieldBreastJavaLangObjectNull) {

                    convertersIntToBreastTypeCallbackArg0 = com.norleria.ui.Converters.intToBreastType(callbackArg_0);

                    viewmodelFieldBreast.setValue((com.norleria.ui.Converters.intToBreastType(callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener notesIbitextfieldibiTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The notes text is stored unchanged, with no converter. It is cut only by the
        // 50-character maximum set on the field in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldNotes
            java.lang.String callbackArg_0 = com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(mboundView5);
            // localize variables for thread safety
            com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fieldNotes != null
            boolean viewmodelFieldNotesJavaLangObjectNull = false;
            // viewmodel.fieldNotes
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelFieldNotes = viewmodel.getFieldNotes();

                viewmodelFieldNotesJavaLangObjectNull = (viewmodelFieldNotes) != (null);
                if (viewmodelFieldNotesJavaLangObjectNull) {

                    viewmodelFieldNotes.setValue((callbackArg_0));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public BottomsheetBreastfeedingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 10-slot array: slots 0 to 5 from tagged
        // views and 6 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomsheetBreastfeedingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching registration ids 0 to 3 in
        // executeBindings. The views are passed in the order the base constructor declares them:
        // slots 8, 7, 0, 9, 6, 1, 2.
        super(bindingComponent, root, 4
            , (com.norleria.ibibutton.IBIButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.norleria.ibibutton.IBIButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.norleria.ibitextfield.IBITextField) bindings[1]
            , (com.norleria.ibitextfield.IBITextField) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views keep no
        // leftover tag.
        this.bottomsheetLayout.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.manualTimeIbitextfield.setTag(null);
        this.mboundView3 = (com.norleria.ibitextfield.IBITextField) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.norleria.ibitextfield.IBITextField) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.norleria.ibitextfield.IBITextField) bindings[5];
        this.mboundView5.setTag(null);
        // Links the binding to its root view, so a later bind or lookup on that view finds this
        // instance.
        setRootTag(root);
        // The first pass must install the inverse listeners, and only flag 5 triggers that.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, and that is enough: each refresh mask (0x31, 0x32, 0x34
                // and 0x38) contains 0x20. So this one bit re-reads all four values and also
                // reinstalls the listeners.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one still waiting from a LiveData change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewmodel is accepted. Any other id returns false and leaves state unchanged,
        // and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 4 (0x10) is in all four refresh masks, so a new viewmodel re-reads every
            // LiveData and moves the observers onto it. It is not in 0x20, so the listeners are
            // not reinstalled. They read mViewmodel at event time, so they follow the swap anyway.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding's own bindable viewmodel property that it changed.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 is notes, 1 date
        // manager, 2 duration and 3 breast. A true result tells the base class a rebind is needed,
        // and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFieldNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelFieldDateManager((androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager>) object, fieldId);
            case 2 :
                return onChangeViewmodelFieldDuration((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 3 :
                return onChangeViewmodelFieldBreast((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BreastType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFieldNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFieldNotes, int fieldId) {
        // LiveData changes are reported with BR._all, and only that id is acted on here. It sets
        // flag 0 (0x1), which only the 0x31 mask picks up.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldDateManager(androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> ViewmodelFieldDateManager, int fieldId) {
        // Sets flag 1 (0x2), which drives both the date field and the time field through mask
        // 0x32.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldDuration(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewmodelFieldDuration, int fieldId) {
        // Sets flag 2 (0x4), which refreshes only the duration field through mask 0x34.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldBreast(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BreastType> ViewmodelFieldBreast, int fieldId) {
        // Sets flag 3 (0x8), which refreshes only the breast selection through mask 0x38.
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // the pass then sets bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelFieldNotesGetValue = null;
        androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BreastType> viewmodelFieldBreast = null;
        com.norleria.imamma.tools.models.business.enums.BreastType viewmodelFieldBreastGetValue = null;
        java.lang.Integer convertersBreastTypeToIntViewmodelFieldBreastGetValue = null;
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerValue = null;
        com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
        java.lang.Long viewmodelFieldDurationGetValue = null;
        java.lang.String convertersLongToDurationStringViewmodelFieldDurationGetValue = null;
        org.threeten.bp.LocalDateTime viewmodelFieldDateManagerValueServedAtTime = null;
        java.lang.String convertersDateToTimeStringViewmodelFieldDateManagerValueServedAtTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewmodelFieldDuration = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
        org.threeten.bp.LocalDateTime viewmodelFieldDateManagerValueServedAtDate = null;
        java.lang.String convertersDateToString1ViewmodelFieldDateManagerValueServedAtDate = null;

        // 0x3f covers all six flags, so reads happen only when at least one bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is notes (0x1) plus viewmodel (0x10) plus full refresh (0x20). For example,
            // after setViewmodel the flags are 0x10, and 0x10 & 0x31 is not zero, so the notes are
            // re-read.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldNotes
                        viewmodelFieldNotes = viewmodel.getFieldNotes();
                    }
                    // Moves the slot-0 observer to the current notes LiveData, or drops it when
                    // the viewmodel is null. Later setValue calls then arrive in onFieldChange
                    // with id 0.
                    updateLiveDataRegistration(0, viewmodelFieldNotes);

                    if (viewmodelFieldNotes != null) {
                        // read viewmodel.fieldNotes.getValue()
                        viewmodelFieldNotesGetValue = viewmodelFieldNotes.getValue();
                    }
            }
            // 0x32 is flag 1 plus the viewmodel and full-refresh bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldDateManager
                        viewmodelFieldDateManager = viewmodel.getFieldDateManager();
                    }
                    // Registering under id 1 means the date manager's setValue ends up in
                    // onChangeViewmodelFieldDateManager.
                    updateLiveDataRegistration(1, viewmodelFieldDateManager);

                    if (viewmodelFieldDateManager != null) {
                        // read viewmodel.fieldDateManager.getValue()
                        viewmodelFieldDateManagerValue = viewmodelFieldDateManager.getValue();
                    }

                    // Both times come from one DateManager snapshot. When it is null, both stay
                    // null and the converters below receive null.
                    if (viewmodelFieldDateManagerValue != null) {
                        // read viewmodel.fieldDateManager.getValue().servedAtTime
                        viewmodelFieldDateManagerValueServedAtTime = viewmodelFieldDateManagerValue.getServedAtTime();
                        // read viewmodel.fieldDateManager.getValue().servedAtDate
                        viewmodelFieldDateManagerValueServedAtDate = viewmodelFieldDateManagerValue.getServedAtDate();
                    }

                    // The converters run even when the inputs are null, so what the fields show in
                    // that case depends on Converters.
                    convertersDateToTimeStringViewmodelFieldDateManagerValueServedAtTime = com.norleria.ui.Converters.dateToTimeString(viewmodelFieldDateManagerValueServedAtTime);
                    convertersDateToString1ViewmodelFieldDateManagerValueServedAtDate = com.norleria.ui.Converters.dateToString1(viewmodelFieldDateManagerValueServedAtDate);
            }
            // 0x34 is flag 2 plus the viewmodel and full-refresh bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldDuration
                        viewmodelFieldDuration = viewmodel.getFieldDuration();
                    }
                    updateLiveDataRegistration(2, viewmodelFieldDuration);

                    if (viewmodelFieldDuration != null) {
                        // read viewmodel.fieldDuration.getValue()
                        viewmodelFieldDurationGetValue = viewmodelFieldDuration.getValue();
                    }

                    // Turns the duration Long into display text, the reverse of
                    // durationStringToLong in the duration listener.
                    convertersLongToDurationStringViewmodelFieldDurationGetValue = com.norleria.ui.Converters.longToDurationString(viewmodelFieldDurationGetValue);
            }
            // 0x38 is flag 3 plus the viewmodel and full-refresh bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldBreast
                        viewmodelFieldBreast = viewmodel.getFieldBreast();
                    }
                    updateLiveDataRegistration(3, viewmodelFieldBreast);

                    if (viewmodelFieldBreast != null) {
                        // read viewmodel.fieldBreast.getValue()
                        viewmodelFieldBreastGetValue = viewmodelFieldBreast.getValue();
                    }

                    convertersBreastTypeToIntViewmodelFieldBreastGetValue = com.norleria.ui.Converters.breastTypeToInt(viewmodelFieldBreastGetValue);
            }
        }
        // Uses the same mask as the read block, so these fields are written only with values
        // computed in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, convertersDateToString1ViewmodelFieldDateManagerValueServedAtDate);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualTimeIbitextfield, convertersDateToTimeStringViewmodelFieldDateManagerValueServedAtTime);
        }
        // Only invalidateAll sets 0x20 (besides the all-ones starting value), so the listeners and
        // the maximum length are set once per full invalidation, not on every value change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.manualDateIbitextfield, manualDateIbitextfieldibiTextAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.manualTimeIbitextfield, manualTimeIbitextfieldibiTextAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.mboundView3, durationIbitextfieldibiTextAttrChanged);

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setEntryListener(this.mboundView4, breastIbiSelectedEntryAttrChanged);

            // Caps the notes field at 50, passed as a float as the adapter takes it.
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setMaxLength(this.mboundView5, 50f);

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.mboundView5, notesIbitextfieldibiTextAttrChanged);
        }
        // Duration text is written only when flag 2, 4 or 5 was set.
        if ((dirtyFlags & 0x34L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView3, convertersLongToDurationStringViewmodelFieldDurationGetValue);
        }
        // The breast selection is pushed as the index from breastTypeToInt.
        if ((dirtyFlags & 0x38L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setSelectedEntry(this.mboundView4, convertersBreastTypeToIntViewmodelFieldBreastGetValue);
        }
        // Notes are written as stored, with no conversion, matching the notes listener.
        if ((dirtyFlags & 0x31L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView5, viewmodelFieldNotesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.fieldNotes
        flag 1 (0x2L): viewmodel.fieldDateManager
        flag 2 (0x4L): viewmodel.fieldDuration
        flag 3 (0x8L): viewmodel.fieldBreast
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
