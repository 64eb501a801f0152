/*
 * Keeps the baby-tools toolbar in step with a BabyToolsToolbarViewModel. Four LiveData booleans
 * show or hide the back button, the close button, the custom-button container and its alert image,
 * and a LiveData string sets the title. Setting a model, or a change in any observed LiveData,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes the bits, re-reads
 * only the affected LiveData, moves observers onto them and applies the results. Each value owns
 * one bit, while the view-model bit and the full-invalidate bit are in every mask, so either of
 * them refreshes all five views.
 */
package com.norleria.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norleria.ui.BR;
import com.norleria.ui.R;

public class BabyToolsToolbarBindingImpl extends BabyToolsToolbarBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    
    /**
     * Bits: 0x1 back, 0x2 alert, 0x4 title, 0x8 custom button and 0x10 close are the five
     * LiveData, matching local field ids 0 to 4. 0x20 means a new view model and 0x40 means full
     * invalidation. -1 holds every bit until the constructor's invalidateAll resets it to 0x40.
     */
    private long mDirtyFlags = -1L;
    /**
     * The RelativeLayout at slot 3, whose visibility follows isInstrumentCustomButtonVisible.
     */
    @NonNull
    private final  RelativeLayout mboundView3;
    /**
     * The ImageView at slot 4, whose visibility follows isInstrumentCustomButtonAlertVisible.
     */
    @NonNull
    private final  ImageView mboundView4;
    static {
        sIncludes = null;
        // Only the custom button is found by id, at slot 6. Slots 0 to 5 come from binding tags,
        // with slot 0 being the Toolbar root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instrument_custom_button, 6);
    }

    public BabyToolsToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BabyToolsToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per observed LiveData.
        super(bindingComponent, root, 5
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // The tag of each tagged view is cleared once it is captured; the custom button, found by
        // id, keeps its own tag.
        this.backImagebutton.setTag(null);
        this.closeImagebutton.setTag(null);
        this.mainToolbar.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbartitleTextview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x40 is in every mask in
                // executeBindings, so every view is recomputed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the constructor's 0x40 before the first pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is recognised; any other id returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.norleria.business.logic.tools.BabyToolsToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; the next pass then drops all LiveData observers, hides every toggled view and
     * passes a null title.
     */
    public void setViewmodel(@Nullable com.norleria.business.logic.tools.BabyToolsToolbarViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 is in all five masks, so a new model refreshes every view, not only those whose
            // LiveData changed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids are the ones executeBindings passes to updateLiveDataRegistration: 0 back, 1
        // alert, 2 title, 3 custom button, 4 close. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsBackButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsInstrumentCustomButtonAlertVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsInstrumentCustomButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsCloseButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsBackButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsBackButtonVisible, int fieldId) {
        // LiveData changes arrive with fieldId BR._all. Returning true has the base class schedule
        // a rebind, and in that pass only the 0x61 group reruns.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsInstrumentCustomButtonAlertVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsInstrumentCustomButtonAlertVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, a title change sets 0x4. In the next pass only mask 0x64 matches, so just the
     * title is re-read and set, and all visibilities stay as they are.
     */
    private boolean onChangeViewmodelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsInstrumentCustomButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsInstrumentCustomButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsCloseButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsCloseButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand only for skipped branches; each view update below uses the same
        // mask as the branch that computes its value.
        int viewmodelIsBackButtonVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsInstrumentCustomButtonVisible = null;
        boolean viewmodelIsBackButtonVisibleGetValue = false;
        boolean viewmodelIsCloseButtonVisibleGetValue = false;
        boolean viewmodelIsInstrumentCustomButtonAlertVisibleGetValue = false;
        int viewmodelIsInstrumentCustomButtonAlertVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTitle = null;
        int viewmodelIsCloseButtonVisibleViewVISIBLEViewGONE = 0;
        com.norleria.business.logic.tools.BabyToolsToolbarViewModel viewmodel = mViewmodel;
        int viewmodelIsInstrumentCustomButtonVisibleViewVISIBLEViewGONE = 0;
        boolean viewmodelIsInstrumentCustomButtonVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsInstrumentCustomButtonAlertVisible = null;
        java.lang.String viewmodelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsCloseButtonVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsBackButtonVisible = null;

        // 0x7f covers all seven flag bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is the back-button LiveData (0x1) plus a new model (0x20) plus full
            // invalidation (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isBackButtonVisible
                        viewmodelIsBackButtonVisible = viewmodel.isBackButtonVisible();
                    }
                    // Re-registering on every pass moves the observer to whichever LiveData the
                    // current model returns. Passing null when there is no model removes the old
                    // observer, so a discarded model no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewmodelIsBackButtonVisible);


                    // safeUnbox turns a null Boolean into false, so a LiveData with no value hides
                    // the button.
                    if (viewmodelIsBackButtonVisible != null) {
                        // read viewmodel.isBackButtonVisible.getValue()
                        viewmodelIsBackButtonVisibleGetValue = ViewDataBinding.safeUnbox(viewmodelIsBackButtonVisible.getValue());
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewmodelIsBackButtonVisibleGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Example: true gives View.VISIBLE (0); false or null gives View.GONE (8).
                if ((dirtyFlags & 0x61L) != 0) {
                    // read viewmodel.isBackButtonVisible.getValue() ? View.VISIBLE : View.GONE
                    viewmodelIsBackButtonVisibleViewVISIBLEViewGONE = ((viewmodelIsBackButtonVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }

            // Mask 0x62 is the alert LiveData plus the two shared bits; the steps match the back
            // button, using local field 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isInstrumentCustomButtonAlertVisible
                        viewmodelIsInstrumentCustomButtonAlertVisible = viewmodel.isInstrumentCustomButtonAlertVisible();
                    }
                    updateLiveDataRegistration(1, viewmodelIsInstrumentCustomButtonAlertVisible);


                    if (viewmodelIsInstrumentCustomButtonAlertVisible != null) {
                        // read viewmodel.isInstrumentCustomButtonAlertVisible.getValue()
                        viewmodelIsInstrumentCustomButtonAlertVisibleGetValue = ViewDataBinding.safeUnbox(viewmodelIsInstrumentCustomButtonAlertVisible.getValue());
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewmodelIsInstrumentCustomButtonAlertVisibleGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    // read viewmodel.isInstrumentCustomButtonAlertVisible.getValue() ? View.VISIBLE : View.GONE
                    viewmodelIsInstrumentCustomButtonAlertVisibleViewVISIBLEViewGONE = ((viewmodelIsInstrumentCustomButtonAlertVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }

            // The title has no visibility step; the raw string, possibly null, goes straight to
            // the TextView.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.title
                        viewmodelTitle = viewmodel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewmodelTitle);


                    if (viewmodelTitle != null) {
                        // read viewmodel.title.getValue()
                        viewmodelTitleGetValue = viewmodelTitle.getValue();
                    }
            }

            // Masks 0x68 and 0x70 follow the same pattern for the custom-button container (field
            // 3) and the close button (field 4).
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isInstrumentCustomButtonVisible
                        viewmodelIsInstrumentCustomButtonVisible = viewmodel.isInstrumentCustomButtonVisible();
                    }
                    updateLiveDataRegistration(3, viewmodelIsInstrumentCustomButtonVisible);


                    if (viewmodelIsInstrumentCustomButtonVisible != null) {
                        // read viewmodel.isInstrumentCustomButtonVisible.getValue()
                        viewmodelIsInstrumentCustomButtonVisibleGetValue = ViewDataBinding.safeUnbox(viewmodelIsInstrumentCustomButtonVisible.getValue());
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewmodelIsInstrumentCustomButtonVisibleGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    // read viewmodel.isInstrumentCustomButtonVisible.getValue() ? View.VISIBLE : View.GONE
                    viewmodelIsInstrumentCustomButtonVisibleViewVISIBLEViewGONE = ((viewmodelIsInstrumentCustomButtonVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }

            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isCloseButtonVisible
                        viewmodelIsCloseButtonVisible = viewmodel.isCloseButtonVisible();
                    }
                    updateLiveDataRegistration(4, viewmodelIsCloseButtonVisible);


                    if (viewmodelIsCloseButtonVisible != null) {
                        // read viewmodel.isCloseButtonVisible.getValue()
                        viewmodelIsCloseButtonVisibleGetValue = ViewDataBinding.safeUnbox(viewmodelIsCloseButtonVisible.getValue());
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewmodelIsCloseButtonVisibleGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    // read viewmodel.isCloseButtonVisible.getValue() ? View.VISIBLE : View.GONE
                    viewmodelIsCloseButtonVisibleViewVISIBLEViewGONE = ((viewmodelIsCloseButtonVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // Each view is written only when its own mask matched, so a title change alone (0x4)
        // leaves all four visibilities untouched.
        if ((dirtyFlags & 0x61L) != 0) {

            this.backImagebutton.setVisibility(viewmodelIsBackButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.closeImagebutton.setVisibility(viewmodelIsCloseButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The container is shown or hidden, not the custom button itself.
            this.mboundView3.setVisibility(viewmodelIsInstrumentCustomButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView4.setVisibility(viewmodelIsInstrumentCustomButtonAlertVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbartitleTextview, viewmodelTitleGetValue);
        }
    }
}
