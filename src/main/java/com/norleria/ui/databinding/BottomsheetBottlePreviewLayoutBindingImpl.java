/*
 * Keeps the bottle preview's text fields in step with a BottleViewModel by recording what changed
 * in a bit set and redrawing only the views that depend on it. setViewmodel and the three LiveData
 * observers (amount, notes, date manager) each OR a bit into mDirtyFlags and ask for a rebind.
 * executeBindings later snapshots and clears that set, re-registers observers for the LiveData it
 * reads, converts values through Converters, and pushes them into the fields through IBITextField
 * binding adapters. Every access to mDirtyFlags happens under the binding's own lock, because
 * setters and observers can run apart from the pass that consumes the flags.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norleria.ibitextfield.IBITextField;
import com.norleria.ui.BR;
import com.norleria.ui.Converters;
import com.norleria.ui.R;

public class BottomsheetBottlePreviewLayoutBindingImpl extends BottomsheetBottlePreviewLayoutBinding {

    /**
     * Null because the layout pulls in no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions are found by id and placed at fixed slots 5, 6 and 7
        // of the bindings array. Slots 0 to 4 hold the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow_layout, 5);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 6);
        sViewsWithIds.put(R.id.bottomsheet_edit_button, 7);
    }
    // views
    @NonNull
    private final IBITextField notesIbitextfield;

    public BottomsheetBottlePreviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 8-slot array, one slot per view
        // this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomsheetBottlePreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots observed, matching cases 0 to 2 in onFieldChange.
        // The array indices must agree with the id map above; for example, the close button sits
        // at slot 6.
        super(bindingComponent, root, 3
            , (com.norleria.ibitextfield.IBITextField) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (com.norleria.ibibutton.IBIButton) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.norleria.ibitextfield.IBITextField) bindings[1]
            , (com.norleria.ibitextfield.IBITextField) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views, leaving the tags free for
        // other use.
        this.amountIbitextfield.setTag(null);
        this.bottomsheetPreviewLayout.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.manualTimeIbitextfield.setTag(null);
        this.notesIbitextfield = (com.norleria.ibitextfield.IBITextField) bindings[4];
        this.notesIbitextfield.setTag(null);
        // Records on the root view that this binding owns it, so a later bind on the same view can
        // find the binding.
        setRootTag(root);
        // Schedules the first full pass. Until that pass runs, the fields show nothing from the
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than OR-ing it in, which drops any finer bits. That is
                // enough because 0x10 is in every mask tested in executeBindings, so it forces
                // every view to update, including the notes max length that no other bit triggers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass has been requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is known here. Any other id returns false so the caller can
        // tell the value was not taken.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.baby.BottleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.BottleViewModel Viewmodel) {
        // The model is stored before the flag is raised, so a pass triggered by the rebind request
        // reads the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new model refreshes amount,
            // notes, date and time together.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding's viewmodel property, such as an enclosing layout
        // that binds to it.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true asks
        // for a rebind; returning false leaves the views untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFieldAmount((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewmodelFieldNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelFieldDateManager((androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFieldAmount(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewmodelFieldAmount, int fieldId) {
        // Only a change reported as BR._all marks the amount bit. Any other field id leaves the
        // flags alone and returns false.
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
                    // Bit 0x2 reaches only the notes text, since 0x1a is the only mask that
                    // contains it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldDateManager(androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> ViewmodelFieldDateManager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 refreshes the date and time fields together, because both come from
                    // the same DateManager value.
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
            // The snapshot and reset happen in one locked step. A change that arrives mid-pass
            // therefore sets a fresh bit that triggers the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long viewmodelFieldAmountGetValue = null;
        com.norleria.business.logic.tools.baby.BottleViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewmodelFieldAmount = null;
        java.lang.String dateToString1DateManagerServedAtDate = null;
        java.lang.String viewmodelFieldNotesGetValue = null;
        java.lang.String dateToTimeStringDateManagerServedAtTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;
        java.lang.String stringvalueOfViewmodelFieldAmountGetValue = null;
        org.threeten.bp.LocalDateTime dateManagerServedAtDate = null;
        org.threeten.bp.LocalDateTime dateManagerServedAtTime = null;

        // 0x1f is the union of all five bits. A pass with none of them set reads nothing and
        // writes no view.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines 0x1 (amount changed), 0x8 (new model) and 0x10 (full invalidate). For
            // example, if only the notes LiveData fired, the flags are 0x2 and this block is
            // skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldAmount
                        viewmodelFieldAmount = viewmodel.getFieldAmount();
                    }
                    // Runs even when the model is null, so that slot 0 always tracks whichever
                    // LiveData was just read and the observer moves when a new model brings a
                    // different instance.
                    updateLiveDataRegistration(0, viewmodelFieldAmount);


                    // With no model or no LiveData, the value stays null and the converter is
                    // handed null.
                    if (viewmodelFieldAmount != null) {
                        // read viewmodel.fieldAmount.getValue()
                        viewmodelFieldAmountGetValue = viewmodelFieldAmount.getValue();
                    }


                    // read Converters.longToString(viewmodel.fieldAmount.getValue())
                    stringvalueOfViewmodelFieldAmountGetValue = Converters.longToString(viewmodelFieldAmountGetValue);
            }
            // 0x1a is 0x2 for notes plus the shared 0x8 and 0x10 bits.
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
            // 0x1c is 0x4 for the date manager plus the shared 0x8 and 0x10 bits.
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


                    // Date and time are both taken from the same DateManager snapshot, so the two
                    // fields never show values from different updates.
                    if (viewmodelFieldDateManagerGetValue != null) {
                        // read viewmodel.fieldDateManager.getValue().getServedAtTime()
                        dateManagerServedAtTime = viewmodelFieldDateManagerGetValue.getServedAtTime();
                        // read viewmodel.fieldDateManager.getValue().getServedAtDate()
                        dateManagerServedAtDate = viewmodelFieldDateManagerGetValue.getServedAtDate();
                    }


                    // read Converters.dateToTimeString(viewmodel.fieldDateManager.getValue().getServedAtTime())
                    dateToTimeStringDateManagerServedAtTime = Converters.dateToTimeString(dateManagerServedAtTime);
                    // read Converters.dateToString1(viewmodel.fieldDateManager.getValue().getServedAtDate())
                    dateToString1DateManagerServedAtDate = Converters.dateToString1(dateManagerServedAtDate);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Views are written only after all values are computed, under the same masks that
            // guarded the reads. A view is therefore set only when its inputs were read in this
            // pass.
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.amountIbitextfield, stringvalueOfViewmodelFieldAmountGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, dateToString1DateManagerServedAtDate);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualTimeIbitextfield, dateToTimeStringDateManagerServedAtTime);
        }
        // The 50-character limit depends on no model data, so only a full invalidate (bit 0x10),
        // such as the one the constructor requests, applies it.
        if ((dirtyFlags & 0x10L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setMaxLength(this.notesIbitextfield, 50.0F);
        }
        // The notes text is set after the max length, so a pass that does both applies the limit
        // first.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.notesIbitextfield, viewmodelFieldNotesGetValue);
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
