/*
 * Keeps the growth screen's summary rows in step with the latest height and weight measurements.
 * Setters and LiveData callbacks only record what changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later snapshots and clears those bits, reads each view model's
 * lastMeasurement, and rewrites only the text and visibility that depend on the changed inputs.
 * Each measurement drives three views: a date line that falls back to a no-data string, an amount
 * shown only when a value exists, and a placeholder shown only when it does not. Both included
 * bottom-sheet bindings receive the same invalidation, lifecycle owner and execution passes as
 * this binding.
 */
package com.norleria.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norleria.business.ExtensionsKt;
import com.norleria.business.logic.tools.baby.HeightViewModel;
import com.norleria.business.logic.tools.baby.WeightViewModel;
import com.norleria.imamma.tools.models.business.Height;
import com.norleria.imamma.tools.models.business.Weight;
import com.norleria.ui.BR;
import com.norleria.ui.Converters;
import com.norleria.ui.R;

public class ActivityGrowthBindingImpl extends ActivityGrowthBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fourteen binding slots; slot 0, the root, hosts the includes, and slots 9 and
        // 10 receive the height and weight bottom-sheet bindings built from their own layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"bottomsheet_height_layout", "bottomsheet_weight_layout"},
            new int[] {9, 10},
            new int[] {com.norleria.ui.R.layout.bottomsheet_height_layout,
                com.norleria.ui.R.layout.bottomsheet_weight_layout});
        // These views are found by id, and their slot numbers 8, 11, 12 and 13 index the array
        // that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norleria.ui.R.id.i_ads, 8);
        sViewsWithIds.put(com.norleria.ui.R.id.add_weight_layout, 11);
        sViewsWithIds.put(com.norleria.ui.R.id.add_Height_layout, 12);
        sViewsWithIds.put(com.norleria.ui.R.id.toolbar_container, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Each input has one bit: 0x1 height LiveData, 0x2 and 0x4 the height and weight sheets, 0x8
     * weight LiveData, 0x10 hviewmodel, 0x20 weightFormat, 0x40 heightFormat, 0x100 wviewmodel,
     * 0x200 full refresh. Higher bits are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGrowthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns views and include bindings indexed by
        // the slot numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityGrowthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching ids 0 to 3 in onFieldChange. Slot 8
        // holds a plain view, so its advert binding is built here from that view, while slots 9
        // and 10 already hold bindings.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.norleria.ui.databinding.BottomsheetHeightLayoutBinding) bindings[9]
            , (bindings[8] != null) ? com.norleria.ui.databinding.LayoutDarkAdvertiseBinding.bind((android.view.View) bindings[8]) : null
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (com.norleria.ui.databinding.BottomsheetWeightLayoutBinding) bindings[10]
            );
        // Attaches the included sheet as a child binding; onFieldChange handles it as local field
        // 1, and the weight sheet attached below as 2.
        setContainedBinding(this.heightIncBottomsheet);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Tags are cleared once each view has been captured, since the fields now hold the
        // references.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setContainedBinding(this.weightIncBottomsheet);
        // setRootTag lets a later bind on the same root find this instance; invalidateAll then
        // forces the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x200 belongs to every mask
                // tested in executeBindings, so all views get rewritten anyway.
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated too, so one full refresh also redraws both bottom sheets.
        heightIncBottomsheet.invalidateAll();
        weightIncBottomsheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A binding is pending if this binding or either child has unapplied changes; the child
        // checks run outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (heightIncBottomsheet.hasPendingBindings()) {
            return true;
        }
        if (weightIncBottomsheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a value by its BR id to the typed setter; a value of the wrong type fails at the
     * cast with ClassCastException. Unknown ids change nothing and return false, so callers can
     * tell this layout does not declare them.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hviewmodel == variableId) {
            setHviewmodel((com.norleria.business.logic.tools.baby.HeightViewModel) variable);
        }
        else if (BR.weightFormat == variableId) {
            setWeightFormat((java.lang.String) variable);
        }
        else if (BR.heightFormat == variableId) {
            setHeightFormat((java.lang.String) variable);
        }
        else if (BR.instrument == variableId) {
            setInstrument((com.norleria.ui.instruments.Instrument) variable);
        }
        else if (BR.wviewmodel == variableId) {
            setWviewmodel((com.norleria.business.logic.tools.baby.WeightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHviewmodel(@Nullable com.norleria.business.logic.tools.baby.HeightViewModel Hviewmodel) {
        // The order is store, then mark bit 0x10, then notify and schedule; the rebind reads
        // mHviewmodel, so the store must come first. The other setters follow the same pattern
        // with their own bits.
        this.mHviewmodel = Hviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hviewmodel);
        super.requestRebind();
    }
    @Override
    public void setWeightFormat(@Nullable java.lang.String WeightFormat) {
        this.mWeightFormat = WeightFormat;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.weightFormat);
        super.requestRebind();
    }
    @Override
    public void setHeightFormat(@Nullable java.lang.String HeightFormat) {
        this.mHeightFormat = HeightFormat;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.heightFormat);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
     * never reads mInstrument.
     */
    @Override
    public void setInstrument(@Nullable com.norleria.ui.instruments.Instrument Instrument) {
        this.mInstrument = Instrument;
    }
    @Override
    public void setWviewmodel(@Nullable com.norleria.business.logic.tools.baby.WeightViewModel Wviewmodel) {
        this.mWviewmodel = Wviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.wviewmodel);
        super.requestRebind();
    }

    /**
     * The owner is forwarded to both children so their LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        heightIncBottomsheet.setLifecycleOwner(lifecycleOwner);
        weightIncBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed slot changes; the slot id picks the handler, and ids outside 0 to 3
     * are ignored by returning false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHviewmodelLastMeasurement((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.Height>) object, fieldId);
            case 1 :
                return onChangeHeightIncBottomsheet((com.norleria.ui.databinding.BottomsheetHeightLayoutBinding) object, fieldId);
            case 2 :
                return onChangeWeightIncBottomsheet((com.norleria.ui.databinding.BottomsheetWeightLayoutBinding) object, fieldId);
            case 3 :
                return onChangeWviewmodelLastMeasurement((androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.Weight>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHviewmodelLastMeasurement(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.Height> HviewmodelLastMeasurement, int fieldId) {
        // Only BR._all counts, the id reported when the whole observed object changes, as a
        // LiveData value update does; returning true marks the change as needing a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeightIncBottomsheet(com.norleria.ui.databinding.BottomsheetHeightLayoutBinding HeightIncBottomsheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeightIncBottomsheet(com.norleria.ui.databinding.BottomsheetWeightLayoutBinding WeightIncBottomsheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the height case but with bit 0x8, which sits inside both weight masks, 0x328 and
     * 0x308.
     */
    private boolean onChangeWviewmodelLastMeasurement(androidx.lifecycle.MutableLiveData<com.norleria.imamma.tools.models.business.Weight> WviewmodelLastMeasurement, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. Mask 0x251 covers every height input and 0x211 is the same without
     * heightFormat; 0x328 covers every weight input and 0x308 is the same without weightFormat.
     * Example: after only setWeightFormat the flags are 0x20, so 0x328 matches and 0x308 does not,
     * and only the weight amount in mboundView3 is re-formatted.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes that arrive while views are
        // written set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeightViewModel hviewmodel = mHviewmodel;
        String weightFormat = mWeightFormat;
        String heightFormat = mHeightFormat;
        WeightViewModel wviewmodel = mWviewmodel;
        Height hviewmodelLastMeasurementValue = null;
        boolean hviewmodelLastMeasurementNotNull = false;
        int hviewmodelLastMeasurementNullViewVISIBLEViewGONE = 0;
        int hviewmodelLastMeasurementNotNullViewVISIBLEViewGONE = 0;
        Weight wviewmodelLastMeasurementValue = null;
        boolean wviewmodelLastMeasurementNotNull = false;
        int wviewmodelLastMeasurementNotNullViewVISIBLEViewGONE = 0;
        int wviewmodelLastMeasurementNullViewVISIBLEViewGONE = 0;

        // Entered when hviewmodel, heightFormat or the LiveData value changes, or on a full
        // refresh.
        if ((dirtyFlags & 0x251L) != 0) {
            MutableLiveData<Height> hviewmodelLastMeasurement = null;
            if (hviewmodel != null) {
                // read hviewmodel.lastMeasurement
                hviewmodelLastMeasurement = hviewmodel.getLastMeasurement();
            }
            // Moves the slot 0 observer to the current LiveData, or drops it when the view model
            // or its LiveData is null; the slot must match case 0 of onFieldChange.
            updateLiveDataRegistration(0, hviewmodelLastMeasurement);

            if (hviewmodelLastMeasurement != null) {
                // read hviewmodel.lastMeasurement.getValue()
                hviewmodelLastMeasurementValue = hviewmodelLastMeasurement.getValue();
            }

            // The placeholder visibility does not depend on heightFormat, so it uses the narrower
            // mask.
            if ((dirtyFlags & 0x211L) != 0) {
                boolean hviewmodelLastMeasurementNull = hviewmodelLastMeasurementValue == null;
                // Bits set from here on exist only in the local copy and record which branch
                // holds, so the text steps below run only for a non-null measurement.
                if (hviewmodelLastMeasurementNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                // read hviewmodel.lastMeasurement.getValue() == null ? View.VISIBLE : View.GONE
                hviewmodelLastMeasurementNullViewVISIBLEViewGONE = hviewmodelLastMeasurementNull ? View.VISIBLE : View.GONE;
            }

            // read hviewmodel.lastMeasurement.getValue() != null
            hviewmodelLastMeasurementNotNull = hviewmodelLastMeasurementValue != null;
            if ((dirtyFlags & 0x211L) != 0) {
                if (hviewmodelLastMeasurementNotNull) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            // 0x2000000 selects the height amount formatting below; it is tested under the wider
            // mask because the format string affects that text.
            if ((dirtyFlags & 0x251L) != 0) {
                if (hviewmodelLastMeasurementNotNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                // read hviewmodel.lastMeasurement.getValue() != null ? View.VISIBLE : View.GONE
                hviewmodelLastMeasurementNotNullViewVISIBLEViewGONE = hviewmodelLastMeasurementNotNull ? View.VISIBLE : View.GONE;
            }
        }
        // The weight path mirrors the height one, using slot 3 and masks 0x328 and 0x308.
        if ((dirtyFlags & 0x328L) != 0) {
            MutableLiveData<Weight> wviewmodelLastMeasurement = null;
            if (wviewmodel != null) {
                // read wviewmodel.lastMeasurement
                wviewmodelLastMeasurement = wviewmodel.getLastMeasurement();
            }
            // Uses slot 3, matching case 3 of onFieldChange.
            updateLiveDataRegistration(3, wviewmodelLastMeasurement);

            if (wviewmodelLastMeasurement != null) {
                // read wviewmodel.lastMeasurement.getValue()
                wviewmodelLastMeasurementValue = wviewmodelLastMeasurement.getValue();
            }

            // read wviewmodel.lastMeasurement.getValue() != null
            wviewmodelLastMeasurementNotNull = wviewmodelLastMeasurementValue != null;
            // 0x800 selects the date formatting below, and is set only when a weight value exists.
            if ((dirtyFlags & 0x308L) != 0) {
                if (wviewmodelLastMeasurementNotNull) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            // 0x8000 selects the amount formatting below; as with height, it also follows
            // weightFormat.
            if ((dirtyFlags & 0x328L) != 0) {
                if (wviewmodelLastMeasurementNotNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read wviewmodel.lastMeasurement.getValue() != null ? View.VISIBLE : View.GONE
                wviewmodelLastMeasurementNotNullViewVISIBLEViewGONE = wviewmodelLastMeasurementNotNull ? View.VISIBLE : View.GONE;

                boolean wviewmodelLastMeasurementNull = wviewmodelLastMeasurementValue == null;
                if (wviewmodelLastMeasurementNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // read wviewmodel.lastMeasurement.getValue() == null ? View.VISIBLE : View.GONE
                wviewmodelLastMeasurementNullViewVISIBLEViewGONE = wviewmodelLastMeasurementNull ? View.VISIBLE : View.GONE;
            }
        }

        String wviewmodelLastMeasurementAmountText = null;
        // Each text is computed only when its branch bit was set above, which happens only for a
        // non-null measurement.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read Converters.floatToStringFormat(wviewmodel.lastMeasurement.getValue().amount, weightFormat)
            wviewmodelLastMeasurementAmountText = Converters.floatToStringFormat(Float.valueOf(wviewmodelLastMeasurementValue != null ? wviewmodelLastMeasurementValue.getAmount() : 0.0F), weightFormat);
        }
        String wviewmodelLastMeasurementDateTimeText = null;
        // getDayDisplayableTime receives the measurement's dateTime together with the root view's
        // context.
        if ((dirtyFlags & 0x800L) != 0) {
            // read ExtensionsKt.getDayDisplayableTime(wviewmodel.lastMeasurement.getValue().dateTime, context)
            wviewmodelLastMeasurementDateTimeText = ExtensionsKt.getDayDisplayableTime(wviewmodelLastMeasurementValue != null ? wviewmodelLastMeasurementValue.getDateTime() : null, getRoot().getContext());
        }
        String hviewmodelLastMeasurementDateTimeText = null;
        if ((dirtyFlags & 0x800000L) != 0) {
            // read ExtensionsKt.getDayDisplayableTime(hviewmodel.lastMeasurement.getValue().dateTime, context)
            hviewmodelLastMeasurementDateTimeText = ExtensionsKt.getDayDisplayableTime(hviewmodelLastMeasurementValue != null ? hviewmodelLastMeasurementValue.getDateTime() : null, getRoot().getContext());
        }
        String hviewmodelLastMeasurementAmountText = null;
        if ((dirtyFlags & 0x2000000L) != 0) {
            // read Converters.floatToStringFormat(hviewmodel.lastMeasurement.getValue().amount, heightFormat)
            hviewmodelLastMeasurementAmountText = Converters.floatToStringFormat(Float.valueOf(hviewmodelLastMeasurementValue != null ? hviewmodelLastMeasurementValue.getAmount() : 0.0F), heightFormat);
        }

        // With no weight value, the date line shows the no-data string instead. When the weight
        // inputs did not change the text is left null, but it is not applied, because setText
        // below is guarded by the same mask.
        if ((dirtyFlags & 0x308L) != 0) {
            if (!wviewmodelLastMeasurementNotNull) {
                wviewmodelLastMeasurementDateTimeText = mboundView2.getResources().getString(R.string.Instrument_Growth_NoData);
            }
        }
        else {
            wviewmodelLastMeasurementDateTimeText = null;
        }
        // The amount is cleared when there is no value, so mboundView3 is emptied as well as
        // hidden.
        if ((dirtyFlags & 0x328L) == 0 || !wviewmodelLastMeasurementNotNull) {
            wviewmodelLastMeasurementAmountText = null;
        }
        // Height counterpart: mboundView5 gets the no-data string when there is no measurement.
        if ((dirtyFlags & 0x211L) != 0) {
            if (!hviewmodelLastMeasurementNotNull) {
                hviewmodelLastMeasurementDateTimeText = mboundView5.getResources().getString(R.string.Instrument_Growth_NoData);
            }
        }
        else {
            hviewmodelLastMeasurementDateTimeText = null;
        }
        if ((dirtyFlags & 0x251L) == 0 || !hviewmodelLastMeasurementNotNull) {
            hviewmodelLastMeasurementAmountText = null;
        }

        // mboundView3 and mboundView4 always show opposite states; for example, a null value gives
        // mboundView3 GONE and the mboundView4 placeholder VISIBLE.
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, wviewmodelLastMeasurementDateTimeText);
            this.mboundView3.setVisibility(wviewmodelLastMeasurementNotNullViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(wviewmodelLastMeasurementNullViewVISIBLEViewGONE);
        }
        // The amount text is applied under the wider mask so that a weightFormat change alone
        // updates it.
        if ((dirtyFlags & 0x328L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, wviewmodelLastMeasurementAmountText);
        }
        // Height views: mboundView5 holds the date or the no-data string, mboundView6 the amount,
        // and mboundView7 the placeholder.
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, hviewmodelLastMeasurementDateTimeText);
            this.mboundView6.setVisibility(hviewmodelLastMeasurementNotNullViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(hviewmodelLastMeasurementNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x251L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, hviewmodelLastMeasurementAmountText);
        }
        // Children are executed after this binding's own views on every pass, whether or not their
        // bits were set here.
        executeBindingsOn(heightIncBottomsheet);
        executeBindingsOn(weightIncBottomsheet);
    }
}
