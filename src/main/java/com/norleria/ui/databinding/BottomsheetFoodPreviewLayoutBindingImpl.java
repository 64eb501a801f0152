/*
 * Keeps a food preview bottom sheet's fields in step with a FoodViewModel, with values flowing one
 * way only: from the view model's MutableLiveData holders into IBITextField widgets. Setting the
 * view model, or a change in a watched LiveData, sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears those bits and refreshes only the widgets whose inputs
 * changed. Each LiveData holder is watched under a slot number from 0 to 3, and onFieldChange maps
 * that slot to its bit. Meal type and meal category are shown as selected-entry indexes, notes as
 * plain text, and the served-at date and time as strings built by Converters.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norleria.ui.BR;
import com.norleria.ui.R;

public class BottomsheetFoodPreviewLayoutBindingImpl extends BottomsheetFoodPreviewLayoutBinding  {

    /**
     * The layout has no included sub-layouts, so null is handed to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are mapped to slots 6 to 8 of the
        // bindings array; slots 0 to 5 are found through tags on the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow_layout, 6);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 7);
        sViewsWithIds.put(R.id.bottomsheet_edit_button, 8);
    }
    /**
     * These bound widgets have no id, so these fields are the only way to reach them; slots 3, 4
     * and 5 show meal type, meal category and notes.
     */
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView3;
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView4;
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView5;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-rebind bit before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public BottomsheetFoodPreviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, slots 0 to 8, covering the six tagged views and the
        // three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomsheetFoodPreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots this binding watches, matching cases 0 to 3 in
        // onFieldChange; each cast must match the view type at that slot or a ClassCastException
        // is thrown here.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[7]
            , (com.norleria.ibibutton.IBIButton) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.norleria.ibitextfield.IBITextField) bindings[1]
            , (com.norleria.ibitextfield.IBITextField) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.bottomsheetPreviewLayout.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.manualTimeIbitextfield.setTag(null);
        this.mboundView3 = (com.norleria.ibitextfield.IBITextField) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.norleria.ibitextfield.IBITextField) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.norleria.ibitextfield.IBITextField) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill every widget, even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x20 alone is enough, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed, whether it came from a setter, a
            // LiveData change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than viewmodel so the caller knows this layout does
     * not use it; a viewmodel value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.baby.FoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.FoodViewModel Viewmodel) {
        // A null view model is accepted; executeBindings then drops all four LiveData slots and
        // passes nulls on to the converters and adapters.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 is part of every section mask, so a new view model re-reads all four
            // holders and re-registers their observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateLiveDataRegistration in executeBindings; an
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFieldMealType((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.MealType>) object, fieldId);
            case 1 :
                return onChangeViewmodelFieldMealCategoryType((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.MealCategoryType>) object, fieldId);
            case 2 :
                return onChangeViewmodelFieldNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelFieldDateManager((androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFieldMealType(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.MealType> ViewmodelFieldMealType, int fieldId) {
        // Only a change reported as BR._all marks the bit; returning true tells the caller that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldMealCategoryType(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.MealCategoryType> ViewmodelFieldMealCategoryType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFieldNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldDateManager(androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> ViewmodelFieldDateManager, int fieldId) {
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
        // Copying and zeroing the bits under the lock means a change that arrives while this pass
        // runs sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelFieldNotesGet = null;
        java.lang.Integer methodSelectedIndex = null;
        com.norleria.imamma.tools.models.business.enums.MealType viewmodelFieldMealTypeGet = null;
        org.threeten.bp.LocalDateTime dateManagerGetServedAtDate = null;
        java.lang.Integer methodSelectedIndex1 = null;
        com.norleria.business.logic.tools.baby.FoodViewModel viewmodel = mViewmodel;
        org.threeten.bp.LocalDateTime dateManagerGetServedAtTime = null;
        com.norleria.imamma.tools.models.business.enums.MealCategoryType viewmodelFieldMealCategoryTypeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
        java.lang.String convertersDateToString = null;
        java.lang.String convertersDateToTime = null;
        androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.MealCategoryType> viewmodelFieldMealCategoryType = null;
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;
        androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
        androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.MealType> viewmodelFieldMealType = null;

        // 0x3f covers every bit; with no bits set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is meal type (0x1), view model (0x10) and full rebind (0x20). For example, a
            // meal type change alone gives 0x1: 0x1 & 0x31 = 0x1, so only this block and the
            // mboundView3 write run, while 0x1 & 0x34 = 0 skips the notes block.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldMealType
                        viewmodelFieldMealType = viewmodel.getFieldMealType();
                    }
                    // Registering under slot 0 routes this holder's changes to case 0 of
                    // onFieldChange; a null holder drops whatever observer the slot had before.
                    updateLiveDataRegistration(0, viewmodelFieldMealType);


                    // The value stays null when the holder is null or holds nothing, and
                    // Converters.mealTypeToInt receives it as it is.
                    if (viewmodelFieldMealType != null) {
                        // read viewmodel.fieldMealType.getValue()
                        viewmodelFieldMealTypeGet = viewmodelFieldMealType.getValue();
                    }


                    // read Converters.mealTypeToInt(viewmodel.fieldMealType.getValue())
                    methodSelectedIndex = com.norleria.ui.Converters.mealTypeToInt(viewmodelFieldMealTypeGet);
            }
            // 0x32 is meal category (0x2) together with the view model and full-rebind bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldMealCategoryType
                        viewmodelFieldMealCategoryType = viewmodel.getFieldMealCategoryType();
                    }
                    updateLiveDataRegistration(1, viewmodelFieldMealCategoryType);


                    if (viewmodelFieldMealCategoryType != null) {
                        // read viewmodel.fieldMealCategoryType.getValue()
                        viewmodelFieldMealCategoryTypeGet = viewmodelFieldMealCategoryType.getValue();
                    }


                    // read Converters.mealCategoryTypeToInt(viewmodel.fieldMealCategoryType.getValue())
                    methodSelectedIndex1 = com.norleria.ui.Converters.mealCategoryTypeToInt(viewmodelFieldMealCategoryTypeGet);
            }
            // 0x34 is notes (0x4) together with the view model and full-rebind bits; the notes
            // string goes to the widget without conversion.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldNotes
                        viewmodelFieldNotes = viewmodel.getFieldNotes();
                    }
                    updateLiveDataRegistration(2, viewmodelFieldNotes);


                    if (viewmodelFieldNotes != null) {
                        // read viewmodel.fieldNotes.getValue()
                        viewmodelFieldNotesGet = viewmodelFieldNotes.getValue();
                    }
            }
            // 0x38 is the date manager (0x8) together with the view model and full-rebind bits;
            // the date string and the time string both come from the same DateManager value.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldDateManager
                        viewmodelFieldDateManager = viewmodel.getFieldDateManager();
                    }
                    updateLiveDataRegistration(3, viewmodelFieldDateManager);


                    if (viewmodelFieldDateManager != null) {
                        // read viewmodel.fieldDateManager.getValue()
                        viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager.getValue();
                    }


                    // With no DateManager, both LocalDateTime values stay null and each converter
                    // is called with null.
                    if (viewmodelFieldDateManagerGetValue != null) {
                        // read viewmodel.fieldDateManager.getValue().getServedAtTime()
                        dateManagerGetServedAtTime = viewmodelFieldDateManagerGetValue.getServedAtTime();
                        // read viewmodel.fieldDateManager.getValue().getServedAtDate()
                        dateManagerGetServedAtDate = viewmodelFieldDateManagerGetValue.getServedAtDate();
                    }


                    // read Converters.dateToTimeString(viewmodel.fieldDateManager.getValue().getServedAtTime())
                    convertersDateToTime = com.norleria.ui.Converters.dateToTimeString(dateManagerGetServedAtTime);
                    // read Converters.dateToString1(viewmodel.fieldDateManager.getValue().getServedAtDate())
                    convertersDateToString = com.norleria.ui.Converters.dateToString1(dateManagerGetServedAtDate);
            }
        }
        // The writes use the same masks as the reads above, so a widget is touched only when its
        // value was just recomputed, and a local left null by a skipped block is never written.
        if ((dirtyFlags & 0x38L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, convertersDateToString);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualTimeIbitextfield, convertersDateToTime);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setSelectedEntry(this.mboundView3, methodSelectedIndex);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setSelectedEntry(this.mboundView4, methodSelectedIndex1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView5, viewmodelFieldNotesGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewmodel.fieldMealType - com.norleria.imamma.tools.models.business.enums.MealType
        flag 1 (0x2L): viewmodel.fieldMealCategoryType - com.norleria.imamma.tools.models.business.enums.MealCategoryType
        flag 2 (0x4L): viewmodel.fieldNotes - java.lang.String
        flag 3 (0x8L): viewmodel.fieldDateManager - com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
