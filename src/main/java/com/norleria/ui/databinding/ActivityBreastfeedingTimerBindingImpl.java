/*
 * Implements the breastfeeding-timer binding. It keeps a bit mask, mDirtyFlags, that records which
 * inputs changed. Calling setViewmodel, a LiveData change or invalidateAll sets bits and requests
 * a rebind. executeBindings then takes and clears the mask, reads the view model's fieldBreast and
 * fieldTimerStatus values, points the LiveData observers at the current objects, writes the views,
 * and finally runs the included bottom-sheet binding. The breast choice drives the left and right
 * images, backgrounds, chips, colours and labels. The timer status switches between the start
 * section and the manage section and styles the pause button.
 */
package com.norleria.ui.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norleria.business.TimeStatus;
import com.norleria.ibibutton.IBIButton;
import com.norleria.imamma.tools.models.business.enums.BreastType;
import com.norleria.ui.BR;
import com.norleria.ui.R;

public class ActivityBreastfeedingTimerBindingImpl extends ActivityBreastfeedingTimerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout is mapped into 28 slots. The root (slot 0) includes
        // bottomsheet_breastfeeding_layout, whose binding object is stored in slot 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"bottomsheet_breastfeeding_layout"},
            new int[] {19},
            new int[] {R.layout.bottomsheet_breastfeeding_layout});
        // These views have ids but no binding expressions; mapping their ids to slots 18 and 20–27
        // lets them be exposed as fields. Slots 0–17 hold the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.i_ads, 18);
        sViewsWithIds.put(R.id.timer_ibitimer, 20);
        sViewsWithIds.put(R.id.breast_left_layout, 21);
        sViewsWithIds.put(R.id.breast_right_layout, 22);
        sViewsWithIds.put(R.id.start_timer_button, 23);
        sViewsWithIds.put(R.id.manually_button, 24);
        sViewsWithIds.put(R.id.finish_button, 25);
        sViewsWithIds.put(R.id.cancel_button, 26);
        sViewsWithIds.put(R.id.toolbar_container, 27);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The unnamed views in slots 0–4 have expressions but no public field: slot 0 is the root
     * CoordinatorLayout, mboundView2 shares manageTimerVisibility, and mboundView3 and mboundView4
     * receive the short and full breast labels.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityBreastfeedingTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 28-element array, indexed as in the static
        // tables. Any slot whose view is absent stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityBreastfeedingTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 observed inputs to the base class. Slot 18 is wrapped in
        // LayoutDarkAdvertiseBinding only when a view was found there, which is why iAds can be
        // null.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.norleria.ibibutton.IBIButton) bindings[26]
            , (com.norleria.ibibutton.IBIButton) bindings[25]
            , (bindings[18] != null) ? com.norleria.ui.databinding.LayoutDarkAdvertiseBinding.bind((android.view.View) bindings[18]) : null
            , (com.norleria.ui.databinding.BottomsheetBreastfeedingLayoutBinding) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (com.norleria.ibibutton.IBIButton) bindings[24]
            , (com.norleria.ibibutton.IBIButton) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (com.norleria.ibibutton.IBIButton) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (com.norleria.ibitimer.IBITimer) bindings[20]
            , (androidx.fragment.app.FragmentContainerView) bindings[27]
            );
        // The tags that marked these views for lookup are cleared now that direct references are
        // held.
        this.breastLeftImageview.setTag(null);
        this.breastLeftInteractLayout.setTag(null);
        this.breastLeftTextview.setTag(null);
        this.breastRTextview.setTag(null);
        this.breastRightImageview.setTag(null);
        this.breastRightInteractLayout.setTag(null);
        this.breastRightTextview.setTag(null);
        this.breastSTextview.setTag(null);
        this.breastTitleTextview.setTag(null);
        // Registers the included binding as local field 1, so changes it reports arrive in
        // onFieldChange case 1 and set flag 0x2.
        setContainedBinding(this.incBottomsheet);
        this.manageTimerLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.pauseTimerButton.setTag(null);
        this.selectionLayout.setTag(null);
        this.startTimerLayout.setTag(null);
        // Ties this binding to the root view, so a later lookup of the binding for that root finds
        // this instance.
        setRootTag(root);
        // Schedules the first full binding pass, so every view gets its initial state even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 (flag 4) instead of OR-ing still forces everything: 0x10 is part
                // of both the 0x19 breast mask and the 0x1c timer mask, so both groups are
                // recomputed. It also replaces the all-ones starting value.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so a full refresh reaches the bottom sheet.
        incBottomsheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the read of this binding's own mask is locked; the child check runs outside the
            // lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incBottomsheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewmodel is the only variable this binding knows. Any other id leaves the state
        // unchanged and returns false, and a value of the wrong type fails at the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel Viewmodel) {
        // Sets flag 3 (0x8), which lies in both 0x19 and 0x1c, so the next pass re-registers both
        // LiveData observers on the new model. With null, the observers are dropped. fieldBreast
        // then reads as null, so both sides look deselected and the labels show R/Right. The timer
        // status reads as not STOPPED, so the manage section shows and the pause button says
        // Resume.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner gives the bottom sheet's LiveData observers the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        incBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration (0 is fieldBreast, 2 is
        // fieldTimerStatus) or to setContainedBinding (1 is the bottom sheet). Returning true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFieldBreast((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BreastType>) object, fieldId);
            case 1 :
                return onChangeIncBottomsheet((com.norleria.ui.databinding.BottomsheetBreastfeedingLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelFieldTimerStatus((androidx.lifecycle.MutableLiveData<com.norleria.business.TimeStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFieldBreast(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.enums.BreastType> ViewmodelFieldBreast, int fieldId) {
        // Only BR._all marks flag 0x1. Any other field id is ignored and returns false, so no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncBottomsheet(com.norleria.ui.databinding.BottomsheetBreastfeedingLayoutBinding IncBottomsheet, int fieldId) {
        // Sets flag 0x2. That bit is in neither the 0x19 nor the 0x1c mask, so none of this
        // binding's views change; the child runs its own pass through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFieldTimerStatus(androidx.lifecycle.MutableLiveData<com.norleria.business.TimeStatus> ViewmodelFieldTimerStatus, int fieldId) {
        // Sets flag 0x4, which selects only the timer-status group (0x1c), so breast views are
        // left alone.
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
            // The mask is copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel viewmodel = mViewmodel;
        Drawable breastRightInteractBackground = null;
        Drawable breastRightImage = null;
        Drawable breastRChipBackground = null;
        String breastShortLabel = null;
        Drawable breastSChipBackground = null;
        int breastLeftTextColor = 0;
        String breastLabel = null;
        int pauseTimerTextColor = 0;
        int pauseTimerType = 0;
        int selectionVisibility = 0;
        int startTimerVisibility = 0;
        String pauseTimerText = null;
        int manageTimerVisibility = 0;
        String breastTitle = null;
        Drawable breastLeftInteractBackground = null;
        Drawable breastLeftImage = null;
        int breastRightTextColor = 0;
        int pauseTimerColor = 0;

        // 0x1d joins the breast group (0x19 = fieldBreast, viewmodel, invalidate) and the timer
        // group (0x1c = fieldTimerStatus, viewmodel, invalidate).
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<BreastType> viewmodelFieldBreast = null;
                if (viewmodel != null) {
                    // read viewmodel.fieldBreast
                    viewmodelFieldBreast = viewmodel.getFieldBreast();
                }
                // Moves observer slot 0 to the current LiveData, or to none when the model or
                // field is null. Without this step, a replaced model would keep feeding the old
                // LiveData into the views.
                updateLiveDataRegistration(0, viewmodelFieldBreast);

                BreastType viewmodelFieldBreastValue = null;
                if (viewmodelFieldBreast != null) {
                    // read viewmodel.fieldBreast.value
                    viewmodelFieldBreastValue = viewmodelFieldBreast.getValue();
                }

                // read viewmodel.fieldBreast.value == BreastType.Right
                boolean breastRight = viewmodelFieldBreastValue == BreastType.Right;
                // read viewmodel.fieldBreast.value == BreastType.Left
                boolean breastLeft = viewmodelFieldBreastValue == BreastType.Left;
                // The higher bits set here exist only in the local copy, one per branch of each
                // choice below; mDirtyFlags is not affected.
                if((dirtyFlags & 0x19L) != 0) {
                    if(breastRight) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(breastLeft) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }

                // Right-side values depend only on breastRight, and left-side images, backgrounds,
                // chip and colour depend only on breastLeft. A null value therefore leaves both
                // sides in their normal, deselected look.
                breastRightTextColor = ((breastRight) ? (getColorFromResource(breastRightTextview, R.color.Instrument_Selected)) : (getColorFromResource(breastRightTextview, R.color.Instrument_Deselected)));
                breastRightInteractBackground = ((breastRight) ? (AppCompatResources.getDrawable(breastRightInteractLayout.getContext(), R.drawable.shape_element_active_breastfeeding)) : (AppCompatResources.getDrawable(breastRightInteractLayout.getContext(), R.drawable.shape_element_normal)));
                breastRightImage = ((breastRight) ? (AppCompatResources.getDrawable(breastRightImageview.getContext(), R.drawable.ic_breast_right_active)) : (AppCompatResources.getDrawable(breastRightImageview.getContext(), R.drawable.ic_breast_right_normal)));
                breastRChipBackground = ((breastRight) ? (AppCompatResources.getDrawable(breastRTextview.getContext(), R.drawable.shape_chip_breastfeeding_active)) : (AppCompatResources.getDrawable(breastRTextview.getContext(), R.drawable.shape_chip_breastfeeding_normal)));
                breastLeftImage = ((breastLeft) ? (AppCompatResources.getDrawable(breastLeftImageview.getContext(), R.drawable.ic_breast_left_active)) : (AppCompatResources.getDrawable(breastLeftImageview.getContext(), R.drawable.ic_breast_left_normal)));
                // The labels test only breastLeft: Left gives L and Left, while Right or null both
                // give R and Right.
                breastShortLabel = ((breastLeft) ? (mboundView3.getResources().getString(R.string.General_L)) : (mboundView3.getResources().getString(R.string.General_R)));
                breastLabel = ((breastLeft) ? (mboundView4.getResources().getString(R.string.General_Left)) : (mboundView4.getResources().getString(R.string.General_Right)));
                breastLeftInteractBackground = ((breastLeft) ? (AppCompatResources.getDrawable(breastLeftInteractLayout.getContext(), R.drawable.shape_element_active_breastfeeding)) : (AppCompatResources.getDrawable(breastLeftInteractLayout.getContext(), R.drawable.shape_element_normal)));
                breastSChipBackground = ((breastLeft) ? (AppCompatResources.getDrawable(breastSTextview.getContext(), R.drawable.shape_chip_breastfeeding_active)) : (AppCompatResources.getDrawable(breastSTextview.getContext(), R.drawable.shape_chip_breastfeeding_normal)));
                breastLeftTextColor = ((breastLeft) ? (getColorFromResource(breastLeftTextview, R.color.Instrument_Selected)) : (getColorFromResource(breastLeftTextview, R.color.Instrument_Deselected)));
            }

            // The timer group runs when fieldTimerStatus, the model or invalidateAll marked it; a
            // breast change alone skips it.
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableLiveData<TimeStatus> viewmodelFieldTimerStatus = null;
                if (viewmodel != null) {
                    // read viewmodel.fieldTimerStatus
                    viewmodelFieldTimerStatus = viewmodel.getFieldTimerStatus();
                }
                // Moves observer slot 2 to the current timer-status LiveData, or drops it when
                // there is none.
                updateLiveDataRegistration(2, viewmodelFieldTimerStatus);

                TimeStatus timerStatus = null;
                if (viewmodelFieldTimerStatus != null) {
                    // read viewmodel.fieldTimerStatus.value
                    timerStatus = viewmodelFieldTimerStatus.getValue();
                }

                // A null status counts as neither STOPPED nor STARTED. Any other value, such as a
                // paused state, also falls into the non-STOPPED, non-STARTED branches below.
                boolean timerStopped = timerStatus == TimeStatus.STOPPED;
                boolean timerNotStopped = timerStatus != TimeStatus.STOPPED;
                boolean timerStarted = timerStatus == TimeStatus.STARTED;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(timerStopped) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(timerNotStopped) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(timerStarted) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                }

                // STOPPED shows the start layout and the breast selection and hides the manage
                // layout and mboundView2. Any other status reverses this. The title switches
                // between the Breasts and SelectedBreast strings the same way.
                manageTimerVisibility = ((timerStopped) ? (View.GONE) : (View.VISIBLE));
                breastTitle = ((timerStopped) ? (breastTitleTextview.getResources().getString(R.string.Instrument_Breastfeeding_Breasts)) : (breastTitleTextview.getResources().getString(R.string.Instrument_Breastfeeding_SelectedBreast)));
                startTimerVisibility = ((timerStopped) ? (View.VISIBLE) : (View.GONE));
                // timerNotStopped is always the negation of timerStopped, so selectionVisibility
                // always equals startTimerVisibility.
                selectionVisibility = ((timerNotStopped) ? (View.GONE) : (View.VISIBLE));
                // Only STARTED gives the Pause text, a secondary-colour background, primary-colour
                // text and type 3. Every other status gives Resume, a primary-colour background,
                // white text and type 2.
                pauseTimerTextColor = ((timerStarted) ? (getColorFromResource(pauseTimerButton, R.color.Instruments_Breastfeeding_PrimaryColor)) : (getColorFromResource(pauseTimerButton, R.color.General_White)));
                pauseTimerColor = ((timerStarted) ? (getColorFromResource(pauseTimerButton, R.color.Instruments_Breastfeeding_SecondaryColor)) : (getColorFromResource(pauseTimerButton, R.color.Instruments_Breastfeeding_PrimaryColor)));
                pauseTimerText = ((timerStarted) ? (pauseTimerButton.getResources().getString(R.string.General_Pause)) : (pauseTimerButton.getResources().getString(R.string.General_Resume)));
                pauseTimerType = ((timerStarted) ? (3) : (2));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // Breast views are written only when their group is dirty. Otherwise the locals still
            // hold null or 0 and would blank those views.
            ImageViewBindingAdapter.setImageDrawable(this.breastLeftImageview, breastLeftImage);
            ViewBindingAdapter.setBackground(this.breastLeftInteractLayout, breastLeftInteractBackground);
            this.breastLeftTextview.setTextColor(breastLeftTextColor);
            ViewBindingAdapter.setBackground(this.breastRTextview, breastRChipBackground);
            ImageViewBindingAdapter.setImageDrawable(this.breastRightImageview, breastRightImage);
            ViewBindingAdapter.setBackground(this.breastRightInteractLayout, breastRightInteractBackground);
            this.breastRightTextview.setTextColor(breastRightTextColor);
            ViewBindingAdapter.setBackground(this.breastSTextview, breastSChipBackground);
            TextViewBindingAdapter.setText(this.mboundView3, breastShortLabel);
            TextViewBindingAdapter.setText(this.mboundView4, breastLabel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Timer views are likewise written only when the 0x1c group is dirty, so a breast-only
            // change keeps their current visibility and button style.
            TextViewBindingAdapter.setText(this.breastTitleTextview, breastTitle);
            this.manageTimerLayout.setVisibility(manageTimerVisibility);
            this.mboundView2.setVisibility(manageTimerVisibility);
            IBIButton.BindingAdapters.setNormalColor(this.pauseTimerButton, pauseTimerColor);
            IBIButton.BindingAdapters.setText(this.pauseTimerButton, pauseTimerText);
            IBIButton.BindingAdapters.setNormalTextColor(this.pauseTimerButton, pauseTimerTextColor);
            IBIButton.BindingAdapters.setType(this.pauseTimerButton, pauseTimerType);
            this.selectionLayout.setVisibility(selectionVisibility);
            this.startTimerLayout.setVisibility(startTimerVisibility);
        }
        // Runs on every pass, after this binding's own views, so pending work in the bottom sheet
        // is flushed together with the parent's.
        executeBindingsOn(incBottomsheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.fieldBreast
        flag 1 (0x2L): incBottomsheet
        flag 2 (0x4L): viewmodel.fieldTimerStatus
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
