/*
 * Binds a teeth screen's views to a TeethViewModel by observing five sources: fieldPosition,
 * activeTeethFlags, dbTooth, fieldArch and the included bottom sheet. Their values go into a
 * dental-arch view, two arch buttons and four text views. Every change source sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of those bits, adds
 * branch bits derived from the current values, and updates only the views whose masks intersect.
 * Selecting a tooth on the arch flows back through an inverse listener into fieldPosition, which
 * then re-runs the title, subtitle, visibility and selection bindings.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.norleria.ui.BR;
import com.norleria.ui.R;

/**
 * Fills the view fields declared by ActivityTeethBinding from the mapped binding array and keeps
 * six further bound views (the root, a LinearLayout and four TextViews) as private fields for its
 * own updates.
 */
public class ActivityTeethBindingImpl extends ActivityTeethBinding  {

    /**
     * Describes one included layout: the bottom sheet, placed under the root (slot 0) and stored
     * at binding slot 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to fixed slots in the binding array so
     * mapBindings can place them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the size of the binding array and must match the count passed to mapBindings in
        // the public constructor; slots 0 to 14 are all used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"bottomsheet_teeth_layout"},
            new int[] {11},
            new int[] {R.layout.bottomsheet_teeth_layout});
        // The ad container (10), header (12), shadow (13) and toolbar container (14) get their
        // slots here; slots 0 to 9 hold views with binding expressions and slot 11 holds the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i_ads, 10);
        sViewsWithIds.put(R.id.header_layout, 12);
        sViewsWithIds.put(R.id.shadow_view, 13);
        sViewsWithIds.put(R.id.toolbar_container, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // Inverse Binding Event Handlers

    private InverseBindingListener dentalarchselectedToothAttrChanged = new InverseBindingListener() {
        // Runs when the dental arch reports a new selected tooth. It reads the selection as an
        // Integer from the arch, converts it with Converters.intToToothType and writes it into
        // viewmodel.fieldPosition. Nothing is written when no viewmodel is set or its
        // fieldPosition is null, so a selection made before setViewmodel is dropped.
        @Override
        public void onChange() {
            // Inverse of viewmodel.fieldPosition.value  toothTypeToInt(viewmodel.fieldPosition.value)
            //         is viewmodel.fieldPosition.setValue(intToToothType( ((java.lang.Integer) callbackArg_0) ))
            java.lang.Integer callbackArg_0 = com.norleria.ibidentalarch.IBIDentalArch.BindingAdapters.getSelectedTooth(dentalarch);
            // localize variables for thread safety
            // viewmodel
            com.norleria.business.logic.tools.baby.TeethViewModel viewmodel = mViewmodel;
            // viewmodel.fieldPosition
            androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothType> viewmodelFieldPosition = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fieldPosition != null
            boolean viewmodelFieldPositionJavaLangObjectNull = false;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelFieldPosition = viewmodel.getFieldPosition();
                viewmodelFieldPositionJavaLangObjectNull = (viewmodelFieldPosition) != (null);
                if (viewmodelFieldPositionJavaLangObjectNull) {


                    com.norleria.ui.Converters.intToToothType(callbackArg_0);

                    // This setValue reaches the observer registered as local field 0, which sets
                    // bit 0x1 and rebinds the selected tooth, title, subtitle and visibilities.
                    // LiveData.setValue requires the main thread, so the arch must fire this
                    // listener from the UI thread.
                    viewmodelFieldPosition.setValue(com.norleria.ui.Converters.intToToothType(callbackArg_0));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view and fills a 15-slot array using sIncludes and sViewsWithIds.
     * The private constructor then takes each typed view out of that array.
     */
    public ActivityTeethBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observed local fields, ids 0 to 4 in onFieldChange.
     * Slot 10 may be absent, in which case the ad binding is null; otherwise
     * LayoutDarkAdvertiseBinding.bind wraps that view.
     */
    private ActivityTeethBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.norleria.ibibutton.IBIButton) bindings[9]
            , (com.norleria.ibidentalarch.IBIDentalArch) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (bindings[10] != null) ? com.norleria.ui.databinding.LayoutDarkAdvertiseBinding.bind((android.view.View) bindings[10]) : null
            , (com.norleria.ui.databinding.BottomsheetTeethLayoutBinding) bindings[11]
            , (com.norleria.ibibutton.IBIButton) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.fragment.app.FragmentContainerView) bindings[14]
            , (com.norleria.ibibutton.IBIButton) bindings[2]
            );
        // Each bound view's tag is reset to null after mapping, so the markers used to locate it
        // are not left on the view.
        this.addButton.setTag(null);
        this.dentalarch.setTag(null);
        // Registers the included bottom sheet as a child binding, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.incBottomsheet);
        this.lowerArchButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.upperArchButton.setTag(null);
        // Links the root view to this binding, so DataBindingUtil lookups on the root return this
        // instance.
        setRootTag(root);
        // Schedules the first full pass. The constructor must finish assigning every view field
        // before this call, because executeBindings touches all of them.
        invalidateAll();
    }

    /**
     * Bit 0x40 is the catch-all bit: every mask tested in executeBindings contains it, and the
     * selected-tooth listener is installed only when it is set. The bottom sheet is invalidated
     * too, so both bindings refresh fully in the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        incBottomsheet.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if the bottom sheet has its own.
     * mDirtyFlags is read under the same lock its writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incBottomsheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewmodel is accepted. Any other variable id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.baby.TeethViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before bit 0x20 is set, so the next executeBindings sees the new
     * viewmodel. 0x20 is in every value mask, so all LiveData are re-read and their observers
     * re-registered against the new instance. Passing null unregisters them and shows the title
     * and subtitle placeholders.
     */
    @Override
    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.TeethViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the bottom sheet, so its LiveData observers follow the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids match the first argument of updateLiveDataRegistration in executeBindings: 0
     * fieldPosition, 1 activeTeethFlags, 2 bottom sheet, 3 dbTooth, 4 fieldArch. Each handler sets
     * one bit (0x1, 0x2, 0x4, 0x8 or 0x10) and returns true, so the base class schedules a rebind.
     * Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFieldPosition((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothType>) object, fieldId);
            case 1 :
                return onChangeViewmodelActiveTeethFlags((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeIncBottomsheet((com.norleria.ui.databinding.BottomsheetTeethLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewmodelDbTooth((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.Tooth>) object, fieldId);
            case 4 :
                return onChangeViewmodelFieldArch((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothArchType>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all, so only that id marks the bit. Any other id is
     * ignored and returns false; the four handlers below follow the same rule.
     */
    private boolean onChangeViewmodelFieldPosition(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothType> ViewmodelFieldPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelActiveTeethFlags(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelActiveTeethFlags, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears in none of the masks in executeBindings. The bottom sheet's own pending work
     * runs through executeBindingsOn at the end of each pass.
     */
    private boolean onChangeIncBottomsheet(com.norleria.ui.databinding.BottomsheetTeethLayoutBinding IncBottomsheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDbTooth(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.Tooth> ViewmodelDbTooth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldArch(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothArchType> ViewmodelFieldArch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that arrives mid-pass sets fresh
     * bits and triggers another pass instead of being lost. The low bits (0x1 to 0x40) say which
     * sources changed. The code then ORs higher bits into the local copy to record which side of
     * each null or enum test was taken. Later blocks test those bits so they compute only the
     * values the chosen branches use.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothType> viewmodelFieldPosition = null;
        com.norleria.imamma.tools.models.business.enums.ToothType viewmodelFieldPositionValue = null;
        java.lang.Integer viewmodelSelectedTooth = null;
        boolean viewmodelFieldPositionNull = false;
        boolean viewmodelFieldPositionNotNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelActiveTeethFlags = null;
        int viewmodelActiveTeethFlagsValue = 0;
        androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.Tooth> viewmodelDbTooth = null;
        com.norleria.imamma.tools.models.business.Tooth viewmodelDbToothValue = null;
        boolean viewmodelDbToothNotNull = false;
        androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.ToothArchType> viewmodelFieldArch = null;
        com.norleria.imamma.tools.models.business.enums.ToothArchType viewmodelFieldArchValue = null;
        int viewmodelFieldArchOrdinal = 0;
        boolean viewmodelFieldArchSuperiorArch = false;
        boolean viewmodelFieldArchInferiorArch = false;
        int upperArchButtonNormalColor = 0;
        int upperArchButtonTextColor = 0;
        int lowerArchButtonNormalColor = 0;
        int lowerArchButtonTextColor = 0;
        java.lang.String viewmodelToothName = null;
        boolean viewmodelDbToothOnDatabase = false;
        boolean viewmodelDbToothNotOnDatabase = false;
        java.lang.String viewmodelDbToothAddedAt = null;
        java.lang.String viewmodelDbToothNotes = null;
        java.lang.String viewmodelAgeInformation = null;
        boolean addButtonVisible = false;
        int dbToothInfoVisibility = 0;
        int addButtonVisibility = 0;
        int subtitleVisibility = 0;
        java.lang.String titleText = null;
        java.lang.String addedAtText = null;
        java.lang.String notesText = null;
        // Read once into a local, so the whole pass uses one viewmodel even if setViewmodel runs
        // concurrently.
        com.norleria.business.logic.tools.baby.TeethViewModel viewmodel = mViewmodel;

        // 0x7b covers every source except the bottom sheet (0x4). When only the bottom sheet
        // changed, this whole block is skipped.
        if ((dirtyFlags & 0x7bL) != 0) {


            // fieldPosition is needed by the selected tooth and title (0x61), the visibilities
            // (0x69, adding dbTooth) and the age subtitle (0x71, adding fieldArch). It is
            // therefore read whenever any of those sources is dirty.
            if ((dirtyFlags & 0x79L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldPosition
                        viewmodelFieldPosition = viewmodel.getFieldPosition();
                    }
                    // Re-registering on each pass keeps slot 0 observing the current
                    // fieldPosition. A null LiveData, as with no viewmodel, unregisters the
                    // previous observer.
                    updateLiveDataRegistration(0, viewmodelFieldPosition);

                    if (viewmodelFieldPosition != null) {
                        // read viewmodel.fieldPosition.value
                        viewmodelFieldPositionValue = viewmodelFieldPosition.getValue();
                    }
                // Converters.toothTypeToInt turns the position into the arch's selected-tooth
                // value. The call is made even when fieldPosition holds null.
                if ((dirtyFlags & 0x61L) != 0) {

                        // read com.norleria.ui.Converters.toothTypeToInt(viewmodel.fieldPosition.value)
                        viewmodelSelectedTooth = com.norleria.ui.Converters.toothTypeToInt(viewmodelFieldPositionValue);
                }
                if ((dirtyFlags & 0x69L) != 0) {

                        // read (viewmodel.fieldPosition.value) == (null)
                        viewmodelFieldPositionNull = (viewmodelFieldPositionValue) == (null);
                    // 0x10000000 marks a null position and 0x8000000 a non-null one. The non-null
                    // bit later requests isDbToothOnDatabase and its negation.
                    if((dirtyFlags & 0x69L) != 0) {
                        if(viewmodelFieldPositionNull) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                }


                    // read (viewmodel.fieldPosition.value) != (null)
                    viewmodelFieldPositionNotNull = (viewmodelFieldPositionValue) != (null);
                // For the visibility branch, a non-null position sets 0x400 and 0x100000, which
                // both request isDbToothOnDatabase. A null position sets 0x200 and 0x80000
                // instead.
                if ((dirtyFlags & 0x69L) != 0) {
                    if(viewmodelFieldPositionNotNull) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                // For the subtitle, 0x4000 (non-null position) requests the age-information text;
                // 0x2000 leads to the placeholder.
                if ((dirtyFlags & 0x71L) != 0) {
                    if(viewmodelFieldPositionNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // 0x100000000 (non-null position) requests the localized tooth name for the title.
                // Otherwise the title placeholder is used.
                if ((dirtyFlags & 0x61L) != 0) {
                    if(viewmodelFieldPositionNotNull) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }
            // activeTeethFlags only feeds setTeeth, so it is read only under 0x62: its own bit, a
            // new viewmodel or a full invalidate.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.activeTeethFlags
                        viewmodelActiveTeethFlags = viewmodel.getActiveTeethFlags();
                    }
                    // safeUnbox turns a missing LiveData or a null value into 0, so in that case
                    // the arch receives 0 as its teeth flags.
                    updateLiveDataRegistration(1, viewmodelActiveTeethFlags);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.activeTeethFlags.value)
                    viewmodelActiveTeethFlagsValue = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelActiveTeethFlags != null) ? (viewmodelActiveTeethFlags.getValue()) : (null));
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.dbTooth
                        viewmodelDbTooth = viewmodel.getDbTooth();
                    }
                    updateLiveDataRegistration(3, viewmodelDbTooth);

                    if (viewmodelDbTooth != null) {
                        // read viewmodel.dbTooth.value
                        viewmodelDbToothValue = viewmodelDbTooth.getValue();
                    }


                    // read (viewmodel.dbTooth.value) != (null)
                    viewmodelDbToothNotNull = (viewmodelDbToothValue) != (null);
                // A non-null dbTooth sets 0x40000 (request addedAt) and 0x400000000 (request
                // notes). A null one sets 0x20000 and 0x200000000, which leaves both texts null.
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewmodelDbToothNotNull) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.fieldArch
                        viewmodelFieldArch = viewmodel.getFieldArch();
                    }
                    updateLiveDataRegistration(4, viewmodelFieldArch);

                    if (viewmodelFieldArch != null) {
                        // read viewmodel.fieldArch.value
                        viewmodelFieldArchValue = viewmodelFieldArch.getValue();
                    }

                    // A null fieldArch leaves the ordinal at 0, so setArch receives the same 0 for
                    // a null value as for the enum's first constant.
                    if (viewmodelFieldArchValue != null) {
                        // read viewmodel.fieldArch.value.ordinal()
                        viewmodelFieldArchOrdinal = viewmodelFieldArchValue.ordinal();
                    }
                    // read (viewmodel.fieldArch.value) == (SuperiorArch)
                    viewmodelFieldArchSuperiorArch = (viewmodelFieldArchValue) == (com.norleria.imamma.tools.models.business.enums.ToothArchType.SuperiorArch);
                    // read (viewmodel.fieldArch.value) == (InferiorArch)
                    viewmodelFieldArchInferiorArch = (viewmodelFieldArchValue) == (com.norleria.imamma.tools.models.business.enums.ToothArchType.InferiorArch);
                // These bits and the ones below record the SuperiorArch and InferiorArch tests;
                // the colour choices read the booleans directly.
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewmodelFieldArchSuperiorArch) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewmodelFieldArchInferiorArch) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // The selected arch's button gets Instruments_Teeth_PrimaryColor with
                    // Button_TextColor, and the other gets General_Transparent with the disabled
                    // text colour. For example, InferiorArch gives upper transparent with disabled
                    // text and lower primary with Button_TextColor. A null arch shows both buttons
                    // unselected.
                    upperArchButtonNormalColor = ((viewmodelFieldArchSuperiorArch) ? (getColorFromResource(upperArchButton, R.color.Instruments_Teeth_PrimaryColor)) : (getColorFromResource(upperArchButton, R.color.General_Transparent)));
                    upperArchButtonTextColor = ((viewmodelFieldArchSuperiorArch) ? (getColorFromResource(upperArchButton, R.color.Button_TextColor)) : (getColorFromResource(upperArchButton, R.color.Instruments_Disabled_PrimaryColor)));
                    lowerArchButtonNormalColor = ((viewmodelFieldArchInferiorArch) ? (getColorFromResource(lowerArchButton, R.color.Instruments_Teeth_PrimaryColor)) : (getColorFromResource(lowerArchButton, R.color.General_Transparent)));
                    lowerArchButtonTextColor = ((viewmodelFieldArchInferiorArch) ? (getColorFromResource(lowerArchButton, R.color.Button_TextColor)) : (getColorFromResource(lowerArchButton, R.color.Instruments_Disabled_PrimaryColor)));
            }
        }

                // Runs only when the position is non-null and 0x61 was dirty, so getToothName
                // never receives a null position from this path.
                if ((dirtyFlags & 0x100000000L) != 0) {

                        // read com.norleria.ui.ExtensionsKt.getToothName(viewmodel.fieldPosition.value, getRoot().getContext())
                        viewmodelToothName = com.norleria.ui.ExtensionsKt.getToothName(viewmodelFieldPositionValue, getRoot().getContext());
                }

                // 0x408140400 gathers every derived bit that needs dbTooth's value. dbTooth is
                // read again here because a position-only change (0x1) skips the 0x68 block above,
                // yet the visibility branch still needs the stored tooth.
                if ((dirtyFlags & 0x408140400L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.dbTooth
                            viewmodelDbTooth = viewmodel.getDbTooth();
                        }
                        updateLiveDataRegistration(3, viewmodelDbTooth);

                        if (viewmodelDbTooth != null) {
                            // read viewmodel.dbTooth.value
                            viewmodelDbToothValue = viewmodelDbTooth.getValue();
                        }
                    // isDbToothOnDatabase is computed only for a non-null position (0x400,
                    // 0x100000 or 0x8000000), and its negation only under the latter two bits.
                    if ((dirtyFlags & 0x8100400L) != 0) {

                            // read com.norleria.ui.ExtensionsKt.isDbToothOnDatabase(viewmodel.dbTooth.value)
                            viewmodelDbToothOnDatabase = com.norleria.ui.ExtensionsKt.isDbToothOnDatabase(viewmodelDbToothValue);
                        if ((dirtyFlags & 0x8100000L) != 0) {

                                // read !(isDbToothOnDatabase)
                                viewmodelDbToothNotOnDatabase = !viewmodelDbToothOnDatabase;
                        }
                    }
                    // 0x40000 is set only by the non-null dbTooth branch, so getAddedAt runs only
                    // for a tooth value that exists.
                    if ((dirtyFlags & 0x40000L) != 0) {

                            // read com.norleria.ui.ExtensionsKt.getAddedAt(viewmodel.dbTooth.value)
                            viewmodelDbToothAddedAt = com.norleria.ui.ExtensionsKt.getAddedAt(viewmodelDbToothValue);
                    }
                    // Notes are read only when dbTooth holds a value; otherwise
                    // viewmodelDbToothNotes stays null.
                    if ((dirtyFlags & 0x400000000L) != 0) {

                        if (viewmodelDbToothValue != null) {
                            // read viewmodel.dbTooth.value.notes
                            viewmodelDbToothNotes = viewmodelDbToothValue.getNotes();
                        }
                    }
                }

                // 0x4000 is set only for a non-null position when 0x71 is dirty. fieldArch is read
                // again because a position-only change skips the 0x70 block, yet the age
                // information depends on both arch and position.
                if ((dirtyFlags & 0x4000L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.fieldArch
                            viewmodelFieldArch = viewmodel.getFieldArch();
                        }
                        updateLiveDataRegistration(4, viewmodelFieldArch);

                        if (viewmodelFieldArch != null) {
                            // read viewmodel.fieldArch.value
                            viewmodelFieldArchValue = viewmodelFieldArch.getValue();
                        }


                        // read com.norleria.ui.ExtensionsKt.getAgeInformation(viewmodel.fieldArch.value, viewmodel.fieldPosition.value, getRoot().getContext())
                        viewmodelAgeInformation = com.norleria.ui.ExtensionsKt.getAgeInformation(viewmodelFieldArchValue, viewmodelFieldPositionValue, getRoot().getContext());
                }

                // The locals are overwritten with their position-guarded forms. Examples: position
                // set and tooth on database gives info texts VISIBLE, add button GONE, subtitle
                // GONE. Position set and not on database gives info GONE, add button VISIBLE,
                // subtitle VISIBLE. Position null gives info and add button GONE and subtitle
                // VISIBLE.
                if ((dirtyFlags & 0x69L) != 0) {

                        // read viewmodelFieldPositionNotNull ? isDbToothOnDatabase : false
                        viewmodelDbToothOnDatabase = ((viewmodelFieldPositionNotNull) ? (viewmodelDbToothOnDatabase) : (false));
                        // read viewmodelFieldPositionNotNull ? !isDbToothOnDatabase : false
                        addButtonVisible = ((viewmodelFieldPositionNotNull) ? (viewmodelDbToothNotOnDatabase) : (false));
                        // read viewmodelFieldPositionNull ? true : !isDbToothOnDatabase
                        viewmodelDbToothNotOnDatabase = ((viewmodelFieldPositionNull) ? (true) : (viewmodelDbToothNotOnDatabase));
                    // These three bit pairs record the branches taken; the visibility assignments
                    // below read the booleans directly.
                    if((dirtyFlags & 0x69L) != 0) {
                        if(viewmodelDbToothOnDatabase) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    if((dirtyFlags & 0x69L) != 0) {
                        if(addButtonVisible) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if((dirtyFlags & 0x69L) != 0) {
                        if(viewmodelDbToothNotOnDatabase) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        dbToothInfoVisibility = ((viewmodelDbToothOnDatabase) ? (View.VISIBLE) : (View.GONE));
                        addButtonVisibility = ((addButtonVisible) ? (View.VISIBLE) : (View.GONE));
                        subtitleVisibility = ((viewmodelDbToothNotOnDatabase) ? (View.VISIBLE) : (View.GONE));
                }
            // With no position selected, the subtitle shows the placeholder string instead of age
            // information. When 0x71 is clean, the local is cleared, but the subtitle is then not
            // written either.
            if ((dirtyFlags & 0x71L) != 0) {
                if(!(viewmodelFieldPositionNotNull)) {
                        viewmodelAgeInformation = mboundView6.getResources().getString(R.string.Instrument_Teeth_SubtitlePlaceholder);
                }
            }
            else {
                    viewmodelAgeInformation = null;
            }
            // Both texts become null when dbTooth holds no value, which clears the two info views.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read (viewmodelDbToothNotNull) ? (addedAt) : (null)
                    addedAtText = ((viewmodelDbToothNotNull) ? (viewmodelDbToothAddedAt) : (null));
                    // read (viewmodelDbToothNotNull) ? (notes) : (null)
                    notesText = ((viewmodelDbToothNotNull) ? (viewmodelDbToothNotes) : (null));
            }
            // The title shows the tooth name for a selected position and the placeholder string
            // otherwise.
            if((dirtyFlags & 0x61L) != 0) {
                if(viewmodelFieldPositionNotNull) {
                        titleText = viewmodelToothName;
                }
                else {
                        titleText = mboundView5.getResources().getString(R.string.Instrument_Teeth_TitlePlaceholder);
                }
            }
        // Views are written only after all values are computed. Each write is guarded by the same
        // mask used to compute its value, so a view is touched only when one of its sources
        // changed.
        if ((dirtyFlags & 0x69L) != 0) {

            this.addButton.setVisibility(addButtonVisibility);
            this.mboundView6.setVisibility(subtitleVisibility);
            this.mboundView7.setVisibility(dbToothInfoVisibility);
            this.mboundView8.setVisibility(dbToothInfoVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The arch receives the fieldArch ordinal, and both buttons receive the colours chosen
            // above in the same pass, so the highlighted button and the drawn arch stay in step.
            com.norleria.ibidentalarch.IBIDentalArch.BindingAdapters.setArch(this.dentalarch, viewmodelFieldArchOrdinal);
            com.norleria.ibibutton.IBIButton.BindingAdapters.setNormalColor(this.lowerArchButton, lowerArchButtonNormalColor);
            com.norleria.ibibutton.IBIButton.BindingAdapters.setNormalTextColor(this.lowerArchButton, lowerArchButtonTextColor);
            com.norleria.ibibutton.IBIButton.BindingAdapters.setNormalColor(this.upperArchButton, upperArchButtonNormalColor);
            com.norleria.ibibutton.IBIButton.BindingAdapters.setNormalTextColor(this.upperArchButton, upperArchButtonTextColor);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The selected tooth and the title share mask 0x61 and always update together.
            com.norleria.ibidentalarch.IBIDentalArch.BindingAdapters.setSelectedTooth(this.dentalarch, viewmodelSelectedTooth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, titleText);
        }
        // The listener is attached only on a full invalidate (0x40), normally once after
        // construction. It reads mViewmodel when called, so it need not be replaced when the
        // viewmodel changes.
        if ((dirtyFlags & 0x40L) != 0) {

            com.norleria.ibidentalarch.IBIDentalArch.BindingAdapters.setSelectedToothListener(this.dentalarch, dentalarchselectedToothAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Receives 0 when activeTeethFlags is missing or null, as unboxed above.
            com.norleria.ibidentalarch.IBIDentalArch.BindingAdapters.setTeeth(this.dentalarch, viewmodelActiveTeethFlagsValue);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelAgeInformation);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, addedAtText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, notesText);
        }
        // Runs the bottom sheet's pending bindings in the same pass, after this binding's own
        // views are updated.
        executeBindingsOn(incBottomsheet);
    }
}
