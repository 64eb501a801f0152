/*
 * Binds a BreastPumpViewModel to a preview bottom sheet by showing its notes, date, time, breast
 * and amount LiveData values in IBITextField views. Setters and LiveData callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes a snapshot of those bits and clears
 * them, re-reads only the affected LiveData, passes each value through Converters and pushes the
 * result to its view. The constructor ends with invalidateAll, so the first pass sets every view,
 * including the fixed notes length limit.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norleria.ui.BR;
import com.norleria.ui.R;

import org.threeten.bp.LocalDateTime;

public class BottomsheetBreastpumpPreviewLayoutBindingImpl extends BottomsheetBreastpumpPreviewLayoutBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to their slots (6 to 8) in the
        // bindings array; slots 0 to 5 hold views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow_layout, 6);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 7);
        sViewsWithIds.put(R.id.bottomsheet_edit_button, 8);
    }
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView3;
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView5;

    public BottomsheetBreastpumpPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 9-slot array that the private constructor
        // below unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomsheetBreastpumpPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData sources observed, matching local field ids 0 to 3 in
        // onFieldChange; the casts take slot 4 as amount, 0 as the root layout, 1 and 2 as date
        // and time, 6 to 8 as the views without expressions.
        super(bindingComponent, root, 4
            , (com.norleria.ibitextfield.IBITextField) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (com.norleria.ibibutton.IBIButton) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.norleria.ibitextfield.IBITextField) bindings[1]
            , (com.norleria.ibitextfield.IBITextField) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.amountIbitextfield.setTag(null);
        this.bottomsheetPreviewLayout.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.manualTimeIbitextfield.setTag(null);
        // Slots 3 and 5 have no id, so they are kept only here: slot 3 receives the breast
        // selection and slot 5 the notes text.
        this.mboundView3 = (com.norleria.ibitextfield.IBITextField) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.norleria.ibitextfield.IBITextField) bindings[5];
        this.mboundView5.setTag(null);
        // Attaches this binding to the root view so the binding library can find it from the view.
        setRootTag(root);
        // Schedules the first full pass; until then mDirtyFlags still holds its all-ones initial
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping other pending bits, which is harmless because
                // every mask tested in executeBindings (0x31, 0x32, 0x34, 0x38, 0x20) includes
                // 0x20, so every block and view runs.
                mDirtyFlags = 0x20L;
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
     * Accepts only BR.viewmodel and returns false for any other id; a value of another type fails
     * the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.baby.BreastPumpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of all four LiveData masks, so a new model makes every LiveData be fetched
     * again and registered again. The 0x20-only length limit is not reapplied. A null model clears
     * all registrations and sends converter results for null to the views.
     */
    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.BreastPumpViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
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
    /**
     * Only a change reported with BR._all sets the notes bit and returns true so a rebind is
     * scheduled; any other field id is ignored.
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
    /**
     * Same pattern as the notes handler, for bit 0x2.
     */
    private boolean onChangeViewmodelFieldDateManager(androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> ViewmodelFieldDateManager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for bit 0x4.
     */
    private boolean onChangeViewmodelFieldBreast(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BreastType> ViewmodelFieldBreast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for bit 0x8.
     */
    private boolean onChangeViewmodelFieldAmount(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewmodelFieldAmount, int fieldId) {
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
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norleria.business.logic.tools.baby.BreastPumpViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelFieldNotesGetValue = null;
        java.lang.String longToStringFieldAmountGetValue = null;
        java.lang.Integer breastTypeToIntBreastGetValue = null;
        java.lang.String dateToStringManualDateDateGetServedAtDate = null;
        java.lang.String dateToTimeStringManualTimeTimeGetServedAtTime = null;
        LocalDateTime servedAtTime = null;
        androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BreastType> viewmodelFieldBreast = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewmodelFieldAmount = null;
        androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
        LocalDateTime servedAtDate = null;
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;

        // 0x3f covers all six bits. Each block's mask is its own bit plus 0x10 and 0x20; e.g. a
        // notes change sets 0x1, so only the 0x31 block runs and only the notes view is updated.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getFieldNotes()
                    viewmodelFieldNotes = viewmodel.getFieldNotes();
                }
                // Runs even when the model is null, so the observer on the old LiveData is
                // dropped; index 0 must match case 0 in onFieldChange.
                updateLiveDataRegistration(0, viewmodelFieldNotes);
                if (viewmodelFieldNotes != null) {
                    // read viewmodel.fieldNotes.getValue()
                    viewmodelFieldNotesGetValue = viewmodelFieldNotes.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getFieldDateManager()
                    viewmodelFieldDateManager = viewmodel.getFieldDateManager();
                }
                updateLiveDataRegistration(1, viewmodelFieldDateManager);
                if (viewmodelFieldDateManager != null) {
                    // read viewmodel.fieldDateManager.getValue()
                    viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager.getValue();
                }

                // A null DateManager value leaves both LocalDateTime locals null.
                if (viewmodelFieldDateManagerGetValue != null) {
                    servedAtTime = viewmodelFieldDateManagerGetValue.getServedAtTime();
                    servedAtDate = viewmodelFieldDateManagerGetValue.getServedAtDate();
                }

                    // read Converters.dateToTimeString(viewmodel.fieldDateManager.getValue() != null ? viewmodel.fieldDateManager.getValue().getServedAtTime() : null)
                    dateToTimeStringManualTimeTimeGetServedAtTime = com.norleria.ui.Converters.dateToTimeString(servedAtTime);
                    // read Converters.dateToString1(viewmodel.fieldDateManager.getValue() != null ? viewmodel.fieldDateManager.getValue().getServedAtDate() : null)
                    dateToStringManualDateDateGetServedAtDate = com.norleria.ui.Converters.dateToString1(servedAtDate);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getFieldBreast()
                    viewmodelFieldBreast = viewmodel.getFieldBreast();
                }
                updateLiveDataRegistration(2, viewmodelFieldBreast);

                    // read Converters.breastTypeToInt(viewmodel.fieldBreast.getValue())
                    breastTypeToIntBreastGetValue = com.norleria.ui.Converters.breastTypeToInt(viewmodelFieldBreast != null ? viewmodelFieldBreast.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getFieldAmount()
                    viewmodelFieldAmount = viewmodel.getFieldAmount();
                }
                updateLiveDataRegistration(3, viewmodelFieldAmount);

                    // read Converters.longToString(viewmodel.fieldAmount.getValue())
                    longToStringFieldAmountGetValue = com.norleria.ui.Converters.longToString(viewmodelFieldAmount != null ? viewmodelFieldAmount.getValue() : null);
            }
        }
        // Each view is written only under the same mask that computed its value, so a block that
        // did not run never pushes its null default.
        if ((dirtyFlags & 0x38L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.amountIbitextfield, longToStringFieldAmountGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, dateToStringManualDateDateGetServedAtDate);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualTimeIbitextfield, dateToTimeStringManualTimeTimeGetServedAtTime);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setSelectedEntry(this.mboundView3, breastTypeToIntBreastGetValue);
        }
        // The 50-character limit is applied only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setMaxLength(this.mboundView5, 50f);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView5, viewmodelFieldNotesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.fieldNotes
        flag 1 (0x2L): viewmodel.fieldDateManager
        flag 2 (0x4L): viewmodel.fieldBreast
        flag 3 (0x8L): viewmodel.fieldAmount
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
