/*
 * Keeps the diaper-logging screen in step with a NappyViewModel. It holds the views found in the
 * inflated layout, watches three LiveData values of the view model, and rewrites text, text
 * colours, backgrounds and icons when they change. Setters and change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits under the lock,
 * recomputes just the expressions they cover, writes the results to the views and flushes the
 * included bottom-sheet binding. The constructor must end with invalidateAll so that the first
 * pass computes every expression.
 */
package com.norleria.ui.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.norleria.ui.BR;
import com.norleria.ui.R;

/**
 * Concrete binding for the nappy activity layout. Every view value derived from the view model
 * passes through executeBindings. Every other method here either marks work as dirty or forwards
 * to the included incBottomsheet binding, so the two stay in step.
 */
public class ActivityNappyBindingImpl extends ActivityNappyBinding  {

    /**
     * Describes the one include in the layout. Under the root at slot 0, the
     * bottomsheet_nappy_layout include takes slot 13 of the 17-slot bindings array, so mapBindings
     * puts a BottomsheetNappyLayoutBinding there rather than a plain View.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to their slots in the bindings array, so
     * mapBindings can still hand them to the constructor. For example, toolbar_container lands at
     * slot 16 and add_button at slot 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 17 matches the slot count passed to mapBindings in the public constructor,
        // since both describe the same array of slots 0 to 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"bottomsheet_nappy_layout"},
            new int[] {13},
            new int[] {com.norleria.ui.R.layout.bottomsheet_nappy_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norleria.ui.R.id.i_ads, 12);
        sViewsWithIds.put(com.norleria.ui.R.id.selection_layout, 14);
        sViewsWithIds.put(com.norleria.ui.R.id.add_button, 15);
        sViewsWithIds.put(com.norleria.ui.R.id.toolbar_container, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Text views driven by executeBindings. mboundView2 and mboundView3 receive text. mboundView5,
     * 7, 9 and 11 receive a text colour that follows the selected diaper type: Clean, Pee, Poo and
     * Mixed respectively.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Walks the root view once through mapBindings, which fills an Object array of 17 slots with
     * views and the included binding, then hands that array to the private constructor.
     */
    public ActivityNappyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slots filled by mapBindings and assigns each one to its typed field. The casts
     * follow the slot numbers set up in sIncludes and sViewsWithIds.
     */
    private ActivityNappyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the number of observed local fields, matching slots 0 to 3 used by
        // onFieldChange and updateLiveDataRegistration. Slot 12 is wrapped with
        // LayoutDarkAdvertiseBinding.bind only when a view is present, so that field is null when
        // the layout has no i_ads view. Every other slot is cast directly.
        super(bindingComponent, root, 4
            , (com.norleria.ibibutton.IBIButton) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , bindings[12] != null ? com.norleria.ui.databinding.LayoutDarkAdvertiseBinding.bind((View) bindings[12]) : null
            , (com.norleria.ui.databinding.BottomsheetNappyLayoutBinding) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            );
        // Clears the tag that mapBindings used to locate this view. The same is done below for
        // every view taken from a tagged slot.
        this.cleanImageview.setTag(null);
        // Makes incBottomsheet a child of this binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.incBottomsheet);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mixedImageview.setTag(null);
        this.peepeeImageview.setTag(null);
        this.poopImageview.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // Must come last. It sets the invalidate-all bit so the first executeBindings computes
        // every expression, and it needs incBottomsheet already assigned because it invalidates
        // that binding too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them. Bit 0x20 alone is enough, because every
        // mask tested in executeBindings (0x31, 0x34, 0x38 and 0x3d) includes it.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Cascades to the included layout so its own expressions are also recomputed, then
        // schedules a rebind.
        incBottomsheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first under the lock, then the included binding. A
        // pending change in either counts, and false is returned only when both are clean.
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
     * Only BR.viewmodel is accepted. Any other id leaves the binding untouched and returns false,
     * so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.baby.NappyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.NappyViewModel Viewmodel) {
        // Stores the new view model and sets bit 0x10, which every mask in executeBindings
        // includes. The next pass then re-reads lastNappy, fieldNappyType and todayCount from it
        // and moves the LiveData observers to the new instances. A null view model gives the
        // no-events text, an empty count and all four types deselected.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Updated under the same lock that executeBindings uses to take and clear the flags,
            // so a change arriving during a pass is not lost.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding's LiveData is observed against the same
        // lifecycle as this binding's.
        this.incBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed slot to the handler that sets its dirty bit. Slot 0 is
        // lastNappy, 1 the included binding, 2 fieldNappyType and 3 todayCount, matching the ids
        // given to updateLiveDataRegistration. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLastNappy((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.Diaper>) object, fieldId);
            case 1 :
                return onChangeIncBottomsheet((com.norleria.ui.databinding.BottomsheetNappyLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelFieldNappyType((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.DiaperType>) object, fieldId);
            case 3 :
                return onChangeViewmodelTodayCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLastNappy(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.Diaper> ViewmodelLastNappy, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Any narrower field id is ignored and
        // returns false, so no rebind follows. The three handlers below follow the same rule with
        // bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncBottomsheet(com.norleria.ui.databinding.BottomsheetNappyLayoutBinding IncBottomsheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks tested in executeBindings. The included
                    // binding's content is refreshed instead by executeBindingsOn at the end of
                    // every pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldNappyType(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.DiaperType> ViewmodelFieldNappyType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTodayCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelTodayCount, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears the field in one locked step, so bits set by
        // another thread during this pass stay in mDirtyFlags and cause another pass. From here on
        // only the local copy is used. It gains branch bits from 0x40 upward that never go back
        // into the field.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each result starts as null or 0. It is filled only in the block whose mask guards it and
        // read only under that same mask, so a default never reaches a view.
        Drawable viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawableCleanImageviewAndroidDrawableShapeElementActiveNappyCleanImageviewAndroidDrawableShapeElementNormal = null;
        Drawable viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawableCleanImageviewAndroidDrawableIcNappyCleanOnCleanImageviewAndroidDrawableIcNappyCleanOff = null;
        Drawable viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawableMixedImageviewAndroidDrawableIcNappyMixedOnMixedImageviewAndroidDrawableIcNappyMixedOff = null;
        java.lang.String viewmodelLastNappyToday = null;
        int viewmodelFieldNappyTypeRootContextGetColorCommonColorRedMboundView5ContextGetColorCommonColorGreen = 0;
        Drawable viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawableMixedImageviewAndroidDrawableShapeElementActiveNappyMixedImageviewAndroidDrawableShapeElementNormal = null;
        com.norleria.imamma.tools.models.business.Diaper viewmodelLastNappyValue = null;
        Drawable viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawablePoopImageviewAndroidDrawableIcNappyPoopOnPoopImageviewAndroidDrawableIcNappyPoopOff = null;
        Drawable viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawablePeepeeImageviewAndroidDrawableIcNappyPeepeeOnPeepeeImageviewAndroidDrawableIcNappyPeepeeOff = null;
        int viewmodelLastNappyNull = 0;
        java.lang.String viewmodelTodayCountToString = null;
        Drawable viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawablePoopImageviewAndroidDrawableShapeElementActiveNappyPoopImageviewAndroidDrawableShapeElementNormal = null;
        int viewmodelFieldNappyTypeRootContextGetColorCommonColorRedMboundView11ContextGetColorCommonColorGreen = 0;
        int viewmodelFieldNappyTypeRootContextGetColorCommonColorRedMboundView7ContextGetColorCommonColorGreen = 0;
        int viewmodelFieldNappyTypeRootContextGetColorCommonColorRedMboundView9ContextGetColorCommonColorGreen = 0;
        Drawable viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawablePeepeeImageviewAndroidDrawableShapeElementActiveNappyPoopImageviewAndroidDrawableShapeElementNormal = null;
        java.lang.String viewmodelLastNappyNullViewmodelLastNappyTodayBooleanViewmodelLastNappyNullViewmodelLastNappyTodayMboundView2ResourcesGetStringIdInstrumentNappyNoEventsTodayViewmodelLastNappyToday = null;

        // 0x3d covers every source an expression depends on: lastNappy, fieldNappyType,
        // todayCount, the view model and invalidate-all. It leaves out 0x2, so a change inside the
        // included binding alone skips all of this work.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Runs when lastNappy, the view model or invalidate-all is dirty. For example, after
            // setViewmodel the flags hold 0x10, and 0x10 & 0x31 is non-zero, so this block runs
            // even though lastNappy itself did not signal.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewmodel.lastNappy
                    androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.Diaper> viewmodelLastNappy = null;
                    // read viewmodel != null
                    boolean viewmodelJavaLangObjectNullableViewmodel = false;
                    // read viewmodel
                    com.norleria.business.logic.tools.baby.NappyViewModel viewmodel = mViewmodel;
                    // read viewmodel.lastNappy.getValue() != null
                    boolean viewmodelLastNappyGetValueJavaLangObjectNull = false;



                    // With no view model the LiveData stays null, and passing null to
                    // updateLiveDataRegistration below drops any observer on the previous
                    // lastNappy.
                    viewmodelJavaLangObjectNullableViewmodel = (viewmodel) != (null);
                    if (viewmodelJavaLangObjectNullableViewmodel) {




                        viewmodelLastNappy = viewmodel.getLastNappy();
                    }
                    // Registers this binding as observer of lastNappy under slot 0, once a
                    // lifecycle owner has been set, so a new value reaches onFieldChange and sets
                    // bit 0x1.
                    updateLiveDataRegistration(0, viewmodelLastNappy);


                    if ((viewmodelLastNappy) != (null)) {

                        viewmodelLastNappyValue = viewmodelLastNappy.getValue();


                        viewmodelLastNappyGetValueJavaLangObjectNull = (viewmodelLastNappyValue) != (null);
                    }

                    // Records which branch the null test took: 0x20000 when a Diaper is present,
                    // 0x10000 when it is not. The getTodayString call further down runs only for a
                    // non-null value.
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewmodelLastNappyGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read viewmodel.lastNappy.getValue() != null ? 0x01 : 0x00
                    viewmodelLastNappyNull = ((viewmodelLastNappyGetValueJavaLangObjectNull) ? (0x01) : (0x00));
            }
            // Runs when fieldNappyType, the view model or invalidate-all is dirty. It resolves the
            // selected DiaperType and derives three values per type: a text colour, a background
            // and an icon.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewmodel.fieldNappyType
                    androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.DiaperType> viewmodelFieldNappyType = null;
                    // read viewmodel
                    com.norleria.business.logic.tools.baby.NappyViewModel viewmodel = mViewmodel;
                    // read viewmodel.fieldNappyType.getValue()
                    com.norleria.imamma.tools.models.business.enums.DiaperType viewmodelFieldNappyTypeGetValue = null;
                    // read viewmodel != null
                    boolean viewmodelJavaLangObjectNullableViewmodel = false;
                    // read DiaperType.Mixed
                    com.norleria.imamma.tools.models.business.enums.DiaperType diaperTypeMixed = com.norleria.imamma.tools.models.business.enums.DiaperType.Mixed;
                    // read viewmodel.fieldNappyType != null
                    boolean viewmodelJavaLangObjectNullableViewmodelFieldNappyType = false;
                    // read viewmodel.fieldNappyType.getValue() == DiaperType.Mixed
                    boolean viewmodelFieldNappyTypeGetValueDiaperTypeMixed = false;
                    // read DiaperType.Poo
                    com.norleria.imamma.tools.models.business.enums.DiaperType diaperTypePoo = com.norleria.imamma.tools.models.business.enums.DiaperType.Poo;
                    // read viewmodel.fieldNappyType.getValue() == DiaperType.Poo
                    boolean viewmodelFieldNappyTypeGetValueDiaperTypePoo = false;
                    // read DiaperType.Clean
                    com.norleria.imamma.tools.models.business.enums.DiaperType diaperTypeClean = com.norleria.imamma.tools.models.business.enums.DiaperType.Clean;
                    // read viewmodel.fieldNappyType.getValue() == DiaperType.Clean
                    boolean viewmodelFieldNappyTypeGetValueDiaperTypeClean = false;
                    // read DiaperType.Pee
                    com.norleria.imamma.tools.models.business.enums.DiaperType diaperTypePee = com.norleria.imamma.tools.models.business.enums.DiaperType.Pee;
                    // read viewmodel.fieldNappyType.getValue() == DiaperType.Pee
                    boolean viewmodelFieldNappyTypeGetValueDiaperTypePee = false;


                    viewmodelJavaLangObjectNullableViewmodel = (viewmodel) != (null);
                    if (viewmodelJavaLangObjectNullableViewmodel) {
                        // read viewmodel.fieldNappyType
                        viewmodelFieldNappyType = viewmodel.getFieldNappyType();
                    }
                    // Slot 2 watches fieldNappyType. Selecting a different type marks bit 0x4,
                    // which reruns only this block and the view updates under 0x34.
                    updateLiveDataRegistration(2, viewmodelFieldNappyType);


                    viewmodelJavaLangObjectNullableViewmodelFieldNappyType = (viewmodelFieldNappyType) != (null);
                    if (viewmodelJavaLangObjectNullableViewmodelFieldNappyType) {
                        viewmodelFieldNappyTypeGetValue = viewmodelFieldNappyType.getValue();
                    }


                    // Compares enum identity. A null value or a null LiveData makes all four tests
                    // false, so every type is shown deselected. At most one test can be true, so
                    // at most one type is highlighted.
                    viewmodelFieldNappyTypeGetValueDiaperTypeMixed = viewmodelFieldNappyTypeGetValue == diaperTypeMixed;

                    viewmodelFieldNappyTypeGetValueDiaperTypePoo = viewmodelFieldNappyTypeGetValue == diaperTypePoo;

                    viewmodelFieldNappyTypeGetValueDiaperTypeClean = viewmodelFieldNappyTypeGetValue == diaperTypeClean;

                    viewmodelFieldNappyTypeGetValueDiaperTypePee = viewmodelFieldNappyTypeGetValue == diaperTypePee;
                    // Sets branch bits for each of the four tests. For example, with Poo selected
                    // the Poo test sets 0x200, 0x8000 and 0x800000, while the Mixed, Clean and Pee
                    // tests each set their false-side bits.
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewmodelFieldNappyTypeGetValueDiaperTypeMixed) {
                                dirtyFlags |= 0x80L|0x80000L|0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x40L|0x40000L|0x4000000L;
                        }
                    }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewmodelFieldNappyTypeGetValueDiaperTypePoo) {
                                dirtyFlags |= 0x200L|0x8000L|0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x100L|0x4000L|0x400000L;
                        }
                    }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewmodelFieldNappyTypeGetValueDiaperTypeClean) {
                                dirtyFlags |= 0x200000L|0x2000000L|0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L|0x1000000L|0x10000000L;
                        }
                    }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewmodelFieldNappyTypeGetValueDiaperTypePee) {
                                dirtyFlags |= 0x800L|0x2000L|0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x400L|0x1000L|0x40000000L;
                        }
                    }


                    // read (viewmodel.fieldNappyType.getValue() == DiaperType.Mixed) ? @color/defaultTextColor : @color/Instrument_Deselected
                    viewmodelFieldNappyTypeRootContextGetColorCommonColorRedMboundView11ContextGetColorCommonColorGreen = ((viewmodelFieldNappyTypeGetValueDiaperTypeMixed) ? (getColorFromResource(mboundView11, R.color.defaultTextColor)) : (getColorFromResource(mboundView11, R.color.Instrument_Deselected)));
                    // read (viewmodel.fieldNappyType.getValue() == DiaperType.Mixed) ? @drawable/shape_element_active_nappy : @drawable/shape_element_normal
                    viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawableMixedImageviewAndroidDrawableShapeElementActiveNappyMixedImageviewAndroidDrawableShapeElementNormal = ((viewmodelFieldNappyTypeGetValueDiaperTypeMixed) ? (AppCompatResources.getDrawable(mixedImageview.getContext(), R.drawable.shape_element_active_nappy)) : (AppCompatResources.getDrawable(mixedImageview.getContext(), R.drawable.shape_element_normal)));
                    // read (viewmodel.fieldNappyType.getValue() == DiaperType.Mixed) ? @drawable/ic_nappy_mixed_on : @drawable/ic_nappy_mixed_off
                    viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawableMixedImageviewAndroidDrawableIcNappyMixedOnMixedImageviewAndroidDrawableIcNappyMixedOff = ((viewmodelFieldNappyTypeGetValueDiaperTypeMixed) ? (AppCompatResources.getDrawable(mixedImageview.getContext(), R.drawable.ic_nappy_mixed_on)) : (AppCompatResources.getDrawable(mixedImageview.getContext(), R.drawable.ic_nappy_mixed_off)));
                    // read (viewmodel.fieldNappyType.getValue() == DiaperType.Poo) ? @color/defaultTextColor : @color/Instrument_Deselected
                    viewmodelFieldNappyTypeRootContextGetColorCommonColorRedMboundView9ContextGetColorCommonColorGreen = ((viewmodelFieldNappyTypeGetValueDiaperTypePoo) ? (getColorFromResource(mboundView9, R.color.defaultTextColor)) : (getColorFromResource(mboundView9, R.color.Instrument_Deselected)));
                    // read (viewmodel.fieldNappyType.getValue() == DiaperType.Poo) ? @drawable/shape_element_active_nappy : @drawable/shape_element_normal
                    viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawablePoopImageviewAndroidDrawableShapeElementActiveNappyPoopImageviewAndroidDrawableShapeElementNormal = ((viewmodelFieldNappyTypeGetValueDiaperTypePoo) ? (AppCompatResources.getDrawable(poopImageview.getContext(), R.drawable.shape_element_active_nappy)) : (AppCompatResources.getDrawable(poopImageview.getContext(), R.drawable.shape_element_normal)));
                    // read (viewmodel.fieldNappyType.getValue() == DiaperType.Poo) ? @drawable/ic_nappy_poop_on : @drawable/ic_nappy_poop_off
                    viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawablePoopImageviewAndroidDrawableIcNappyPoopOnPoopImageviewAndroidDrawableIcNappyPoopOff = ((viewmodelFieldNappyTypeGetValueDiaperTypePoo) ? (AppCompatResources.getDrawable(poopImageview.getContext(), R.drawable.ic_nappy_poop_on)) : (AppCompatResources.getDrawable(poopImageview.getContext(), R.drawable.ic_nappy_poop_off)));
                    // read (viewmodel.fieldNappyType.getValue() == DiaperType.Clean) ? @color/defaultTextColor : @color/Instrument_Deselected
                    viewmodelFieldNappyTypeRootContextGetColorCommonColorRedMboundView5ContextGetColorCommonColorGreen = ((viewmodelFieldNappyTypeGetValueDiaperTypeClean) ? (getColorFromResource(mboundView5, R.color.defaultTextColor)) : (getColorFromResource(mboundView5, R.color.Instrument_Deselected)));
                    // read (viewmodel.fieldNappyType.getValue() == DiaperType.Clean) ? @drawable/shape_element_active_nappy : @drawable/shape_element_normal
                    viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawableCleanImageviewAndroidDrawableShapeElementActiveNappyCleanImageviewAndroidDrawableShapeElementNormal = ((viewmodelFieldNappyTypeGetValueDiaperTypeClean) ? (AppCompatResources.getDrawable(cleanImageview.getContext(), R.drawable.shape_element_active_nappy)) : (AppCompatResources.getDrawable(cleanImageview.getContext(), R.drawable.shape_element_normal)));
                    // read (viewmodel.fieldNappyType.getValue() == DiaperType.Clean) ? @drawable/ic_nappy_clean_on : @drawable/ic_nappy_clean_off
                    viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawableCleanImageviewAndroidDrawableIcNappyCleanOnCleanImageviewAndroidDrawableIcNappyCleanOff = ((viewmodelFieldNappyTypeGetValueDiaperTypeClean) ? (AppCompatResources.getDrawable(cleanImageview.getContext(), R.drawable.ic_nappy_clean_on)) : (AppCompatResources.getDrawable(cleanImageview.getContext(), R.drawable.ic_nappy_clean_off)));
                    // read (viewmodel.fieldNappyType.getValue() == DiaperType.Pee) ? @color/defaultTextColor : @color/Instrument_Deselected
                    viewmodelFieldNappyTypeRootContextGetColorCommonColorRedMboundView7ContextGetColorCommonColorGreen = ((viewmodelFieldNappyTypeGetValueDiaperTypePee) ? (getColorFromResource(mboundView7, R.color.defaultTextColor)) : (getColorFromResource(mboundView7, R.color.Instrument_Deselected)));
                    // read (viewmodel.fieldNappyType.getValue() == DiaperType.Pee) ? @drawable/shape_element_active_nappy : @drawable/shape_element_normal
                    viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawablePeepeeImageviewAndroidDrawableShapeElementActiveNappyPoopImageviewAndroidDrawableShapeElementNormal = ((viewmodelFieldNappyTypeGetValueDiaperTypePee) ? (AppCompatResources.getDrawable(peepeeImageview.getContext(), R.drawable.shape_element_active_nappy)) : (AppCompatResources.getDrawable(peepeeImageview.getContext(), R.drawable.shape_element_normal)));
                    // read (viewmodel.fieldNappyType.getValue() == DiaperType.Pee) ? @drawable/ic_nappy_peepee_on : @drawable/ic_nappy_peepee_off
                    viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawablePeepeeImageviewAndroidDrawableIcNappyPeepeeOnPeepeeImageviewAndroidDrawableIcNappyPeepeeOff = ((viewmodelFieldNappyTypeGetValueDiaperTypePee) ? (AppCompatResources.getDrawable(peepeeImageview.getContext(), R.drawable.ic_nappy_peepee_on)) : (AppCompatResources.getDrawable(peepeeImageview.getContext(), R.drawable.ic_nappy_peepee_off)));
            }
            // Runs when todayCount, the view model or invalidate-all is dirty, and turns the
            // Integer count into text for mboundView3.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewmodel.todayCount
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelTodayCount = null;
                    // read viewmodel.todayCount.getValue().toString()
                    java.lang.String viewmodelTodayCountGetValueToString = null;
                    // read viewmodel
                    com.norleria.business.logic.tools.baby.NappyViewModel viewmodel = mViewmodel;
                    // read viewmodel.todayCount.getValue()
                    java.lang.Integer viewmodelTodayCountGetValue = null;
                    // read viewmodel != null
                    boolean viewmodelJavaLangObjectNullableViewmodel = false;
                    // read viewmodel.todayCount.getValue() != null
                    boolean viewmodelTodayCountGetValueJavaLangObjectNull = false;



                    viewmodelJavaLangObjectNullableViewmodel = (viewmodel) != (null);
                    if (viewmodelJavaLangObjectNullableViewmodel) {




                        viewmodelTodayCount = viewmodel.getTodayCount();
                    }
                    // Slot 3 watches todayCount. With no view model, null is passed here and the
                    // old observer is dropped.
                    updateLiveDataRegistration(3, viewmodelTodayCount);


                    if ((viewmodelTodayCount) != (null)) {

                        viewmodelTodayCountGetValue = viewmodelTodayCount.getValue();


                        viewmodelTodayCountGetValueJavaLangObjectNull = (viewmodelTodayCountGetValue) != (null);
                        if (viewmodelTodayCountGetValueJavaLangObjectNull) {




                            viewmodelTodayCountGetValueToString = viewmodelTodayCountGetValue.toString();
                        }
                    }
                    // When the LiveData or its value is null, the text stays null. A count of 3
                    // becomes the string "3".
                    if (viewmodelTodayCountGetValueJavaLangObjectNull) {
                        viewmodelTodayCountToString = (viewmodelTodayCountGetValueToString);
                    }
            }
        }
        // The lastNappy block sets this bit only when the Diaper value was non-null. So
        // getTodayString always receives a non-null Diaper, together with the root view's context.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read viewmodel.lastNappy.today
            viewmodelLastNappyToday = com.norleria.business.ExtensionsKt.getTodayString(viewmodelLastNappyValue, getRoot().getContext());
        }
        // Chooses the label for mboundView2: the day string of the last diaper when one exists,
        // otherwise the Instrument_Nappy_NoEventsToday string resource.
        if ((dirtyFlags & 0x31L) != 0) {
            // read viewmodel.lastNappy.getValue() != null ? viewmodel.lastNappy.today : @string/Instrument_Nappy_NoEventsToday
            viewmodelLastNappyNullViewmodelLastNappyTodayBooleanViewmodelLastNappyNullViewmodelLastNappyTodayMboundView2ResourcesGetStringIdInstrumentNappyNoEventsTodayViewmodelLastNappyToday = ((viewmodelLastNappyNull != 0) ? (viewmodelLastNappyToday) : (mboundView2.getResources().getString(R.string.Instrument_Nappy_NoEventsToday)));
        }
        // Applies the twelve derived values together. Each image view gets a background (active or
        // normal shape) and an icon (on or off), and each label gets its colour, so one type
        // change updates all four groups at once.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cleanImageview, viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawableCleanImageviewAndroidDrawableShapeElementActiveNappyCleanImageviewAndroidDrawableShapeElementNormal);

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cleanImageview, viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawableCleanImageviewAndroidDrawableIcNappyCleanOnCleanImageviewAndroidDrawableIcNappyCleanOff);

            this.mboundView11.setTextColor(viewmodelFieldNappyTypeRootContextGetColorCommonColorRedMboundView11ContextGetColorCommonColorGreen);

            this.mboundView5.setTextColor(viewmodelFieldNappyTypeRootContextGetColorCommonColorRedMboundView5ContextGetColorCommonColorGreen);

            this.mboundView7.setTextColor(viewmodelFieldNappyTypeRootContextGetColorCommonColorRedMboundView7ContextGetColorCommonColorGreen);

            this.mboundView9.setTextColor(viewmodelFieldNappyTypeRootContextGetColorCommonColorRedMboundView9ContextGetColorCommonColorGreen);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mixedImageview, viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawableMixedImageviewAndroidDrawableShapeElementActiveNappyMixedImageviewAndroidDrawableShapeElementNormal);

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mixedImageview, viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawableMixedImageviewAndroidDrawableIcNappyMixedOnMixedImageviewAndroidDrawableIcNappyMixedOff);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.peepeeImageview, viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawablePeepeeImageviewAndroidDrawableShapeElementActiveNappyPoopImageviewAndroidDrawableShapeElementNormal);

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.peepeeImageview, viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawablePeepeeImageviewAndroidDrawableIcNappyPeepeeOnPeepeeImageviewAndroidDrawableIcNappyPeepeeOff);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.poopImageview, viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawablePoopImageviewAndroidDrawableShapeElementActiveNappyPoopImageviewAndroidDrawableShapeElementNormal);

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.poopImageview, viewmodelFieldNappyTypeViewAndroidxAppCompatViewUtilsResolveObjectDrawablePoopImageviewAndroidDrawableIcNappyPoopOnPoopImageviewAndroidDrawableIcNappyPoopOff);
        }
        // Written only when its inputs may have changed, so an unrelated change such as a type
        // selection leaves this label as it is.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelLastNappyNullViewmodelLastNappyTodayBooleanViewmodelLastNappyNullViewmodelLastNappyTodayMboundView2ResourcesGetStringIdInstrumentNappyNoEventsTodayViewmodelLastNappyToday);
        }
        // The count text is likewise rewritten only when todayCount, the view model or
        // invalidate-all was dirty.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelTodayCountToString);
        }
        // Runs unconditionally, so the included bottom sheet flushes its pending changes in the
        // same pass, including changes that only set bit 0x2 here.
        executeBindingsOn(incBottomsheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.lastNappy
        flag 1 (0x2L): incBottomsheet
        flag 2 (0x4L): viewmodel.fieldNappyType
        flag 3 (0x8L): viewmodel.todayCount
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): invalidate all
        higher flags: which side of each conditional expression was taken
    flag mapping end*/
}
