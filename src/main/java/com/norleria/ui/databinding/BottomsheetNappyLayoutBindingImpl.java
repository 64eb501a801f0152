/*
 * Binds a bottom sheet layout to a NappyViewModel in both directions. Two fields show the served
 * date and time taken from a DateManager held in a LiveData, a third shows an entry index derived
 * from the nappy type, and a fourth holds the notes. setViewmodel, the LiveData observers (through
 * onFieldChange) and invalidateAll record what changed as bits in mDirtyFlags. executeBindings
 * later reads only the parts those bits select and pushes them into the views. The four
 * InverseBindingListener fields carry edits the other way, from each field back into the view
 * model, and are attached only during a full rebind.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.BR;
import com.norleria.ui.R;

public class BottomsheetNappyLayoutBindingImpl extends BottomsheetNappyLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts. The plain views with ids (title, close, cancel, save) go to slots
        // 5–8 of the bindings array, so mapBindings can find them by id rather than by binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomsheet_title_textview, 5);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 6);
        sViewsWithIds.put(R.id.bottomsheet_cancel_button, 7);
        sViewsWithIds.put(R.id.bottomsheet_save_button, 8);
    }
    // views
    @NonNull
    private final IBITextField mboundView3;
    /**
     * mboundView3 (slot 3) carries the nappy-type selection and mboundView4 (slot 4) carries the
     * notes text; the base class exposes no public field for either.
     */
    @NonNull
    private final IBITextField mboundView4;

    /**
     * mapBindings walks root and fills a 9-slot array: slots 0–4 come from the views' binding tags
     * and slots 5–8 from sViewsWithIds. The private constructor casts from exactly these slot
     * indices.
     */
    public BottomsheetNappyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomsheetNappyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields and matches ids 0–2 used by
        // updateLiveDataRegistration and onFieldChange. The slot order here must follow the
        // parameter order of the base constructor.
        super(bindingComponent, root, 3
            , (com.norleria.ibibutton.IBIButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.norleria.ibibutton.IBIButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.norleria.ibitextfield.IBITextField) bindings[1]
            , (com.norleria.ibitextfield.IBITextField) bindings[2]
            );
        // The tags used to find slots 0–4 are cleared once the views are found. setRootTag then
        // stores this binding on the root view.
        this.bottomsheetLayout.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.manualTimeIbitextfield.setTag(null);
        this.mboundView3 = (com.norleria.ibitextfield.IBITextField) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.norleria.ibitextfield.IBITextField) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views would stay empty until the model or
        // a LiveData changed.
        invalidateAll();
    }

    /**
     * Sets only bit 4 (0x10) and drops any other pending bits. Every mask in executeBindings
     * includes 0x10, so the next pass re-reads all three LiveData values and also attaches the
     * listeners and the max length, which no other pass does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a change being recorded and executeBindings
     * clearing mDirtyFlags.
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
     * Sets a variable by its BR id. Only BR.viewmodel belongs to this layout, and false tells the
     * caller the id is unknown. Passing an object of the wrong type for viewmodel fails with
     * ClassCastException.
     */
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
     * Bit 3 (0x8) is in all three field masks, so a new model, or null, makes the next pass
     * re-read every LiveData from it and move the observers off the old ones.
     * notifyPropertyChanged informs listeners of the binding's own viewmodel property.
     * requestRebind only schedules executeBindings; it does not run it now.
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
     * Called when an observed LiveData changes; localFieldId is the id given to
     * updateLiveDataRegistration (0 notes, 1 date manager, 2 nappy type). A true result marks the
     * change as relevant so the base class schedules a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFieldNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelFieldDateManager((androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager>) object, fieldId);
            case 2 :
                return onChangeViewmodelFieldNappyType((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.DiaperType>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only its own bit, so a notes change leaves the date and type views
     * untouched on the next pass. Any fieldId other than BR._all is ignored.
     */
    private boolean onChangeViewmodelFieldNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFieldNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldDateManager(androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> ViewmodelFieldDateManager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldNappyType(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.DiaperType> ViewmodelFieldNappyType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change recorded while this runs sets
     * fresh bits for another pass instead of being lost. Each section runs when its own bit, the
     * model bit 0x8 or the full-rebind bit 0x10 is set. For example, a notes-only change (0x1)
     * passes 0x19 but not 0x1a or 0x1c, so only the notes LiveData is read and only mboundView4 is
     * updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewmodelFieldNotesGetValue = null;
        // Read once into a local so that a setViewmodel arriving mid-pass cannot swap the model
        // between sections.
        com.norleria.business.logic.tools.baby.NappyViewModel Viewmodel = mViewmodel;
        java.lang.String ViewmodelFieldDateManagerServedAtTimeServedAtDateString = null;
        java.lang.Integer androidDataBindingConvertersNappyTypeToIntViewmodelFieldNappyTypeGetValue = null;
        org.threeten.bp.LocalDateTime ViewmodelFieldDateManagerServedAtTime = null;
        org.threeten.bp.LocalDateTime ViewmodelFieldDateManagerServedAtDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFieldNotes = null;
        androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> ViewmodelFieldDateManager = null;
        java.lang.String ViewmodelFieldDateManagerServedAtTimeString = null;
        androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.DiaperType> ViewmodelFieldNappyType = null;
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager ViewmodelFieldDateManagerGetValue = null;
        com.norleria.imamma.tools.models.business.enums.DiaperType ViewmodelFieldNappyTypeGetValue = null;

        // 0x1f covers all five bits; when none is set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (Viewmodel != null) {
                        // read viewmodel.fieldNotes
                        ViewmodelFieldNotes = Viewmodel.getFieldNotes();
                    }
                    // Registers under id 0 even when the LiveData is null, which drops the
                    // observer from any earlier LiveData. A null model therefore leaves the notes
                    // text null.
                    updateLiveDataRegistration(0, ViewmodelFieldNotes);


                    if (ViewmodelFieldNotes != null) {
                        // read viewmodel.fieldNotes.getValue()
                        ViewmodelFieldNotesGetValue = ViewmodelFieldNotes.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (Viewmodel != null) {
                        // read viewmodel.fieldDateManager
                        ViewmodelFieldDateManager = Viewmodel.getFieldDateManager();
                    }
                    // If the LiveData or its DateManager is null, both served-at values stay null
                    // but are still passed to the converters, which then decide what the fields
                    // show.
                    updateLiveDataRegistration(1, ViewmodelFieldDateManager);


                    if (ViewmodelFieldDateManager != null) {
                        // read viewmodel.fieldDateManager.getValue()
                        ViewmodelFieldDateManagerGetValue = ViewmodelFieldDateManager.getValue();
                    }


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
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (Viewmodel != null) {
                        // read viewmodel.fieldNappyType
                        ViewmodelFieldNappyType = Viewmodel.getFieldNappyType();
                    }
                    // The LiveData's value, possibly null, goes through nappyTypeToInt to give the
                    // Integer entry index shown by mboundView3.
                    updateLiveDataRegistration(2, ViewmodelFieldNappyType);


                    if (ViewmodelFieldNappyType != null) {
                        // read viewmodel.fieldNappyType.getValue()
                        ViewmodelFieldNappyTypeGetValue = ViewmodelFieldNappyType.getValue();
                    }

                    // read com.norleria.ui.Converters.nappyTypeToInt(viewmodel.fieldNappyType.getValue())
                    androidDataBindingConvertersNappyTypeToIntViewmodelFieldNappyTypeGetValue = com.norleria.ui.Converters.nappyTypeToInt(ViewmodelFieldNappyTypeGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Date and time are written together because both come from the same DateManager value
            // and share bit 0x2.
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, ViewmodelFieldDateManagerServedAtTimeServedAtDateString);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualTimeIbitextfield, ViewmodelFieldDateManagerServedAtTimeString);
        }
        // Listeners and the 50-character maximum are set only on a full rebind (bit 0x10), which
        // the constructor always requests. setViewmodel alone never re-attaches them.
        if ((dirtyFlags & 0x10L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.manualDateIbitextfield, manualDateIbitextfieldibiTextAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.manualTimeIbitextfield, manualTimeIbitextfieldibiTextAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setEntryListener(this.mboundView3, mboundView3ibiSelectedEntryAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.mboundView4, mboundView4ibiTextAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setMaxLength(this.mboundView4, (float)50);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setSelectedEntry(this.mboundView3, androidDataBindingConvertersNappyTypeToIntViewmodelFieldNappyTypeGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView4, ViewmodelFieldNotesGetValue);
        }
    }
    // Inverse binding listeners
    private InverseBindingListener manualDateIbitextfieldibiTextAttrChanged = new InverseBindingListener() {
        // Runs when the date field reports a text change. The text is parsed with stringToDate1
        // and stored on the current DateManager object through setServedAtDate. Nothing happens if
        // the model, its LiveData or the DateManager is null. No setValue is made on the LiveData
        // here, so this binding's own date-manager observer is not triggered by this edit.
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldDateManager.getValue().ServedAtDate
            //         is com.norleria.ui.Converters.stringToDate1(text)
            java.lang.String callbackArg_0 = com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(manualDateIbitextfield);
            com.norleria.business.logic.tools.baby.NappyViewModel Viewmodel = mViewmodel;
            if (Viewmodel != null) {
                androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> ViewmodelFieldDateManager = Viewmodel.getFieldDateManager();
                if (ViewmodelFieldDateManager != null) {
                    com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager ViewmodelFieldDateManagerGetValue = ViewmodelFieldDateManager.getValue();
                    if (ViewmodelFieldDateManagerGetValue != null) {
                        com.norleria.ui.Converters.stringToDate1(callbackArg_0);
                        ViewmodelFieldDateManagerGetValue.setServedAtDate(com.norleria.ui.Converters.stringToDate1(callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same path for the time field: the text is parsed with timeStringToDate and stored with
     * setServedAtTime on the same DateManager object the date listener writes to.
     */
    private InverseBindingListener manualTimeIbitextfieldibiTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldDateManager.getValue().ServedAtTime
            //         is com.norleria.ui.Converters.timeStringToDate(text)
            java.lang.String callbackArg_0 = com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(manualTimeIbitextfield);
            com.norleria.business.logic.tools.baby.NappyViewModel Viewmodel = mViewmodel;
            if (Viewmodel != null) {
                androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> ViewmodelFieldDateManager = Viewmodel.getFieldDateManager();
                if (ViewmodelFieldDateManager != null) {
                    com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager ViewmodelFieldDateManagerGetValue = ViewmodelFieldDateManager.getValue();
                    if (ViewmodelFieldDateManagerGetValue != null) {
                        com.norleria.ui.Converters.timeStringToDate(callbackArg_0);
                        ViewmodelFieldDateManagerGetValue.setServedAtTime(com.norleria.ui.Converters.timeStringToDate(callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Converts the selected entry back with intToNappyType and sets it on the LiveData. Unlike the
     * date listeners this calls setValue, so the observer under id 2 fires, bit 0x4 is set, and
     * the next pass writes the converted value back to mboundView3.
     */
    private InverseBindingListener mboundView3ibiSelectedEntryAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldNappyType
            //         is com.norleria.ui.Converters.intToNappyType(selectedEntry)
            java.lang.Integer callbackArg_0 = com.norleria.ibitextfield.IBITextField.BindingAdapters.getSelectedEntry(mboundView3);
            com.norleria.business.logic.tools.baby.NappyViewModel Viewmodel = mViewmodel;
            if (Viewmodel != null) {
                androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.DiaperType> ViewmodelFieldNappyType = Viewmodel.getFieldNappyType();
                if (ViewmodelFieldNappyType != null) {
                    com.norleria.ui.Converters.intToNappyType(callbackArg_0);
                    ViewmodelFieldNappyType.setValue(com.norleria.ui.Converters.intToNappyType(callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies the notes text into the notes LiveData unchanged. setValue fires the observer under
     * id 0, so the text is pushed back into mboundView4 on the next pass. MutableLiveData.setValue
     * must be called on the main thread.
     */
    private InverseBindingListener mboundView4ibiTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldNotes
            java.lang.String callbackArg_0 = com.norleria.ibitextfield.IBITextField.BindingAdapters.getText(mboundView4);
            com.norleria.business.logic.tools.baby.NappyViewModel Viewmodel = mViewmodel;
            if (Viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFieldNotes = Viewmodel.getFieldNotes();
                if (ViewmodelFieldNotes != null) {
                    ViewmodelFieldNotes.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.fieldNotes
        flag 1 (0x2L): viewmodel.fieldDateManager
        flag 2 (0x4L): viewmodel.fieldNappyType
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
