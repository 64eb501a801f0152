/*
 * Keeps a dental-arch layout in step with an IBIDentalArch view model. The arch image's flip and
 * content description follow the selected arch, ten tooth images show or hide by the active-teeth
 * array, and ten selection markers show only for the selected tooth. Setting the view model, or a
 * change in any of its three MutableLiveData values, sets a bit in one shared dirty-flag word and
 * asks for a rebind. executeBindings later takes and clears that word under the object's lock and
 * recomputes only the groups whose bits are set. Flag bits: 0x1 selected arch, 0x2 active teeth,
 * 0x4 selected tooth, 0x8 view model, 0x10 full invalidation.
 */
package com.norleria.ibidentalarch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norleria.ibidentalarch.BR;
import com.norleria.ibidentalarch.R;

/**
 * The superclass holds the view fields and the view model reference, and this subclass supplies
 * the variable setter, the change callbacks and the binding pass that the androidx data binding
 * runtime calls.
 */
public class IbidentalarchLayoutBindingImpl extends IbidentalarchLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables stay null, so mapBindings is given no included layouts and no id table to
        // resolve.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and returns an array of 23 views; index 0 is the root
     * RelativeLayout, and the other 22 go to the superclass.
     */
    public IbidentalarchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already mapped view array, so the public constructor can compute it inside its
     * this(...) call.
     */
    private IbidentalarchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots, matching local ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange. bindings[2] is passed before bindings[1]
        // because that is the superclass's parameter order, and swapping entries would store views
        // in the wrong fields.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            );
        // Every mapped view, the root included, has its tag cleared once it has been located, so
        // no binding marker stays on the views.
        this.archImageview.setTag(null);
        this.archLayout.setTag(null);
        // The root layout is kept only here, since the superclass takes no parameter for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tooth0Imageview.setTag(null);
        this.tooth1Imageview.setTag(null);
        this.tooth2Imageview.setTag(null);
        this.tooth3Imageview.setTag(null);
        this.tooth4Imageview.setTag(null);
        this.tooth5Imageview.setTag(null);
        this.tooth6Imageview.setTag(null);
        this.tooth7Imageview.setTag(null);
        this.tooth8Imageview.setTag(null);
        this.tooth9Imageview.setTag(null);
        this.toothselection0Imageview.setTag(null);
        this.toothselection1Imageview.setTag(null);
        this.toothselection2Imageview.setTag(null);
        this.toothselection3Imageview.setTag(null);
        this.toothselection4Imageview.setTag(null);
        this.toothselection5Imageview.setTag(null);
        this.toothselection6Imageview.setTag(null);
        this.toothselection7Imageview.setTag(null);
        this.toothselection8Imageview.setTag(null);
        this.toothselection9Imageview.setTag(null);
        // Associates the root view with this binding.
        setRootTag(root);
        // This runs last, after every view field is assigned, because the rebind it requests ends
        // in executeBindings touching all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the all-ones starting value and
                // any pending bits with 0x10 alone. Since 0x10 is in every group mask (0x19, 0x1a,
                // 0x1c), each group is still recomputed.
                mDirtyFlags = 0x10L;
        }
        // The rebind is requested outside the lock, so the runtime's scheduling never runs while
        // this object is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and becomes false for any id other than BR.viewmodel, so callers can tell
        // that this layout does not recognise the variable.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            // A value of another type fails this cast with ClassCastException, while null is
            // accepted and clears the model.
            setViewmodel((com.norleria.ibidentalarch.IBIDentalArch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.norleria.ibidentalarch.IBIDentalArch Viewmodel) {
        // The reference is stored before the flag is set, so the pass this triggers reads the new
        // model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // The OR keeps other pending bits. 0x8 is in all three group masks, so a new model
            // recomputes every group and re-registers all three LiveData objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        // The property-change notice goes out first, and then the rebind is scheduled.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order in executeBindings: 0 selected arch, 1 active
        // teeth, 2 selected tooth. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                // The casts depend on each id being registered with the matching LiveData type in
                // executeBindings.
                return onChangeViewmodelSelectedArch((androidx.lifecycle.MutableLiveData<com.norleria.ibidentalarch.Constants.Arch>) object, fieldId);
            case 1 :
                return onChangeViewmodelActiveTeeth((androidx.lifecycle.MutableLiveData<Integer[]>) object, fieldId);
            case 2 :
                return onChangeViewmodelSelectedTooth((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedArch(androidx.lifecycle.MutableLiveData<com.norleria.ibidentalarch.Constants.Arch> ViewmodelSelectedArch, int fieldId) {
        // Only BR._all marks the arch group dirty; other field ids return false and leave the
        // flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelActiveTeeth(androidx.lifecycle.MutableLiveData<Integer[]> ViewmodelActiveTeeth, int fieldId) {
        // Same pattern as the arch callback, using bit 0x2 for the active-teeth group.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedTooth(androidx.lifecycle.MutableLiveData<Integer> ViewmodelSelectedTooth, int fieldId) {
        // Same pattern, using bit 0x4 for the selected-tooth group.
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
        // Works on a local copy, so bits that later calls OR in describe this pass and are never
        // written back.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the word in one locked step means a change that arrives while
            // this pass runs sets fresh bits and calls for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every group in this pass sees the same model even if setViewmodel runs at
        // the same time.
        com.norleria.ibidentalarch.IBIDentalArch viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<com.norleria.ibidentalarch.Constants.Arch> viewmodelSelectedArch = null;
        com.norleria.ibidentalarch.Constants.Arch viewmodelSelectedArchValue = null;
        java.lang.String archContentDescription = null;
        int archRotation = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer[]> viewmodelActiveTeeth = null;
        java.lang.Integer[] viewmodelActiveTeethValue = null;
        int tooth0Visibility = 0;
        int tooth1Visibility = 0;
        int tooth2Visibility = 0;
        int tooth3Visibility = 0;
        int tooth4Visibility = 0;
        int tooth5Visibility = 0;
        int tooth6Visibility = 0;
        int tooth7Visibility = 0;
        int tooth8Visibility = 0;
        int tooth9Visibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelSelectedTooth = null;
        java.lang.Integer viewmodelSelectedToothValue = null;
        boolean viewmodelSelectedToothNotNull = false;
        int viewmodelSelectedToothUnboxed = 0;
        boolean viewmodelSelectedToothIs0 = false;
        boolean toothSelection0Shown = false;
        int toothselection0Visibility = 0;
        int toothselection1Visibility = 0;
        int toothselection2Visibility = 0;
        int toothselection3Visibility = 0;
        int toothselection4Visibility = 0;
        int toothselection5Visibility = 0;
        int toothselection6Visibility = 0;
        int toothselection7Visibility = 0;
        int toothselection8Visibility = 0;
        int toothselection9Visibility = 0;

        // 0x1f is the union of all five input bits; each group below tests its own subset.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1, so the arch group reruns on full invalidation, a new
            // model, or a change in selectedArch.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.selectedArch
                        viewmodelSelectedArch = viewmodel.getSelectedArch();
                    }
                    // Registering under id 0 routes later changes of this LiveData to
                    // onFieldChange case 0. When there is no model, null is passed.
                    updateLiveDataRegistration(0, viewmodelSelectedArch);


                    if (viewmodelSelectedArch != null) {
                        // read viewmodel.selectedArch.getValue()
                        viewmodelSelectedArchValue = viewmodelSelectedArch.getValue();
                    }

                    // A missing model, missing LiveData or null value all leave the value null,
                    // which is not SUPERIOR, so the arch falls to 180 degrees and the inferior
                    // description.
                    boolean viewmodelSelectedArchSuperior = viewmodelSelectedArchValue==com.norleria.ibidentalarch.Constants.Arch.SUPERIOR;
                // Bits above 0x10 record which branch each condition took in this local copy; only
                // 0x4000 is read again later.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewmodelSelectedArchSuperior) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x800000000000L;
                    }
                }


                    // read viewmodel.selectedArch.getValue()==SUPERIOR ? @string/Arch_Superior : @string/Arch_Inferior
                    archContentDescription = ((viewmodelSelectedArchSuperior) ? (archImageview.getResources().getString(R.string.Arch_Superior)) : (archImageview.getResources().getString(R.string.Arch_Inferior)));
                    // read viewmodel.selectedArch.getValue()==SUPERIOR ? 0 : 180
                    archRotation = ((viewmodelSelectedArchSuperior) ? (0) : (180));
            }
            // 0x1a is 0x10, 0x8 and 0x2, so tooth visibility is recomputed on full invalidation, a
            // new model, or a change in activeTeeth.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.activeTeeth
                        viewmodelActiveTeeth = viewmodel.getActiveTeeth();
                    }
                    // Id 1 ties activeTeeth changes to onFieldChange case 1.
                    updateLiveDataRegistration(1, viewmodelActiveTeeth);


                    if (viewmodelActiveTeeth != null) {
                        // read viewmodel.activeTeeth.getValue()
                        viewmodelActiveTeethValue = viewmodelActiveTeeth.getValue();
                    }

                    // The boolean from Converters.teethArrayToBool for each index 0 to 9 alone
                    // decides that tooth's visibility. The array is passed as read, even when it
                    // is null because no model is set.
                    boolean tooth7Active = com.norleria.ibidentalarch.Converters.teethArrayToBool(viewmodelActiveTeethValue, 7);
                    boolean tooth0Active = com.norleria.ibidentalarch.Converters.teethArrayToBool(viewmodelActiveTeethValue, 0);
                    boolean tooth9Active = com.norleria.ibidentalarch.Converters.teethArrayToBool(viewmodelActiveTeethValue, 9);
                    boolean tooth2Active = com.norleria.ibidentalarch.Converters.teethArrayToBool(viewmodelActiveTeethValue, 2);
                    boolean tooth4Active = com.norleria.ibidentalarch.Converters.teethArrayToBool(viewmodelActiveTeethValue, 4);
                    boolean tooth6Active = com.norleria.ibidentalarch.Converters.teethArrayToBool(viewmodelActiveTeethValue, 6);
                    boolean tooth8Active = com.norleria.ibidentalarch.Converters.teethArrayToBool(viewmodelActiveTeethValue, 8);
                    boolean tooth1Active = com.norleria.ibidentalarch.Converters.teethArrayToBool(viewmodelActiveTeethValue, 1);
                    boolean tooth3Active = com.norleria.ibidentalarch.Converters.teethArrayToBool(viewmodelActiveTeethValue, 3);
                    boolean tooth5Active = com.norleria.ibidentalarch.Converters.teethArrayToBool(viewmodelActiveTeethValue, 5);
                // Per-tooth branch bits, set the same way for every tooth.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(tooth7Active) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(tooth0Active) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(tooth9Active) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(tooth2Active) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(tooth4Active) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(tooth6Active) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(tooth8Active) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(tooth1Active) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(tooth3Active) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(tooth5Active) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                    // active teeth are visible, the others gone
                    tooth7Visibility = ((tooth7Active) ? (View.VISIBLE) : (View.GONE));
                    // GONE rather than INVISIBLE, so an inactive tooth takes no space in the
                    // layout.
                    tooth0Visibility = ((tooth0Active) ? (View.VISIBLE) : (View.GONE));
                    tooth9Visibility = ((tooth9Active) ? (View.VISIBLE) : (View.GONE));
                    tooth2Visibility = ((tooth2Active) ? (View.VISIBLE) : (View.GONE));
                    tooth4Visibility = ((tooth4Active) ? (View.VISIBLE) : (View.GONE));
                    tooth6Visibility = ((tooth6Active) ? (View.VISIBLE) : (View.GONE));
                    tooth8Visibility = ((tooth8Active) ? (View.VISIBLE) : (View.GONE));
                    tooth1Visibility = ((tooth1Active) ? (View.VISIBLE) : (View.GONE));
                    tooth3Visibility = ((tooth3Active) ? (View.VISIBLE) : (View.GONE));
                    tooth5Visibility = ((tooth5Active) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1c is 0x10, 0x8 and 0x4, so the markers are recomputed on full invalidation, a new
            // model, or a change in selectedTooth.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.selectedTooth
                        viewmodelSelectedTooth = viewmodel.getSelectedTooth();
                    }
                    // Id 2 ties selectedTooth changes to onFieldChange case 2.
                    updateLiveDataRegistration(2, viewmodelSelectedTooth);


                    if (viewmodelSelectedTooth != null) {
                        // read viewmodel.selectedTooth.getValue()
                        viewmodelSelectedToothValue = viewmodelSelectedTooth.getValue();
                    }


                    // read viewmodel.selectedTooth.getValue()!=null
                    viewmodelSelectedToothNotNull = (viewmodelSelectedToothValue) != (null);
                    // read safeUnbox(viewmodel.selectedTooth.getValue())
                    viewmodelSelectedToothUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSelectedToothValue);
                // 0x4000 marks a non-null selection and is read after this block to decide whether
                // tooth 0 is tested at all; 0x2000 marks null.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelSelectedToothNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // Compares the unboxed value, so a null selection (unboxed to 0) makes all of
                    // 1 to 9 false. Tooth 0 is decided separately below because 0 is also the null
                    // result.
                    boolean viewmodelSelectedToothIs9 = (viewmodelSelectedToothUnboxed) == (9);
                    boolean viewmodelSelectedToothIs3 = (viewmodelSelectedToothUnboxed) == (3);
                    boolean viewmodelSelectedToothIs6 = (viewmodelSelectedToothUnboxed) == (6);
                    boolean viewmodelSelectedToothIs7 = (viewmodelSelectedToothUnboxed) == (7);
                    boolean viewmodelSelectedToothIs1 = (viewmodelSelectedToothUnboxed) == (1);
                    boolean viewmodelSelectedToothIs4 = (viewmodelSelectedToothUnboxed) == (4);
                    boolean viewmodelSelectedToothIs2 = (viewmodelSelectedToothUnboxed) == (2);
                    boolean viewmodelSelectedToothIs5 = (viewmodelSelectedToothUnboxed) == (5);
                    boolean viewmodelSelectedToothIs8 = (viewmodelSelectedToothUnboxed) == (8);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelSelectedToothIs9) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelSelectedToothIs3) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelSelectedToothIs6) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelSelectedToothIs7) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelSelectedToothIs1) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelSelectedToothIs4) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelSelectedToothIs2) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelSelectedToothIs5) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelSelectedToothIs8) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // only the selected tooth's marker is visible
                    toothselection2Visibility = ((viewmodelSelectedToothIs2) ? (View.VISIBLE) : (View.GONE));
                    // Example: selectedTooth 3 makes only toothselection3 VISIBLE and the other
                    // nine GONE, since 3 is not 0.
                    toothselection9Visibility = ((viewmodelSelectedToothIs9) ? (View.VISIBLE) : (View.GONE));
                    toothselection1Visibility = ((viewmodelSelectedToothIs1) ? (View.VISIBLE) : (View.GONE));
                    toothselection4Visibility = ((viewmodelSelectedToothIs4) ? (View.VISIBLE) : (View.GONE));
                    toothselection8Visibility = ((viewmodelSelectedToothIs8) ? (View.VISIBLE) : (View.GONE));
                    toothselection6Visibility = ((viewmodelSelectedToothIs6) ? (View.VISIBLE) : (View.GONE));
                    toothselection7Visibility = ((viewmodelSelectedToothIs7) ? (View.VISIBLE) : (View.GONE));
                    toothselection3Visibility = ((viewmodelSelectedToothIs3) ? (View.VISIBLE) : (View.GONE));
                    toothselection5Visibility = ((viewmodelSelectedToothIs5) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // This sits outside the group block, but 0x4000 is set only inside the 0x1c branch for a
        // non-null value, so otherwise the flag stays false.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read safeUnbox(viewmodel.selectedTooth.getValue())==0
                viewmodelSelectedToothIs0 = (viewmodelSelectedToothUnboxed)==(0);
        }
        // Example: with null, NotNull is false, so marker 0 stays GONE. With value 0, both tests
        // hold and marker 0 becomes VISIBLE.
        if ((dirtyFlags & 0x1cL) != 0) {

                // tooth 0 counts as selected only when a value is set, since a null value unboxes to 0
                toothSelection0Shown = ((viewmodelSelectedToothNotNull) ? (viewmodelSelectedToothIs0) : (false));
            if((dirtyFlags & 0x1cL) != 0) {
                if(toothSelection0Shown) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
                // Together with the nine markers above, at most one marker is visible after a
                // pass.
                toothselection0Visibility = ((toothSelection0Shown) ? (View.VISIBLE) : (View.GONE));
        }

        // Views are written only when their group is dirty. Otherwise the locals still hold
        // defaults (null, 0), which would overwrite the current state.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // The SDK guard leaves the description unset on builds below level 4.
                this.archImageview.setContentDescription(archContentDescription);
            }
            // api target 11

            if (getBuildSdkInt() >= 11) {
                // The int rotation widens to the float that setRotationX takes, and builds below
                // level 11 skip it.
                this.archLayout.setRotationX(archRotation);
            }
        }
        // Uses the same mask that computed these values, so all ten tooth images are written
        // together or not at all.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tooth0Imageview.setVisibility(tooth0Visibility);
            this.tooth1Imageview.setVisibility(tooth1Visibility);
            this.tooth2Imageview.setVisibility(tooth2Visibility);
            this.tooth3Imageview.setVisibility(tooth3Visibility);
            this.tooth4Imageview.setVisibility(tooth4Visibility);
            this.tooth5Imageview.setVisibility(tooth5Visibility);
            this.tooth6Imageview.setVisibility(tooth6Visibility);
            this.tooth7Imageview.setVisibility(tooth7Visibility);
            this.tooth8Imageview.setVisibility(tooth8Visibility);
            this.tooth9Imageview.setVisibility(tooth9Visibility);
        }
        // Uses the same mask as the marker computation, so the markers are always written as a
        // complete set.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.toothselection0Imageview.setVisibility(toothselection0Visibility);
            this.toothselection1Imageview.setVisibility(toothselection1Visibility);
            this.toothselection2Imageview.setVisibility(toothselection2Visibility);
            this.toothselection3Imageview.setVisibility(toothselection3Visibility);
            this.toothselection4Imageview.setVisibility(toothselection4Visibility);
            this.toothselection5Imageview.setVisibility(toothselection5Visibility);
            this.toothselection6Imageview.setVisibility(toothselection6Visibility);
            this.toothselection7Imageview.setVisibility(toothselection7Visibility);
            this.toothselection8Imageview.setVisibility(toothselection8Visibility);
            this.toothselection9Imageview.setVisibility(toothselection9Visibility);
        }
    }
}
