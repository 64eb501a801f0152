/*
 * Connects a bottom-sheet preview of a breastfeeding entry to a BreastfeedingTimerViewModel,
 * showing its date, time, duration, breast side and notes in IBITextField views. The constructor
 * finds the nine views in the inflated tree, then schedules a first full bind. setViewmodel and
 * the four LiveData observers record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, re-reads only the affected view-model fields, passes
 * them through Converters, and pushes the results into the views. All reads and writes of
 * mDirtyFlags happen under the instance lock.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norleria.ui.BR;
import com.norleria.ui.R;

public class BottomsheetBreastfeedingPreviewLayoutBindingImpl extends BottomsheetBreastfeedingPreviewLayoutBinding {

    /**
     * No layouts are included here, so mapBindings has no sub-bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression go into binding slots 6 to 8, after the
        // six tagged views in slots 0 to 5, so the bindings array has nine entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow_layout, 6);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 7);
        sViewsWithIds.put(R.id.bottomsheet_edit_button, 8);
    }
    // views
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView3;
    /**
     * mboundView3, mboundView4 and mboundView5 are the tagged views in slots 3 to 5 that get no
     * public field in the base class; they receive the duration, the breast selection and the
     * notes.
     */
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView4;
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView5;

    public BottomsheetBreastfeedingPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills an array of 9 views, indexed by
        // tag or by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomsheetBreastfeedingPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData fields, ids 0 to 3, matching the cases in
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[7]
            , (com.norleria.ibibutton.IBIButton) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.norleria.ibitextfield.IBITextField) bindings[1]
            , (com.norleria.ibitextfield.IBITextField) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clears the tag that mapBindings used to locate each bound view, leaving the tag free for
        // other use.
        this.bottomsheetPreviewLayout.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.manualTimeIbitextfield.setTag(null);
        this.mboundView3 = (com.norleria.ibitextfield.IBITextField) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.norleria.ibitextfield.IBITextField) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.norleria.ibitextfield.IBITextField) bindings[5];
        this.mboundView5.setTag(null);
        // Links this binding to the root view so that later lookups on that view return this
        // instance.
        setRootTag(root);
        // Schedules the first bind, so the views are filled even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only flag 5 rather than OR-ing it in. Every block in executeBindings
                // tests a mask that includes 0x20, so all fields are still re-read.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because there are no included child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids leave the binding untouched and return false, so a caller can tell
        // that the variable does not belong to this layout.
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
        // Flag 4 (0x10) is part of every field mask (0x31, 0x32, 0x34, 0x38), so a new view model,
        // including null, makes all four fields be re-read and re-registered.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration, so 0 is notes, 1 is the
        // date manager, 2 is duration and 3 is breast.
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
        // Only a whole-value change (BR._all) marks the field dirty. Returning true tells the base
        // class that a rebind is needed.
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
    private boolean onChangeViewmodelFieldDuration(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewmodelFieldDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldBreast(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BreastType> ViewmodelFieldBreast, int fieldId) {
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
        // The flags are copied and cleared under the lock, and the views are then updated outside
        // it. A change that arrives during the pass sets new bits and triggers another pass, so it
        // is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelFieldNotesGetValue = null;
        androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BreastType> viewmodelFieldBreast = null;
        org.threeten.bp.LocalDateTime viewmodelDateManagerServedAtDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
        java.lang.String viewmodelDateManagerServedAtDateToTimeString = null;
        androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
        com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewmodelFieldDuration = null;
        com.norleria.imamma.tools.models.business.enums.BreastType viewmodelFieldBreastGetValue = null;
        java.lang.String viewmodelFieldDurationGetValueLongToDurationString = null;
        java.lang.Long viewmodelFieldDurationGetValue = null;
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;
        java.lang.String viewmodelDateManagerServedAtDateToString1 = null;
        org.threeten.bp.LocalDateTime viewmodelDateManagerServedAtTime = null;
        java.lang.Integer viewmodelFieldBreastGetValueBreastTypeToInt = null;

        // For example, if only the notes LiveData fires, dirtyFlags is 0x1, so only this block and
        // the final notes write run. After setViewmodel, 0x10 makes every block run.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.fieldNotes
                    viewmodelFieldNotes = viewmodel.getFieldNotes();
                }
                // Runs even when the LiveData is null. This drops the observer on the previous
                // instance, so a replaced view model stops driving the views.
                updateLiveDataRegistration(0, viewmodelFieldNotes);


                if (viewmodelFieldNotes != null) {
                    // read viewmodel.fieldNotes.getValue()
                    viewmodelFieldNotesGetValue = viewmodelFieldNotes.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.fieldDateManager
                    viewmodelFieldDateManager = viewmodel.getFieldDateManager();
                }
                updateLiveDataRegistration(1, viewmodelFieldDateManager);


                if (viewmodelFieldDateManager != null) {
                    // read viewmodel.fieldDateManager.getValue()
                    viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager.getValue();
                }


                // A null DateManager leaves both times null, and those nulls are still passed to
                // the Converters calls below.
                if (viewmodelFieldDateManagerGetValue != null) {
                    // read viewmodel.fieldDateManager.getValue().servedAtTime
                    viewmodelDateManagerServedAtTime = viewmodelFieldDateManagerGetValue.getServedAtTime();
                    // read viewmodel.fieldDateManager.getValue().servedAtDate
                    viewmodelDateManagerServedAtDate = viewmodelFieldDateManagerGetValue.getServedAtDate();
                }


                // read Converters.dateToTimeString(viewmodel.fieldDateManager.getValue().servedAtTime)
                viewmodelDateManagerServedAtDateToTimeString = com.norleria.ui.Converters.dateToTimeString(viewmodelDateManagerServedAtTime);
                // read Converters.dateToString1(viewmodel.fieldDateManager.getValue().servedAtDate)
                viewmodelDateManagerServedAtDateToString1 = com.norleria.ui.Converters.dateToString1(viewmodelDateManagerServedAtDate);
        }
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


                // read Converters.longToDurationString(viewmodel.fieldDuration.getValue())
                viewmodelFieldDurationGetValueLongToDurationString = com.norleria.ui.Converters.longToDurationString(viewmodelFieldDurationGetValue);
        }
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


                // read Converters.breastTypeToInt(viewmodel.fieldBreast.getValue())
                viewmodelFieldBreastGetValueBreastTypeToInt = com.norleria.ui.Converters.breastTypeToInt(viewmodelFieldBreastGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Views are written only after all values have been read, each under the same mask
            // that computed its value.
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, viewmodelDateManagerServedAtDateToString1);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualTimeIbitextfield, viewmodelDateManagerServedAtDateToTimeString);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView3, viewmodelFieldDurationGetValueLongToDurationString);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The breast type is turned into an integer and given as the selected entry of
            // mboundView4, not as text.
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setSelectedEntry(this.mboundView4, viewmodelFieldBreastGetValueBreastTypeToInt);
        }
        // The 50-character limit on the notes field does not depend on the view model, so it is
        // applied only on a full rebind (flag 5).
        if ((dirtyFlags & 0x20L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setMaxLength(this.mboundView5, 50.0f);
        }
        // The notes text is rewritten when the notes LiveData fires, when the view model changes
        // or on a full rebind (0x1, 0x10 or 0x20).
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
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
