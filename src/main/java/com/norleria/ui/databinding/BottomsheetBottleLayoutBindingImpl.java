/*
 * Binds a bottle view model to an editable bottom sheet in both directions. The amount, served
 * date, served time and notes are pushed into IBITextField views, and four InverseBindingListener
 * objects write user edits back. The forward path uses dirty bits: onFieldChange sets one bit per
 * observed LiveData (notes, date manager, amount), and setViewmodel and invalidateAll set their
 * own bits. executeBindings clears the bits under the lock and refreshes only the affected views.
 * The reverse listeners are attached only in a pass carrying the invalidateAll bit. Each listener
 * reads mViewmodel at the moment of the edit, so it still works after the view model is replaced.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.BR;
import com.norleria.ui.Converters;
import com.norleria.ui.R;

import org.threeten.bp.LocalDateTime;

public class BottomsheetBottleLayoutBindingImpl extends BottomsheetBottleLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 8 hold views with ids but no expressions. The constructor casts them to the
        // title, close button, cancel button and save button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomsheet_title_textview, 5);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 6);
        sViewsWithIds.put(R.id.bottomsheet_cancel_button, 7);
        sViewsWithIds.put(R.id.bottomsheet_save_button, 8);
    }
    // views
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener amountIbitextfieldibiTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Converters.longToString(viewmodel.fieldAmount.getValue())
            //         is Converters.stringToLong(amountIbitextfield text)
            // localize variables for thread safety
            // amountIbitextfield
            com.norleria.ibitextfield.IBITextField amountIbitextfield = BottomsheetBottleLayoutBindingImpl.this.amountIbitextfield;
            // amountIbitextfield text
            java.lang.String amountIbitextfieldGetText = IBITextField.BindingAdapters.getText(amountIbitextfield);
            // viewmodel
            com.norleria.business.logic.tools.baby.BottleViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fieldAmount
            androidx.lifecycle.MutableLiveData<java.lang.Long> viewmodelFieldAmount = null;

            // One boolean serves both null checks; fieldAmount is only touched after the view
            // model passes the first check.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelFieldAmount = viewmodel.getFieldAmount();

                viewmodelJavaLangObjectNull = (viewmodelFieldAmount) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodelFieldAmount.setValue(Converters.stringToLong(amountIbitextfieldGetText));
                }
            }
        }
    };
    /**
     * Parses the date text with stringToDate1 and stores it in the current DateManager through
     * setServedAtDate. No new value is set on fieldDateManager.
     */
    private InverseBindingListener manualDateIbitextfieldibiTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Converters.dateToString1(viewmodel.fieldDateManager.getValue().getServedAtDate())
            //         is Converters.stringToDate1(manualDateIbitextfield text)
            // localize variables for thread safety
            // manualDateIbitextfield
            com.norleria.ibitextfield.IBITextField manualDateIbitextfield = BottomsheetBottleLayoutBindingImpl.this.manualDateIbitextfield;
            // manualDateIbitextfield text
            java.lang.String manualDateIbitextfieldGetText = IBITextField.BindingAdapters.getText(manualDateIbitextfield);
            // viewmodel
            com.norleria.business.logic.tools.baby.BottleViewModel viewmodel = mViewmodel;
            // viewmodel.fieldDateManager
            androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
            // viewmodel.fieldDateManager.getValue()
            com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;

            if (viewmodel != null) {

                viewmodelFieldDateManager = viewmodel.getFieldDateManager();

                if (viewmodelFieldDateManager != null) {

                    viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager.getValue();

                    // With no DateManager in the LiveData, the typed date is discarded.
                    if (viewmodelFieldDateManagerGetValue != null) {

                        viewmodelFieldDateManagerGetValue.setServedAtDate(Converters.stringToDate1(manualDateIbitextfieldGetText));
                    }
                }
            }
        }
    };
    /**
     * Time counterpart of the date listener: timeStringToDate parses the text and setServedAtTime
     * stores it in the same DateManager object.
     */
    private InverseBindingListener manualTimeIbitextfieldibiTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Converters.dateToTimeString(viewmodel.fieldDateManager.getValue().getServedAtTime())
            //         is Converters.timeStringToDate(manualTimeIbitextfield text)
            // localize variables for thread safety
            // viewmodel.fieldDateManager
            androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
            // viewmodel
            com.norleria.business.logic.tools.baby.BottleViewModel viewmodel = mViewmodel;
            // viewmodel.fieldDateManager.getValue()
            com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;
            // manualTimeIbitextfield
            com.norleria.ibitextfield.IBITextField manualTimeIbitextfield = BottomsheetBottleLayoutBindingImpl.this.manualTimeIbitextfield;
            // manualTimeIbitextfield text
            java.lang.String manualTimeIbitextfieldGetText = IBITextField.BindingAdapters.getText(manualTimeIbitextfield);

            if (viewmodel != null) {

                viewmodelFieldDateManager = viewmodel.getFieldDateManager();

                if (viewmodelFieldDateManager != null) {

                    viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager.getValue();

                    // With no DateManager, the typed time is discarded.
                    if (viewmodelFieldDateManagerGetValue != null) {

                        viewmodelFieldDateManagerGetValue.setServedAtTime(Converters.timeStringToDate(manualTimeIbitextfieldGetText));
                    }
                }
            }
        }
    };
    /**
     * Copies the notes text unchanged into fieldNotes. Unlike the amount, no converter is applied,
     * so an empty field stores whatever getText returns.
     */
    private InverseBindingListener mboundView4ibiTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldNotes.getValue()
            //         is mboundView4 text
            // localize variables for thread safety
            // mboundView4
            com.norleria.ibitextfield.IBITextField mboundView4 = BottomsheetBottleLayoutBindingImpl.this.mboundView4;
            // mboundView4 text
            java.lang.String viewmodelFieldNotesGetValueIbiTextStringMboundView4GetText = IBITextField.BindingAdapters.getText(mboundView4);
            // viewmodel
            com.norleria.business.logic.tools.baby.BottleViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fieldNotes
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
            // viewmodel.fieldNotes != null
            boolean viewmodelFieldNotesGetValueJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelFieldNotes = viewmodel.getFieldNotes();

                viewmodelFieldNotesGetValueJavaLangObjectNull = (viewmodelFieldNotes) != (null);
                if (viewmodelFieldNotesGetValueJavaLangObjectNull) {

                    viewmodelFieldNotes.setValue(viewmodelFieldNotesGetValueIbiTextStringMboundView4GetText);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public BottomsheetBottleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexed 0..8, cover the root, the four bound fields and the four id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomsheetBottleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, 1 is the date field, 2 is the time field, 3 is the
        // amount field and 4 is the notes field (kept as mboundView4).
        super(bindingComponent, root, 3
            , (com.norleria.ibitextfield.IBITextField) bindings[3]
            , (com.norleria.ibibutton.IBIButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.norleria.ibibutton.IBIButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.norleria.ibitextfield.IBITextField) bindings[1]
            , (com.norleria.ibitextfield.IBITextField) bindings[2]
            );
        this.amountIbitextfield.setTag(null);
        this.bottomsheetLayout.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.manualTimeIbitextfield.setTag(null);
        this.mboundView4 = (com.norleria.ibitextfield.IBITextField) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask used in executeBindings contains 0x10.
                // Setting only this bit therefore refreshes every value and also runs the block
                // that attaches the listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.baby.BottleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.BottleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so all values refresh. The 0x10-only
            // listener block is skipped, which needs no repeat because the listeners read
            // mViewmodel when they fire. For example, dirtyFlags 0x8 & 0x10 = 0.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots in this binding are 0 for notes, 1 for the date manager and 2 for amount. They
        // must match the numbers passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFieldNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelFieldDateManager((androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager>) object, fieldId);
            case 2 :
                return onChangeViewmodelFieldAmount((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFieldNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFieldNotes, int fieldId) {
        // Only a BR._all change marks the field dirty; other ids return false and cause no rebind.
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
    private boolean onChangeViewmodelFieldAmount(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewmodelFieldAmount, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under one lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelGetFieldNotesGetValue = null;
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;
        LocalDateTime viewmodelFieldDateManagerGetValueGetServedAtTime = null;
        com.norleria.business.logic.tools.baby.BottleViewModel viewmodel = mViewmodel;
        java.lang.String androidXDatabindingViewAttributeDataBindingConvertersLongToStringViewmodelFieldAmountGetValue = null;
        LocalDateTime viewmodelFieldDateManagerGetValueGetServedAtDate = null;
        java.lang.String dateToTimeStringViewmodelFieldDateManagerGetValueGetServedAtTime = null;
        java.lang.String dateToString1ViewmodelFieldDateManagerGetValueGetServedAtDate = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is the notes bit 0x1 plus the view model bit 0x8 plus the full-refresh bit
            // 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
                if (viewmodel != null) {
                    // read viewmodel.fieldNotes
                    viewmodelFieldNotes = viewmodel.getFieldNotes();
                }
                // Registering null when there is no view model stops slot 0 from observing a
                // replaced view model's LiveData.
                updateLiveDataRegistration(0, viewmodelFieldNotes);

                if (viewmodelFieldNotes != null) {
                    // read viewmodel.fieldNotes.getValue()
                    viewmodelGetFieldNotesGetValue = viewmodelFieldNotes.getValue();
                }
            }
            // 0x1a is the date manager bit 0x2 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
                if (viewmodel != null) {
                    // read viewmodel.fieldDateManager
                    viewmodelFieldDateManager = viewmodel.getFieldDateManager();
                }
                updateLiveDataRegistration(1, viewmodelFieldDateManager);

                if (viewmodelFieldDateManager != null) {
                    // read viewmodel.fieldDateManager.getValue()
                    viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager.getValue();
                }
                // If the LiveData holds no DateManager, both times stay null and reach the
                // converters as null.
                if (viewmodelFieldDateManagerGetValue != null) {
                    // read viewmodel.fieldDateManager.getValue().getServedAtTime()
                    viewmodelFieldDateManagerGetValueGetServedAtTime = viewmodelFieldDateManagerGetValue.getServedAtTime();
                    // read viewmodel.fieldDateManager.getValue().getServedAtDate()
                    viewmodelFieldDateManagerGetValueGetServedAtDate = viewmodelFieldDateManagerGetValue.getServedAtDate();
                }
                // read Converters.dateToTimeString(viewmodel.fieldDateManager.getValue().getServedAtTime())
                dateToTimeStringViewmodelFieldDateManagerGetValueGetServedAtTime = Converters.dateToTimeString(viewmodelFieldDateManagerGetValueGetServedAtTime);
                // read Converters.dateToString1(viewmodel.fieldDateManager.getValue().getServedAtDate())
                dateToString1ViewmodelFieldDateManagerGetValueGetServedAtDate = Converters.dateToString1(viewmodelFieldDateManagerGetValueGetServedAtDate);
            }
            // 0x1c is the amount bit 0x4 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Long> viewmodelFieldAmount = null;
                if (viewmodel != null) {
                    // read viewmodel.fieldAmount
                    viewmodelFieldAmount = viewmodel.getFieldAmount();
                }
                updateLiveDataRegistration(2, viewmodelFieldAmount);

                // read Converters.longToString(viewmodel.fieldAmount.getValue())
                androidXDatabindingViewAttributeDataBindingConvertersLongToStringViewmodelFieldAmountGetValue = Converters.longToString(viewmodelFieldAmount != null ? viewmodelFieldAmount.getValue() : null);
            }
        }
        // The amount text is written only in passes that just read the amount, since both use mask
        // 0x1c.
        if ((dirtyFlags & 0x1cL) != 0) {
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.amountIbitextfield, androidXDatabindingViewAttributeDataBindingConvertersLongToStringViewmodelFieldAmountGetValue);
        }
        // Runs only on a full refresh. The listeners are attached after the amount text has
        // already been set in this same pass.
        if ((dirtyFlags & 0x10L) != 0) {
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.amountIbitextfield, amountIbitextfieldibiTextAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.manualDateIbitextfield, manualDateIbitextfieldibiTextAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.manualTimeIbitextfield, manualTimeIbitextfieldibiTextAttrChanged);
            // Caps the notes field at 50 before its listener and text are applied.
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setMaxLength(this.mboundView4, 50.0f);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.mboundView4, mboundView4ibiTextAttrChanged);
        }
        // The date and time texts share mask 0x1a with the read that produced them.
        if ((dirtyFlags & 0x1aL) != 0) {
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, dateToString1ViewmodelFieldDateManagerGetValueGetServedAtDate);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualTimeIbitextfield, dateToTimeStringViewmodelFieldDateManagerGetValueGetServedAtTime);
        }
        // Writes the raw notes value, which may be null when no view model is set.
        if ((dirtyFlags & 0x19L) != 0) {
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView4, viewmodelGetFieldNotesGetValue);
        }
    }
}
