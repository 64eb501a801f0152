/*
 * Implements the weight preview binding by tracking changed inputs in a bit mask and pushing view
 * model values into three text fields when the library calls executeBindings. Setting the model,
 * or a change in one of its three observed MutableLiveData fields (amount, notes, date manager),
 * sets a bit and requests a rebind. executeBindings then snapshots and clears the mask, reads only
 * the sources whose bits are set, re-registers observers on them and writes text to the matching
 * fields. A full invalidation also applies the notes field's fixed maximum length, which no other
 * change repeats.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norleria.ui.BR;
import com.norleria.ui.R;

public class BottomsheetWeightPreviewLayoutBindingImpl extends BottomsheetWeightPreviewLayoutBinding {

    /**
     * There are no included layouts, so mapBindings only needs the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 6 of the bindings array. Slots 0 to 3 hold the root and the
        // three text fields, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow_layout, 4);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 5);
        sViewsWithIds.put(R.id.bottomsheet_edit_button, 6);
    }
    // views
    @NonNull
    private final com.norleria.ibitextfield.IBITextField notesIbitextfield;

    public BottomsheetWeightPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomsheetWeightPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots registered in executeBindings, indices 0 to 2, as
        // onFieldChange also uses them.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[5]
            , (com.norleria.ibibutton.IBIButton) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.norleria.ibitextfield.IBITextField) bindings[1]
            , (com.norleria.ibitextfield.IBITextField) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clears the tags on the tag-mapped views now that they are held in fields.
        this.bottomsheetPreviewLayout.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.manualValueIbitextfield.setTag(null);
        this.notesIbitextfield = (com.norleria.ibitextfield.IBITextField) bindings[3];
        this.notesIbitextfield.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view.
        setRootTag(root);
        // Schedules the first full pass. Until it runs, the views show only what the layout
        // defines.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 alone matches every mask in executeBindings,
                // because each mask contains 0x10, so all four view updates run, including the max
                // length.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel is known here. Other ids return false, so the caller can tell the
        // variable was not applied.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.baby.WeightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.WeightViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 matches masks 0x19, 0x1a and 0x1c but not 0x10. A new model therefore
            // refreshes all three text values but leaves the max length alone.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the viewmodel property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is amount, 1 is notes,
        // 2 is date manager. The return value says whether a rebind is needed.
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
        // Only a whole-object change (BR._all) marks the field dirty; any other fieldId is ignored
        // and returns false.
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
        synchronized(this) {
            // Copies and clears the mask under the lock, so changes that arrive during this pass
            // set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldAmount = null;
        com.norleria.business.logic.tools.baby.WeightViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
        androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
        java.lang.String viewmodelFieldAmountGetValue = null;
        java.lang.String viewmodelFieldNotesGetValue = null;
        org.threeten.bp.LocalDateTime dateManagerGetServedAtDate = null;
        java.lang.String ConvertersDateToString1DateManagerGetServedAtDate = null;
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;

        // 0x1f covers every bit; when no bit is set, no source is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after only notes changes, the mask is 0x2. This 0x19 block is skipped, the
            // 0x1a block runs, and only notesIbitextfield receives new text.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldAmount
                        viewmodelFieldAmount = viewmodel.getFieldAmount();
                    }
                    // Registers slot 0 on the current LiveData, or unregisters it when the model
                    // or its LiveData is null, so later value changes come back through
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewmodelFieldAmount);


                    // A null source leaves the text null, and that null is still written to the
                    // field below.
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


                    // With a null DateManager, a null date is passed on to
                    // Converters.dateToString1.
                    if (viewmodelFieldDateManagerGetValue != null) {
                        // read viewmodel.fieldDateManager.getValue().getServedAtDate()
                        dateManagerGetServedAtDate = viewmodelFieldDateManagerGetValue.getServedAtDate();
                    }


                    // read Converters.dateToString1(viewmodel.fieldDateManager.getValue().getServedAtDate())
                    ConvertersDateToString1DateManagerGetServedAtDate = com.norleria.ui.Converters.dateToString1(dateManagerGetServedAtDate);
            }
        }
        // Writes use the same masks as the reads above, so a field is written only in a pass that
        // computed its value.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, ConvertersDateToString1DateManagerGetServedAtDate);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualValueIbitextfield, viewmodelFieldAmountGetValue);
        }
        // The constant 50 is applied only on a full invalidation, bit 0x10.
        if ((dirtyFlags & 0x10L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setMaxLength(this.notesIbitextfield, 50.0f);
        }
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
