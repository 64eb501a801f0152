/*
 * Binds the bath screen's views to a BathViewModel by watching three LiveData values (the selected
 * bath type, the last bath and today's count) and turning them into icons, backgrounds, text
 * colours and texts. Changes are recorded as bits in mDirtyFlags by setViewmodel, invalidateAll or
 * a LiveData callback arriving through onFieldChange. executeBindings later snapshots those bits
 * and recomputes only the view groups whose bits are set. The included bottom-sheet binding
 * receives every invalidation, lifecycle owner and binding pass, so both refresh together. All
 * flag reads and writes are synchronized on this instance, so a change recorded during a pass is
 * never lost.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.norleria.ui.BR;
import com.norleria.ui.R;

public class ActivityBathBindingImpl extends ActivityBathBinding {

    /**
     * The single include with its own binding: the root at slot 0 contains
     * bottomsheet_bath_layout, whose binding is stored in slot 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the size of the view array that mapBindings fills; every slot index used below
        // must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"bottomsheet_bath_layout"},
            new int[] {11},
            new int[] {R.layout.bottomsheet_bath_layout});
        // Views located by id rather than by binding tag: slot 10 the ad include, 12 the selection
        // layout, 13 the add button, 14 the toolbar container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i_ads, 10);
        sViewsWithIds.put(R.id.selection_layout, 12);
        sViewsWithIds.put(R.id.add_button, 13);
        sViewsWithIds.put(R.id.toolbar_container, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Views without ids that the layout's expressions write to: mboundView2 gets the last-bath
     * text, mboundView3 today's count, and mboundView5, 7 and 9 the label colours for the bath,
     * massage and mixed choices.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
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
     * mapBindings walks the inflated tree once and fills the 15-slot array using sIncludes and
     * sViewsWithIds; the private constructor takes every view from that array.
     */
    public ActivityBathBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBathBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields, matching localFieldId 0 to 3 in onFieldChange;
        // slot 10 is wrapped in its own binding only when that view exists, otherwise null is
        // passed.
        super(bindingComponent, root, 4
            , (com.norleria.ibibutton.IBIButton) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (bindings[10] != null) ? com.norleria.ui.databinding.LayoutDarkAdvertiseBinding.bind((android.view.View) bindings[10]) : null
            , (com.norleria.ui.databinding.BottomsheetBathLayoutBinding) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[14]
            );
        // Each mapped view's tag is cleared once its slot is filled, while setRootTag gives the
        // root a tag from which this binding can be found again.
        this.bathImageview.setTag(null);
        // Registers the bottom sheet as a contained child, so its rebind requests go through this
        // binding instead of being scheduled separately.
        setContainedBinding(this.incBottomsheet);
        this.massageImageview.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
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
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even before any view model
        // is set.
        invalidateAll();
    }

    /**
     * Bit 0x20 alone forces a full refresh because every group mask in executeBindings contains
     * it; assigning it also replaces the all-ones starting value of mDirtyFlags and drops any
     * older bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The bottom sheet is invalidated too, so a full refresh redraws both layouts.
        incBottomsheet.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or the included bottom sheet has its
     * own, so a caller waiting for settled views waits for both.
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
     * Sets a variable by its BR id; only BR.viewmodel exists in this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.baby.BathViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable; a non-BathViewModel object for viewmodel fails at the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.BathViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is in all three group masks, so a new view model, null included, recomputes
            // every view group.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding learn about the new view model before the rebind is requested.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner, which its own LiveData observers need
        // in order to receive updates.
        incBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from an observed source by its local id (0 type, 1 bottom sheet, 2 last
     * bath, 3 today count); returning true means the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFieldType((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BathType>) object, fieldId);
            case 1 :
                return onChangeIncBottomsheet((com.norleria.ui.databinding.BottomsheetBathLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelLastBath((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.Bath>) object, fieldId);
            case 3 :
                return onChangeViewmodelTodayCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // Unknown local ids report no change.
        return false;
    }
    private boolean onChangeViewmodelFieldType(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BathType> ViewmodelFieldType, int fieldId) {
        // Only a whole-object change (BR._all) marks the type bit 0x1; any other property id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncBottomsheet(com.norleria.ui.databinding.BottomsheetBathLayoutBinding IncBottomsheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks in executeBindings, so a bottom sheet change
                    // only leads to a pass that ends in executeBindingsOn(incBottomsheet).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLastBath(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.Bath> ViewmodelLastBath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 feeds the last-bath group behind mask 0x34.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTodayCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelTodayCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 feeds the today-count group behind mask 0x38.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change arriving while views are written
        // sets fresh bits for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelFieldTypeMixedViewGONEViewVISIBLE = false;
        androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BathType> viewmodelFieldType = null;
        boolean viewmodelFieldTypeMassageViewGONEViewVISIBLE = false;
        java.lang.String viewmodelLastBathTodayStringViewContextAndroidStringInstrumentBathNoEventsToday = null;
        androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.Bath> viewmodelLastBath = null;
        java.lang.String viewmodelLastBathTodayString = null;
        android.graphics.drawable.Drawable viewmodelFieldTypeBathMixedIconGetDrawableMixedImageviewGetContextDrawableIcBathMixedOnIcBathMixedOff = null;
        android.graphics.drawable.Drawable viewmodelFieldTypeBathMixedBackgroundGetDrawableMixedImageviewGetContextDrawableShapeElementActiveBathShapeElementNormal = null;
        java.lang.String viewmodelTodayCountToString = null;
        int viewmodelFieldTypeMixedDefaultTextColorInstrumentDeselcted = 0;
        android.graphics.drawable.Drawable viewmodelFieldTypeBathDrawableBathOnDrawableBathOff = null;
        // The view model is read once into a local so the whole pass uses one object; when it is
        // null every LiveData below stays null.
        com.norleria.business.logic.tools.baby.BathViewModel viewmodel = mViewmodel;
        boolean viewmodelFieldTypeBathViewGONEViewVISIBLE = false;
        android.graphics.drawable.Drawable viewmodelFieldTypeMassageDrawableMassageOnDrawableMassageOff = null;
        android.graphics.drawable.Drawable viewmodelFieldTypeBathMassageBackgroundGetDrawableMassageImageviewGetContextDrawableShapeElementActiveBathShapeElementNormal = null;
        com.norleria.imamma.tools.models.business.enums.BathType viewmodelFieldTypeValue = null;
        int viewmodelFieldTypeMassageDefaultTextColorInstrumentDeselcted = 0;
        com.norleria.imamma.tools.models.business.Bath viewmodelLastBathValue = null;
        boolean viewmodelLastBathValueBoolean1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelTodayCount = null;
        android.graphics.drawable.Drawable viewmodelFieldTypeBathBathBackgroundGetDrawableBathImageviewGetContextDrawableShapeElementActiveBathShapeElementNormal = null;
        int viewmodelFieldTypeBathDefaultTextColorInstrumentDeselcted = 0;
        java.lang.Integer viewmodelTodayCountValue = null;

        // 0x3d covers every source bit except the bottom sheet's 0x2 and decides whether any view
        // model value is read at all.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 groups the type bit 0x1 with 0x10 (new view model) and 0x20 (full refresh); a
            // lone today-count change (0x8) skips this block and leaves the icons untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fieldType
                        viewmodelFieldType = viewmodel.getFieldType();
                    }
                    // Observes fieldType under local id 0, dropping any earlier registration for
                    // that id; with null it only drops the old one.
                    updateLiveDataRegistration(0, viewmodelFieldType);


                    // A missing LiveData or a null value leaves the type null, so all three
                    // comparisons below are false and every choice gets its off icon, normal
                    // background and deselected colour.
                    if (viewmodelFieldType != null) {
                        // read viewmodel.fieldType.getValue()
                        viewmodelFieldTypeValue = viewmodelFieldType.getValue();
                    }


                    // read viewmodel.fieldType.getValue() == BathType.Mixed
                    viewmodelFieldTypeMixedViewGONEViewVISIBLE = (viewmodelFieldTypeValue) == (com.norleria.imamma.tools.models.business.enums.BathType.Mixed);
                    // read viewmodel.fieldType.getValue() == BathType.Massage
                    viewmodelFieldTypeMassageViewGONEViewVISIBLE = (viewmodelFieldTypeValue) == (com.norleria.imamma.tools.models.business.enums.BathType.Massage);
                    // read viewmodel.fieldType.getValue() == BathType.Bath
                    viewmodelFieldTypeBathViewGONEViewVISIBLE = (viewmodelFieldTypeValue) == (com.norleria.imamma.tools.models.business.enums.BathType.Bath);
                // These higher bits only record, in the local copy, which branch each condition
                // took; they are never written back to mDirtyFlags.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelFieldTypeMixedViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelFieldTypeMassageViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    // Comparing against distinct enum constants means at most one choice is
                    // selected: for Massage, the massage view gets ic_bath_massage_on with the
                    // active shape and mboundView7 the default text colour, while bath and mixed
                    // get their off icons and the deselected colour.
                    if(viewmodelFieldTypeBathViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read viewmodel.fieldType.getValue() ==  BathType.Mixed ? R.drawable.ic_bath_mixed_on : R.drawable.ic_bath_mixed_off
                viewmodelFieldTypeBathMixedIconGetDrawableMixedImageviewGetContextDrawableIcBathMixedOnIcBathMixedOff = AppCompatResources.getDrawable(mixedImageview.getContext(), viewmodelFieldTypeMixedViewGONEViewVISIBLE ? R.drawable.ic_bath_mixed_on : R.drawable.ic_bath_mixed_off);
                // read viewmodel.fieldType.getValue() ==  BathType.Mixed ? R.drawable.shape_element_active_bath : R.drawable.shape_element_normal
                viewmodelFieldTypeBathMixedBackgroundGetDrawableMixedImageviewGetContextDrawableShapeElementActiveBathShapeElementNormal = AppCompatResources.getDrawable(mixedImageview.getContext(), viewmodelFieldTypeMixedViewGONEViewVISIBLE ? R.drawable.shape_element_active_bath : R.drawable.shape_element_normal);
                // read viewmodel.fieldType.getValue() ==  BathType.Mixed ? R.color.defaultTextColor : R.color.Instrument_Deselected
                viewmodelFieldTypeMixedDefaultTextColorInstrumentDeselcted = viewmodelFieldTypeMixedViewGONEViewVISIBLE ? getColorFromResource(mboundView9, R.color.defaultTextColor) : getColorFromResource(mboundView9, R.color.Instrument_Deselected);
                // read viewmodel.fieldType.getValue() ==  BathType.Massage ? R.drawable.ic_bath_massage_on : R.drawable.ic_bath_massage_off
                viewmodelFieldTypeMassageDrawableMassageOnDrawableMassageOff = AppCompatResources.getDrawable(massageImageview.getContext(), viewmodelFieldTypeMassageViewGONEViewVISIBLE ? R.drawable.ic_bath_massage_on : R.drawable.ic_bath_massage_off);
                // read viewmodel.fieldType.getValue() ==  BathType.Massage ? R.drawable.shape_element_active_bath : R.drawable.shape_element_normal
                viewmodelFieldTypeBathMassageBackgroundGetDrawableMassageImageviewGetContextDrawableShapeElementActiveBathShapeElementNormal = AppCompatResources.getDrawable(massageImageview.getContext(), viewmodelFieldTypeMassageViewGONEViewVISIBLE ? R.drawable.shape_element_active_bath : R.drawable.shape_element_normal);
                // read viewmodel.fieldType.getValue() ==  BathType.Massage ? R.color.defaultTextColor : R.color.Instrument_Deselected
                viewmodelFieldTypeMassageDefaultTextColorInstrumentDeselcted = viewmodelFieldTypeMassageViewGONEViewVISIBLE ? getColorFromResource(mboundView7, R.color.defaultTextColor) : getColorFromResource(mboundView7, R.color.Instrument_Deselected);
                // read viewmodel.fieldType.getValue() ==  BathType.Bath ? R.drawable.ic_bath_bath_on : R.drawable.ic_bath_bath_off
                viewmodelFieldTypeBathDrawableBathOnDrawableBathOff = AppCompatResources.getDrawable(bathImageview.getContext(), viewmodelFieldTypeBathViewGONEViewVISIBLE ? R.drawable.ic_bath_bath_on : R.drawable.ic_bath_bath_off);
                // read viewmodel.fieldType.getValue() ==  BathType.Bath ? R.drawable.shape_element_active_bath : R.drawable.shape_element_normal
                viewmodelFieldTypeBathBathBackgroundGetDrawableBathImageviewGetContextDrawableShapeElementActiveBathShapeElementNormal = AppCompatResources.getDrawable(bathImageview.getContext(), viewmodelFieldTypeBathViewGONEViewVISIBLE ? R.drawable.shape_element_active_bath : R.drawable.shape_element_normal);
                // read viewmodel.fieldType.getValue() ==  BathType.Bath ? R.color.defaultTextColor : R.color.Instrument_Deselected
                viewmodelFieldTypeBathDefaultTextColorInstrumentDeselcted = viewmodelFieldTypeBathViewGONEViewVISIBLE ? getColorFromResource(mboundView5, R.color.defaultTextColor) : getColorFromResource(mboundView5, R.color.Instrument_Deselected);
            }
            // 0x34 groups the last-bath bit 0x4 with 0x10 and 0x20.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.lastBath
                        viewmodelLastBath = viewmodel.getLastBath();
                    }
                    // Observes lastBath under local id 2; a later change to it arrives in
                    // onChangeViewmodelLastBath.
                    updateLiveDataRegistration(2, viewmodelLastBath);


                    if (viewmodelLastBath != null) {
                        // read viewmodel.lastBath.getValue()
                        viewmodelLastBathValue = viewmodelLastBath.getValue();
                    }


                    // read viewmodel.lastBath.getValue() != null
                    viewmodelLastBathValueBoolean1 = (viewmodelLastBathValue) != (null);
                // With a last bath, bit 0x800000 requests the formatted date text below; without
                // one, 0x400000 marks the fallback string.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewmodelLastBathValueBoolean1) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // 0x38 groups the today-count bit 0x8 with 0x10 and 0x20; for example a value of 3
            // becomes the text "3".
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.todayCount
                        viewmodelTodayCount = viewmodel.getTodayCount();
                    }
                    // Observes todayCount under local id 3.
                    updateLiveDataRegistration(3, viewmodelTodayCount);


                    if (viewmodelTodayCount != null) {
                        // read viewmodel.todayCount.getValue()
                        viewmodelTodayCountValue = viewmodelTodayCount.getValue();
                    }


                    // A null count leaves the text null, so mboundView3 is emptied rather than
                    // showing a number.
                    if (viewmodelTodayCountValue != null) {
                        // read viewmodel.todayCount.getValue().toString()
                        viewmodelTodayCountToString = viewmodelTodayCountValue.toString();
                    }
            }
        }
        // Bit 0x800000 is set only when a last bath exists, so getTodayString never receives null
        // here; it formats with the root view's context.
        if ((dirtyFlags & 0x800000L) != 0) {

                // read getTodayString(viewmodel.lastBath.getValue())
                viewmodelLastBathTodayString = com.norleria.business.ExtensionsKt.getTodayString(viewmodelLastBathValue, getRoot().getContext());
        }
        // Uses the same mask as the block that computed the last-bath flag, so the flag read here
        // always belongs to this pass.
        if ((dirtyFlags & 0x34L) != 0) {

                // without a last bath the "no events today" text is shown
                if (!(viewmodelLastBathValueBoolean1)) {
                        // The string comes from mboundView2's resources, so it follows that view's
                        // configuration.
                        viewmodelLastBathTodayStringViewContextAndroidStringInstrumentBathNoEventsToday = mboundView2.getResources().getString(R.string.Instrument_Bath_NoEventsToday);
                }
                else {
                        viewmodelLastBathTodayStringViewContextAndroidStringInstrumentBathNoEventsToday = viewmodelLastBathTodayString;
                }
        }

        // Views are written only for groups whose bits are set, using values computed above under
        // the same mask, so unchanged groups keep their current drawables and colours.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bathImageview, viewmodelFieldTypeBathBathBackgroundGetDrawableBathImageviewGetContextDrawableShapeElementActiveBathShapeElementNormal);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bathImageview, viewmodelFieldTypeBathDrawableBathOnDrawableBathOff);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.massageImageview, viewmodelFieldTypeBathMassageBackgroundGetDrawableMassageImageviewGetContextDrawableShapeElementActiveBathShapeElementNormal);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.massageImageview, viewmodelFieldTypeMassageDrawableMassageOnDrawableMassageOff);
            this.mboundView5.setTextColor(viewmodelFieldTypeBathDefaultTextColorInstrumentDeselcted);
            this.mboundView7.setTextColor(viewmodelFieldTypeMassageDefaultTextColorInstrumentDeselcted);
            this.mboundView9.setTextColor(viewmodelFieldTypeMixedDefaultTextColorInstrumentDeselcted);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mixedImageview, viewmodelFieldTypeBathMixedBackgroundGetDrawableMixedImageviewGetContextDrawableShapeElementActiveBathShapeElementNormal);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mixedImageview, viewmodelFieldTypeBathMixedIconGetDrawableMixedImageviewGetContextDrawableIcBathMixedOnIcBathMixedOff);
        }
        // Written only after the last bath or the view model changed, or on a full refresh.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelLastBathTodayStringViewContextAndroidStringInstrumentBathNoEventsToday);
        }
        // Written only after today's count or the view model changed, or on a full refresh.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelTodayCountToString);
        }
        // The included bottom sheet then runs its own pending bindings, on every pass of this
        // binding.
        executeBindingsOn(incBottomsheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
