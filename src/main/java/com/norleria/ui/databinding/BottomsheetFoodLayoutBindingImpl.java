/*
 * Keeps a food-entry bottom sheet's input fields and a FoodViewModel in step, in both directions.
 * Setting the view model, or a change in any of its four watched LiveData fields, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then reads only the dirty fields, converts
 * them through Converters and pushes them into the five IBITextField widgets. In the other
 * direction, five InverseBindingListener fields are attached to those widgets on a full bind, and
 * they write the widget's current text or selected entry back into the matching view-model field.
 * Every read or reset of mDirtyFlags happens while holding the instance lock.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.norleria.business.logic.tools.baby.BaseToolsViewModel;
import com.norleria.business.logic.tools.baby.FoodViewModel;
import com.norleria.ibitextfield.IBITextField;
import com.norleria.imamma.tools.models.business.enums.MealCategoryType;
import com.norleria.imamma.tools.models.business.enums.MealType;
import com.norleria.ui.BR;
import com.norleria.ui.Converters;
import com.norleria.ui.R;

import org.threeten.bp.LocalDateTime;

public class BottomsheetFoodLayoutBindingImpl extends BottomsheetFoodLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has only this view's own tree to resolve.
        sIncludes = null;
        // Views that have an id but no binding expression are placed in slots 6 to 9 of the
        // bindings array, and the constructor reads them from there. Slots 0 to 5 hold the views
        // that take part in bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomsheet_title_textview, 6);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 7);
        sViewsWithIds.put(R.id.bottomsheet_cancel_button, 8);
        sViewsWithIds.put(R.id.bottomsheet_save_button, 9);
    }
    // views
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView5;
    /**
     * Runs when classIbitextfield reports a new selected entry. It converts the Integer with
     * intToMealType and stores the result in fieldMealType. If the view model or its LiveData is
     * null, nothing is written and the selection stays only in the widget.
     */
    private InverseBindingListener classIbitextfieldibiSelectedEntryAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mealTypeToInt(viewmodel.fieldMealType.getValue())
            //         is viewmodel.fieldMealType.setValue(intToMealType(value))
            Integer valueOfClassIbitextfieldiBISelectedEntry = IBITextField.BindingAdapters.getSelectedEntry(classIbitextfield);
            // viewmodel
            FoodViewModel viewModel = mViewmodel;
            // viewmodel.fieldMealType != null
            boolean viewModelFieldMealTypeJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewmodel.fieldMealType
            MutableLiveData<MealType> viewModelFieldMealType = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelFieldMealType = viewModel.getFieldMealType();

                viewModelFieldMealTypeJavaLangObjectNull = (viewModelFieldMealType) != (null);
                if (viewModelFieldMealTypeJavaLangObjectNull) {




                    // The Integer goes to the converter as it is, including when the widget
                    // reports no selection; what the converter returns then is up to Converters.
                    MealType val = Converters.intToMealType(valueOfClassIbitextfieldiBISelectedEntry);

                    // Because this uses setValue, a LiveData that the binding is observing reports
                    // back through onFieldChange slot 2. That sets flag 0x4, and the converted
                    // value is pushed into the widget again.
                    viewModelFieldMealType.setValue((MealType) val);
                }
            }
        }
    };
    /**
     * Parses the date widget's text with stringToDate1 and stores it on the DateManager held in
     * fieldDateManager. It changes that object in place and never calls setValue, so the LiveData
     * does not emit, flag 0x2 is not set, and no rebind follows from this edit.
     */
    private InverseBindingListener manualDateIbitextfieldibiTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dateToString1(viewmodel.fieldDateManager.getValue().getServedAtDate())
            //         is viewmodel.fieldDateManager.getValue().setServedAtDate(stringToDate1(text))
            String valueOfManualDateIbitextfieldiBIText = IBITextField.BindingAdapters.getText(manualDateIbitextfield);
            // viewmodel
            FoodViewModel viewModel = mViewmodel;
            // viewmodel.fieldDateManager != null
            boolean viewModelFieldDateManagerJavaLangObjectNull = false;
            // viewmodel.fieldDateManager
            MutableLiveData<BaseToolsViewModel.DateManager> viewModelFieldDateManager = null;
            // viewmodel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewmodel.fieldDateManager.getValue() != null
            boolean viewModelFieldDateManagerGetValueJavaLangObjectNull = false;
            // viewmodel.fieldDateManager.getValue()
            BaseToolsViewModel.DateManager viewModelFieldDateManagerGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFieldDateManager = viewModel.getFieldDateManager();

                viewModelFieldDateManagerJavaLangObjectNull = (viewModelFieldDateManager) != (null);
                if (viewModelFieldDateManagerJavaLangObjectNull) {




                    viewModelFieldDateManagerGetValue = viewModelFieldDateManager.getValue();

                    viewModelFieldDateManagerGetValueJavaLangObjectNull = (viewModelFieldDateManagerGetValue) != (null);
                    // With no DateManager held in the LiveData, the typed date is dropped.
                    if (viewModelFieldDateManagerGetValueJavaLangObjectNull) {




                        LocalDateTime val = Converters.stringToDate1(valueOfManualDateIbitextfieldiBIText);
                        viewModelFieldDateManagerGetValue.setServedAtDate(val);
                    }
                }
            }
        }
    };
    /**
     * Does the same for the time widget, using timeStringToDate and setServedAtTime. The date and
     * time listeners write into the same DateManager instance, so edits to either field end up in
     * one object.
     */
    private InverseBindingListener manualTimeIbitextfieldibiTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dateToTimeString(viewmodel.fieldDateManager.getValue().getServedAtTime())
            //         is viewmodel.fieldDateManager.getValue().setServedAtTime(timeStringToDate(text))
            String valueOfManualTimeIbitextfieldiBIText = IBITextField.BindingAdapters.getText(manualTimeIbitextfield);
            // viewmodel
            FoodViewModel viewModel = mViewmodel;
            // viewmodel.fieldDateManager != null
            boolean viewModelFieldDateManagerJavaLangObjectNull = false;
            // viewmodel.fieldDateManager
            MutableLiveData<BaseToolsViewModel.DateManager> viewModelFieldDateManager = null;
            // viewmodel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewmodel.fieldDateManager.getValue() != null
            boolean viewModelFieldDateManagerGetValueJavaLangObjectNull = false;
            // viewmodel.fieldDateManager.getValue()
            BaseToolsViewModel.DateManager viewModelFieldDateManagerGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFieldDateManager = viewModel.getFieldDateManager();

                viewModelFieldDateManagerJavaLangObjectNull = (viewModelFieldDateManager) != (null);
                if (viewModelFieldDateManagerJavaLangObjectNull) {




                    viewModelFieldDateManagerGetValue = viewModelFieldDateManager.getValue();

                    viewModelFieldDateManagerGetValueJavaLangObjectNull = (viewModelFieldDateManagerGetValue) != (null);
                    if (viewModelFieldDateManagerGetValueJavaLangObjectNull) {




                        LocalDateTime val = Converters.timeStringToDate(valueOfManualTimeIbitextfieldiBIText);
                        viewModelFieldDateManagerGetValue.setServedAtTime(val);
                    }
                }
            }
        }
    };
    /**
     * Copies the notes widget's text unconverted into fieldNotes. The setValue comes back as flag
     * 0x1 when observed, and the text is then written back into mboundView5.
     */
    private InverseBindingListener mboundView5ibiTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldNotes.getValue()
            //         is viewmodel.fieldNotes.setValue(value)
            String valueOfMboundView5iBIText = IBITextField.BindingAdapters.getText(mboundView5);
            // viewmodel.fieldNotes != null
            boolean viewModelFieldNotesJavaLangObjectNull = false;
            // viewmodel
            FoodViewModel viewModel = mViewmodel;
            // viewmodel.fieldNotes
            MutableLiveData<String> viewModelFieldNotes = null;
            // viewmodel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFieldNotes = viewModel.getFieldNotes();

                viewModelFieldNotesJavaLangObjectNull = (viewModelFieldNotes) != (null);
                if (viewModelFieldNotesJavaLangObjectNull) {




                    viewModelFieldNotes.setValue(valueOfMboundView5iBIText);
                }
            }
        }
    };
    /**
     * Converts the type widget's selected entry with intToMealCategoryType into
     * fieldMealCategoryType. This mirrors the meal-type listener and reports back through slot 3,
     * flag 0x8.
     */
    private InverseBindingListener typeIbitextfieldibiSelectedEntryAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mealCategoryTypeToInt(viewmodel.fieldMealCategoryType.getValue())
            //         is viewmodel.fieldMealCategoryType.setValue(intToMealCategoryType(value))
            Integer valueOfTypeIbitextfieldiBISelectedEntry = IBITextField.BindingAdapters.getSelectedEntry(typeIbitextfield);
            // viewmodel
            FoodViewModel viewModel = mViewmodel;
            // viewmodel.fieldMealCategoryType != null
            boolean viewModelFieldMealCategoryTypeJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewmodel.fieldMealCategoryType
            MutableLiveData<MealCategoryType> viewModelFieldMealCategoryType = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFieldMealCategoryType = viewModel.getFieldMealCategoryType();

                viewModelFieldMealCategoryTypeJavaLangObjectNull = (viewModelFieldMealCategoryType) != (null);
                if (viewModelFieldMealCategoryTypeJavaLangObjectNull) {




                    MealCategoryType val = Converters.intToMealCategoryType(valueOfTypeIbitextfieldiBISelectedEntry);

                    viewModelFieldMealCategoryType.setValue((MealCategoryType) val);
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewmodel.fieldNotes
        flag 1 (0x2L): viewmodel.fieldDateManager
        flag 2 (0x4L): viewmodel.fieldMealType
        flag 3 (0x8L): viewmodel.fieldMealCategoryType
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 10-slot array: slots 0 to 5 from the bound views
     * and slots 6 to 9 from sViewsWithIds.
     */
    public BottomsheetFoodLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomsheetFoodLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, which matches local field ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange. The bindings indexes must line up with
        // sViewsWithIds and with the bound views' positions.
        super(bindingComponent, root, 4
            , (com.norleria.ibibutton.IBIButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.norleria.ibibutton.IBIButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.norleria.ibitextfield.IBITextField) bindings[3]
            , (com.norleria.ibitextfield.IBITextField) bindings[1]
            , (com.norleria.ibitextfield.IBITextField) bindings[2]
            , (com.norleria.ibitextfield.IBITextField) bindings[4]
            );
        // The tags on these views are cleared once each view is held in a field.
        this.bottomsheetLayout.setTag(null);
        this.classIbitextfield.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.manualTimeIbitextfield.setTag(null);
        // mboundView5, the notes field, has no public field in the base class, so this class keeps
        // its own reference to it.
        this.mboundView5 = (com.norleria.ibitextfield.IBITextField) bindings[5];
        this.mboundView5.setTag(null);
        this.typeIbitextfield.setTag(null);
        setRootTag(root);
        // The first pass sets only flag 0x20, so the first executeBindings attaches every listener
        // and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. That is enough because each read mask (0x31, 0x32,
                // 0x34, 0x38) contains 0x20; for example, 0x20 & 0x31 = 0x20, which is non-zero,
                // so notes are read.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until the next executeBindings clears the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewmodel is accepted. Any other id returns false and leaves the binding
        // unchanged. A variable that is not a FoodViewModel fails the cast.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.baby.FoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.FoodViewModel Viewmodel) {
        // Flag 0x10 is part of every read mask. For example, 0x10 & 0x34 = 0x10, so all four
        // LiveData fields are fetched again from the new model, and their observers move to the
        // new model's fields.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding's viewmodel property that it has changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for notes, 1 for the
        // date manager, 2 for meal type and 3 for meal category. A true result means that flags
        // were set and a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFieldNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelFieldDateManager((androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager>) object, fieldId);
            case 2 :
                return onChangeViewmodelFieldMealType((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.MealType>) object, fieldId);
            case 3 :
                return onChangeViewmodelFieldMealCategoryType((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.MealCategoryType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFieldNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFieldNotes, int fieldId) {
        // Only a whole-value change (BR._all) marks notes dirty, with bit 0x1. Any other property
        // id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldDateManager(androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> ViewmodelFieldDateManager, int fieldId) {
        // Sets bit 0x2, which refreshes both the date text and the time text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldMealType(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.MealType> ViewmodelFieldMealType, int fieldId) {
        // Sets bit 0x4, which refreshes the meal-type selection.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldMealCategoryType(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.MealCategoryType> ViewmodelFieldMealCategoryType, int fieldId) {
        // Sets bit 0x8, which refreshes the meal-category selection.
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
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewmodel
        FoodViewModel viewModel = mViewmodel;
        // java.lang.Integer mealTypeToInt(viewmodel.fieldMealType.getValue())
        Integer viewmodelFieldMealTypeViewmodelFieldMealTypeGetValueViewmodelFieldMealTypeJavaLangObjectNullJavaLangInteger0 = null;
        // viewmodel.fieldNotes.getValue()
        String viewmodelFieldNotesGetValue = null;
        // viewmodel.fieldNotes
        MutableLiveData<String> viewModelFieldNotes = null;
        // viewmodel.fieldDateManager
        MutableLiveData<BaseToolsViewModel.DateManager> viewModelFieldDateManager = null;
        // java.lang.Integer mealCategoryTypeToInt(viewmodel.fieldMealCategoryType.getValue())
        Integer viewmodelFieldMealCategoryTypeViewmodelFieldMealCategoryTypeGetValueViewmodelFieldMealCategoryTypeJavaLangObjectNullJavaLangInteger0 = null;
        // viewmodel.fieldMealCategoryType
        MutableLiveData<MealCategoryType> viewModelFieldMealCategoryType = null;
        // viewmodel.fieldDateManager.getValue().getServedAtTime()
        org.threeten.bp.LocalDateTime viewModelFieldDateManagerGetValueGetServedAtTime = null;
        // dateToTimeString(viewmodel.fieldDateManager.getValue().getServedAtTime())
        String viewModelFieldDateManagerGetValueGetServedAtTimeJavaLangObjectNullViewModelFieldDateManagerGetValueGetServedAtTimeStringEmpty = null;
        // viewmodel.fieldDateManager.getValue()
        BaseToolsViewModel.DateManager viewModelFieldDateManagerGetValue = null;
        // viewmodel.fieldMealType.getValue()
        MealType viewmodelFieldMealTypeViewmodelFieldMealTypeGetValue = null;
        // viewmodel.fieldMealType
        MutableLiveData<MealType> viewModelFieldMealType = null;
        // dateToString1(viewmodel.fieldDateManager.getValue().getServedAtDate())
        String viewModelFieldDateManagerGetValueGetServedAtDateJavaLangObjectNullViewModelFieldDateManagerGetValueGetServedAtDateStringEmpty = null;
        // viewmodel.fieldDateManager.getValue().getServedAtDate()
        org.threeten.bp.LocalDateTime viewModelFieldDateManagerGetValueGetServedAtDate = null;
        // viewmodel.fieldMealCategoryType.getValue()
        MealCategoryType viewModelFieldMealCategoryTypeGetValue = null;

        // 0x3f covers all six flags, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the notes bit 0x1, the view-model bit 0x10 and the full-bind bit 0x20. Notes
            // are read again when their LiveData emits, when the model is replaced, or on a full
            // invalidate.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewmodel.fieldNotes
                        viewModelFieldNotes = viewModel.getFieldNotes();
                    }
                    // This runs even when viewModel is null. Registering null in slot 0 drops the
                    // observer on the previous LiveData, so an old model's notes no longer trigger
                    // rebinds.
                    updateLiveDataRegistration(0, viewModelFieldNotes);


                    if (viewModelFieldNotes != null) {
                        // read viewmodel.fieldNotes.getValue()
                        viewmodelFieldNotesGetValue = viewModelFieldNotes.getValue();
                    }
            }
            // 0x32 is the date-manager bit 0x2, plus the view-model and full-bind bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewmodel.fieldDateManager
                        viewModelFieldDateManager = viewModel.getFieldDateManager();
                    }
                    updateLiveDataRegistration(1, viewModelFieldDateManager);


                    if (viewModelFieldDateManager != null) {
                        // read viewmodel.fieldDateManager.getValue()
                        viewModelFieldDateManagerGetValue = viewModelFieldDateManager.getValue();
                    }


                    // A null DateManager leaves both LocalDateTime values null, and they are still
                    // passed to the converters below; Converters alone decides the resulting text.
                    if (viewModelFieldDateManagerGetValue != null) {
                        // read viewmodel.fieldDateManager.getValue().getServedAtDate()
                        viewModelFieldDateManagerGetValueGetServedAtDate = viewModelFieldDateManagerGetValue.getServedAtDate();
                        // read viewmodel.fieldDateManager.getValue().getServedAtTime()
                        viewModelFieldDateManagerGetValueGetServedAtTime = viewModelFieldDateManagerGetValue.getServedAtTime();
                    }

                    // read dateToTimeString(viewmodel.fieldDateManager.getValue().getServedAtTime())
                    viewModelFieldDateManagerGetValueGetServedAtTimeJavaLangObjectNullViewModelFieldDateManagerGetValueGetServedAtTimeStringEmpty = com.norleria.ui.Converters.dateToTimeString(viewModelFieldDateManagerGetValueGetServedAtTime);
                    // read dateToString1(viewmodel.fieldDateManager.getValue().getServedAtDate())
                    viewModelFieldDateManagerGetValueGetServedAtDateJavaLangObjectNullViewModelFieldDateManagerGetValueGetServedAtDateStringEmpty = com.norleria.ui.Converters.dateToString1(viewModelFieldDateManagerGetValueGetServedAtDate);
            }
            // 0x34 is the meal-type bit 0x4, plus the view-model and full-bind bits. The widget
            // receives the Integer from mealTypeToInt rather than the enum.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewmodel.fieldMealType
                        viewModelFieldMealType = viewModel.getFieldMealType();
                    }
                    updateLiveDataRegistration(2, viewModelFieldMealType);


                    if (viewModelFieldMealType != null) {
                        // read viewmodel.fieldMealType.getValue()
                        viewmodelFieldMealTypeViewmodelFieldMealTypeGetValue = viewModelFieldMealType.getValue();
                    }


                    // read mealTypeToInt(viewmodel.fieldMealType.getValue())
                    viewmodelFieldMealTypeViewmodelFieldMealTypeGetValueViewmodelFieldMealTypeJavaLangObjectNullJavaLangInteger0 = com.norleria.ui.Converters.mealTypeToInt(viewmodelFieldMealTypeViewmodelFieldMealTypeGetValue);
            }
            // 0x38 is the meal-category bit 0x8, plus the view-model and full-bind bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewmodel.fieldMealCategoryType
                        viewModelFieldMealCategoryType = viewModel.getFieldMealCategoryType();
                    }
                    updateLiveDataRegistration(3, viewModelFieldMealCategoryType);


                    if (viewModelFieldMealCategoryType != null) {
                        // read viewmodel.fieldMealCategoryType.getValue()
                        viewModelFieldMealCategoryTypeGetValue = viewModelFieldMealCategoryType.getValue();
                    }


                    // read mealCategoryTypeToInt(viewmodel.fieldMealCategoryType.getValue())
                    viewmodelFieldMealCategoryTypeViewmodelFieldMealCategoryTypeGetValueViewmodelFieldMealCategoryTypeJavaLangObjectNullJavaLangInteger0 = com.norleria.ui.Converters.mealCategoryTypeToInt(viewModelFieldMealCategoryTypeGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // The write phase uses the same masks as the read phase, so a widget is updated only
            // when its value was just read.
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setSelectedEntry(this.classIbitextfield, viewmodelFieldMealTypeViewmodelFieldMealTypeGetValueViewmodelFieldMealTypeJavaLangObjectNullJavaLangInteger0);
        }
        // Bit 0x20 is set only by invalidateAll. Listeners and the notes length limit are
        // therefore applied on the first bind and after each invalidateAll, but not on ordinary
        // field changes.
        if ((dirtyFlags & 0x20L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setEntryListener(this.classIbitextfield, (androidx.databinding.InverseBindingListener)classIbitextfieldibiSelectedEntryAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.manualDateIbitextfield, (androidx.databinding.InverseBindingListener)manualDateIbitextfieldibiTextAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.manualTimeIbitextfield, (androidx.databinding.InverseBindingListener)manualTimeIbitextfieldibiTextAttrChanged);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setListener(this.mboundView5, (androidx.databinding.InverseBindingListener)mboundView5ibiTextAttrChanged);
            // Limits the notes field to 50; the adapter takes the limit as a float.
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setMaxLength(this.mboundView5, 50.0f);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setEntryListener(this.typeIbitextfield, (androidx.databinding.InverseBindingListener)typeIbitextfieldibiSelectedEntryAttrChanged);
        }
        // Date and time always update together, because one DateManager change (bit 0x2) feeds
        // both widgets.
        if ((dirtyFlags & 0x32L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, viewModelFieldDateManagerGetValueGetServedAtDateJavaLangObjectNullViewModelFieldDateManagerGetValueGetServedAtDateStringEmpty);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualTimeIbitextfield, viewModelFieldDateManagerGetValueGetServedAtTimeJavaLangObjectNullViewModelFieldDateManagerGetValueGetServedAtTimeStringEmpty);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The notes text goes to the widget unconverted, and it can be null when the model or
            // its LiveData is null.
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView5, viewmodelFieldNotesGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Pushes the Integer from mealCategoryTypeToInt into the type widget's selection.
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setSelectedEntry(this.typeIbitextfield, viewmodelFieldMealCategoryTypeViewmodelFieldMealCategoryTypeGetValueViewmodelFieldMealCategoryTypeJavaLangObjectNullJavaLangInteger0);
        }
    }
}
