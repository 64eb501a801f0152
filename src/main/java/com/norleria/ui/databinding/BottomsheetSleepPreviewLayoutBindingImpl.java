/*
 * Binds a sleep-preview bottom sheet to a SleepTimerViewModel, copying the model's notes, date and
 * times, and duration into IBITextField widgets. It finds the sheet's views once, then observes
 * each LiveData it reads in one of three observer slots. An emission reaches onFieldChange, which
 * sets one bit in mDirtyFlags so that the base class schedules a rebind; setViewmodel and
 * invalidateAll set their own bits as well. executeBindings takes and clears those bits under the
 * lock and refreshes only the widgets whose mask overlaps them. Data flows one way only, from view
 * model to views.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norleria.ui.BR;
import com.norleria.ui.R;

public class BottomsheetSleepPreviewLayoutBindingImpl extends BottomsheetSleepPreviewLayoutBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. These three views are never written by
        // executeBindings, so they are found by id into slots 6 to 8, after the tagged slots 0 to
        // 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow_layout, 6);
        sViewsWithIds.put(R.id.bottomsheet_close_imagebutton, 7);
        sViewsWithIds.put(R.id.bottomsheet_edit_button, 8);
    }
    // views
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView4;
    @NonNull
    private final com.norleria.ibitextfield.IBITextField mboundView5;

    /**
     * mapBindings walks root and fills a 9-element array, with tagged views in 0 to 5 and
     * id-listed views in 6 to 8; the private constructor then casts each slot to its widget type.
     */
    public BottomsheetSleepPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomsheetSleepPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observer slots: 0 notes, 1 date manager, 2 duration. These
        // must match the ids used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[7]
            , (com.norleria.ibibutton.IBIButton) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.norleria.ibitextfield.IBITextField) bindings[1]
            , (com.norleria.ibitextfield.IBITextField) bindings[3]
            , (com.norleria.ibitextfield.IBITextField) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clears the lookup tags that mapBindings used to find each bound view; setRootTag then
        // attaches this binding to the root view.
        this.bottomsheetPreviewLayout.setTag(null);
        this.manualDateIbitextfield.setTag(null);
        this.manualTimeendIbitextfield.setTag(null);
        this.manualTimestartIbitextfield.setTag(null);
        this.mboundView4 = (com.norleria.ibitextfield.IBITextField) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.norleria.ibitextfield.IBITextField) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Runs last in construction, so the first executeBindings fills every widget, including
        // the one-time max length.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x10 alone overlaps every mask in executeBindings (0x19,
        // 0x1a, 0x1c and 0x10), so this one bit forces a full refresh.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a refresh is owed; the read uses the same lock as every writer of the
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id. Any id other than viewmodel returns false, so the caller learns this
     * layout does not use that variable; a viewmodel of the wrong type fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.baby.SleepTimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 overlaps all three field masks, so the next pass re-reads and re-registers every
     * LiveData from the new model. With a null model the notes field receives null and each
     * converter receives null.
     */
    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.SleepTimerViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies anyone observing this binding's own properties that viewmodel changed; the
        // rebind request that follows makes the widgets catch up.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * localFieldId is the observer slot that fired, so the slot numbers must match the
     * updateLiveDataRegistration calls. Returning true lets the base class request a rebind;
     * unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFieldNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelFieldDateManager((androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager>) object, fieldId);
            case 2 :
                return onChangeViewmodelFieldDuration((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData notifications carry BR._all because LiveData has no per-property ids; any other
     * fieldId leaves the flags alone. Bit 0x1 marks the notes as stale.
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
     * Bit 0x2 covers all three date and time texts, because they come from one DateManager value.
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
     * Bit 0x4 marks only the duration text as stale.
     */
    private boolean onChangeViewmodelFieldDuration(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewmodelFieldDuration, int fieldId) {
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
        // Snapshot and clear under the lock. A change that arrives while this pass runs sets fresh
        // bits in mDirtyFlags and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long viewmodelFieldDurationGetValue = null;
        com.norleria.business.logic.tools.baby.SleepTimerViewModel viewmodel = mViewmodel;
        org.threeten.bp.LocalDateTime viewmodelFieldDateManagerServedAtTime = null;
        java.lang.String converterDateToTimeStringViewmodelFieldDateManagerServedUntilTime = null;
        java.lang.String converterDateToTimeStringViewmodelFieldDateManagerServedAtTime = null;
        java.lang.String converterDateToString1ViewmodelFieldDateManagerServedAtDate = null;
        java.lang.String converterLongToDurationStringViewmodelFieldDurationGetValue = null;
        java.lang.String viewmodelFieldNotesGetValue = null;
        com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager viewmodelFieldDateManagerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFieldNotes = null;
        org.threeten.bp.LocalDateTime viewmodelFieldDateManagerServedAtDate = null;
        androidx.lifecycle.MutableLiveData<com.norleria.business.logic.tools.baby.BaseToolsViewModel.DateManager> viewmodelFieldDateManager = null;
        org.threeten.bp.LocalDateTime viewmodelFieldDateManagerServedUntilTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewmodelFieldDuration = null;

        // 0x1f is the union of all five bits, so nothing is read when none is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 = notes (0x1) | new model (0x8) | invalidateAll (0x10). Example: only the
            // notes LiveData emitted, so dirtyFlags is 0x1. This block runs, the date (0x1a) and
            // duration (0x1c) blocks are skipped, and only mboundView5's text is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                // viewmodel != null
                if (viewmodel != null) {
                    // read viewmodel.fieldNotes
                    viewmodelFieldNotes = viewmodel.getFieldNotes();
                }
                // Slot 0 now observes whatever LiveData the current model returns, or nothing when
                // it is null, and drops the observer on any previous one.
                updateLiveDataRegistration(0, viewmodelFieldNotes);
                // read viewmodel.fieldNotes.getValue()
                viewmodelFieldNotesGetValue = viewmodelFieldNotes != null ? viewmodelFieldNotes.getValue() : null;
            }
            // Mask 0x1a = date manager (0x2) | 0x8 | 0x10. All three texts are read together from
            // one DateManager value.
            if ((dirtyFlags & 0x1aL) != 0) {
                // viewmodel != null
                if (viewmodel != null) {
                    // read viewmodel.fieldDateManager
                    viewmodelFieldDateManager = viewmodel.getFieldDateManager();
                }
                updateLiveDataRegistration(1, viewmodelFieldDateManager);
                // read viewmodel.fieldDateManager.getValue()
                viewmodelFieldDateManagerGetValue = viewmodelFieldDateManager != null ? viewmodelFieldDateManager.getValue() : null;

                if ((dirtyFlags & 0x1aL) != 0) {
                    // When the DateManager value is null, the three LocalDateTime locals stay null
                    // and the converters below receive null.
                    if (viewmodelFieldDateManagerGetValue != null) {
                        // read viewmodel.fieldDateManager.getValue().getServedAtTime()
                        viewmodelFieldDateManagerServedAtTime = viewmodelFieldDateManagerGetValue.getServedAtTime();
                        // read viewmodel.fieldDateManager.getValue().getServedUntilTime()
                        viewmodelFieldDateManagerServedUntilTime = viewmodelFieldDateManagerGetValue.getServedUntilTime();
                        // read viewmodel.fieldDateManager.getValue().getServedAtDate()
                        viewmodelFieldDateManagerServedAtDate = viewmodelFieldDateManagerGetValue.getServedAtDate();
                    }
                }
                // read com.norleria.ui.Converters.dateToTimeString(viewmodel.fieldDateManager.getValue().getServedAtTime())
                converterDateToTimeStringViewmodelFieldDateManagerServedAtTime = com.norleria.ui.Converters.dateToTimeString(viewmodelFieldDateManagerServedAtTime);
                // read com.norleria.ui.Converters.dateToTimeString(viewmodel.fieldDateManager.getValue().getServedUntilTime())
                converterDateToTimeStringViewmodelFieldDateManagerServedUntilTime = com.norleria.ui.Converters.dateToTimeString(viewmodelFieldDateManagerServedUntilTime);
                // read com.norleria.ui.Converters.dateToString1(viewmodel.fieldDateManager.getValue().getServedAtDate())
                converterDateToString1ViewmodelFieldDateManagerServedAtDate = com.norleria.ui.Converters.dateToString1(viewmodelFieldDateManagerServedAtDate);
            }
            // Mask 0x1c = duration (0x4) | 0x8 | 0x10. The Long, which may be null, is formatted
            // by Converters.longToDurationString.
            if ((dirtyFlags & 0x1cL) != 0) {
                // viewmodel != null
                if (viewmodel != null) {
                    // read viewmodel.fieldDuration
                    viewmodelFieldDuration = viewmodel.getFieldDuration();
                }
                updateLiveDataRegistration(2, viewmodelFieldDuration);
                // read viewmodel.fieldDuration.getValue()
                viewmodelFieldDurationGetValue = viewmodelFieldDuration != null ? viewmodelFieldDuration.getValue() : null;
                // read com.norleria.ui.Converters.longToDurationString(viewmodel.fieldDuration.getValue())
                converterLongToDurationStringViewmodelFieldDurationGetValue = com.norleria.ui.Converters.longToDurationString(viewmodelFieldDurationGetValue);
            }
        }
        // All writes come after all reads and reuse the same masks, so a widget is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualDateIbitextfield, converterDateToString1ViewmodelFieldDateManagerServedAtDate);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualTimeendIbitextfield, converterDateToTimeStringViewmodelFieldDateManagerServedUntilTime);
            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.manualTimestartIbitextfield, converterDateToTimeStringViewmodelFieldDateManagerServedAtTime);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView4, converterLongToDurationStringViewmodelFieldDurationGetValue);
        }
        // Bit 0x10 is set only by invalidateAll, so the max length of 50 is applied on the first
        // pass and after a full invalidation, never on data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setMaxLength(this.mboundView5, 50.0f);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.norleria.ibitextfield.IBITextField.BindingAdapters.setText(this.mboundView5, viewmodelFieldNotesGetValue);
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;
}
