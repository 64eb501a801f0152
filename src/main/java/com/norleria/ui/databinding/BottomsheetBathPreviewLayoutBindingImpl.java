/*
 * Shows a bath view model in a bottom sheet. The bath type goes to a selection field, the notes go
 * to a text field, and the served date and time go to two more text fields. Each observed LiveData
 * (type, notes, date manager) owns one dirty bit, which onFieldChange sets when that LiveData
 * reports a change. setViewmodel and invalidateAll set two further bits. executeBindings takes and
 * clears the bits under the lock, re-reads only the view model fields whose bits are set,
 * re-registers their observers and then writes into the views. No inverse listeners are attached,
 * so values flow only from the view model to the views.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norleria.ui.BR;
import com.norleria.ui.Converters;
import com.norleria.ui.R;

import org.threeten.bp.LocalDateTime;

public class BottomsheetBathPreviewLayoutBindingImpl extends BottomsheetBathPreviewLayoutBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Holds views that have ids but no binding expressions, mapped to their slots in the
        // bindings array. Slots 5, 6 and 7 are later cast in the constructor to the shadow layout,
        // the close button and the edit button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow_layout, 5);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 6);
        sViewsWithIds.put(R.id.bottomsheet_edit_button, 7);
    }
    // views
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView3;
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView4;

    public BottomsheetBathPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 8 slots, indexed 0..7,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomsheetBathPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching slots 0..2 used by
        // updateLiveDataRegistration and onFieldChange. Slot 0 of the bindings array is the root
        // LinearLayout; slots 1 and 2 are the date and time fields.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[6]
            , (com.norleria.ibibutton.IBIButton) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.norleria.ibitextfield.IBITextField) bindings[1]
            , (com.norleria.ibitextfield.IBITextField) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the tags that let mapBindings find these views, so the views do not carry them
        // afterwards.
        this.bottomsheetPreviewLayout.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.manualTimeIbitextfield.setTag(null);
        this.mboundView3 = (com.norleria.ibitextfield.IBITextField) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.norleria.ibitextfield.IBITextField) bindings[4];
        this.mboundView4.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Schedules the first full pass; no view shows data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 alone is enough because every section mask
                // (0x19, 0x1a, 0x1c, 0x10) contains it. For example, 0x19 & 0x10 = 0x10, so all
                // views refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending as long as any bit is set; executeBindings zeroes the flags at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable belongs to this layout. Any other id returns false so the
        // caller can tell the variable was not taken.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.baby.BathViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.BathViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new view model refreshes the
            // type, notes and date views. The max-length block (0x10 only) is skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is type, 1 is notes and
        // 2 is the date manager. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFieldType((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BathType>) object, fieldId);
            case 1 :
                return onChangeViewmodelFieldNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelFieldDateManager((androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFieldType(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BathType> ViewmodelFieldType, int fieldId) {
        // Only a change reported as BR._all marks the field dirty; any other fieldId is ignored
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
            // The flags are copied and cleared inside one lock. A change arriving during the pass
            // therefore sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelGetFieldNotesGetValue = null;
        androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
        java.lang.Integer androidXDatabindingViewAttributeDataBindingConvertersBathTypeToIntViewmodelFieldTypeGetValue = null;
        LocalDateTime viewmodelFieldDateManagerGetValueGetServedAtTime = null;
        com.norleria.business.logic.tools.baby.BathViewModel viewmodel = mViewmodel;
        LocalDateTime viewmodelFieldDateManagerGetValueGetServedAtDate = null;
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;
        java.lang.String dateToTimeStringViewmodelFieldDateManagerGetValueGetServedAtTime = null;
        java.lang.String dateToString1ViewmodelFieldDateManagerGetValueGetServedAtDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
        androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BathType> viewmodelFieldType = null;

        // 0x1f covers all five bits; with none set, no view model field is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is the type bit 0x1 plus the view model bit 0x8 plus the full-refresh bit 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.fieldType
                    viewmodelFieldType = viewmodel.getFieldType();
                }
                // Runs even when viewmodelFieldType is null, so slot 0 stops observing the
                // LiveData of a replaced view model.
                updateLiveDataRegistration(0, viewmodelFieldType);

                // read Converters.bathTypeToInt(viewmodel.fieldType.getValue())
                androidXDatabindingViewAttributeDataBindingConvertersBathTypeToIntViewmodelFieldTypeGetValue = Converters.bathTypeToInt(viewmodelFieldType != null ? viewmodelFieldType.getValue() : null);
            }
            // 0x1a is the notes bit 0x2 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.fieldNotes
                    viewmodelFieldNotes = viewmodel.getFieldNotes();
                }
                updateLiveDataRegistration(1, viewmodelFieldNotes);

                if (viewmodelFieldNotes != null) {
                    // read viewmodel.fieldNotes.getValue()
                    viewmodelGetFieldNotesGetValue = viewmodelFieldNotes.getValue();
                }
            }
            // 0x1c is the date manager bit 0x4 plus 0x8 and 0x10. Only a new value on the LiveData
            // sets bit 0x4. Changing fields inside the current DateManager object is not seen
            // here.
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
                // With no DateManager both times stay null, and the converters below receive null.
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
        }
        // Each view update uses the same mask as the read section that computed its value, so a
        // value is only written in a pass where it was just read.
        if ((dirtyFlags & 0x1cL) != 0) {
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, dateToString1ViewmodelFieldDateManagerGetValueGetServedAtDate);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualTimeIbitextfield, dateToTimeStringViewmodelFieldDateManagerGetValueGetServedAtTime);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setSelectedEntry(this.mboundView3, androidXDatabindingViewAttributeDataBindingConvertersBathTypeToIntViewmodelFieldTypeGetValue);
        }
        // The notes length limit of 50 never changes, so it is applied only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setMaxLength(this.mboundView4, 50.0f);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView4, viewmodelGetFieldNotesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
