/*
 * Binds the food screen layout to a FoodViewModel. Two LiveData values drive the screen: the meal
 * type sets the fill and text colors of the food and snack buttons, and the meal category sets the
 * icon, background and label color of four tiles (meat, fish, vegetables, fruit). Setters and
 * LiveData callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits, recomputes only the affected groups and writes them to the views.
 * The included bottom sheet binding is invalidated, checked for pending work, given the lifecycle
 * owner and executed along with this one.
 */
package com.norleria.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.norleria.business.logic.tools.baby.FoodViewModel;
import com.norleria.ibibutton.IBIButton;
import com.norleria.imamma.tools.models.business.enums.MealCategoryType;
import com.norleria.imamma.tools.models.business.enums.MealType;
import com.norleria.ui.BR;
import com.norleria.ui.R;

/**
 * Keeps the views the base class does not expose (the root, a LinearLayout and the four category
 * labels) and the dirty-bit state that drives rebinding.
 */
public class ActivityFoodBindingImpl extends ActivityFoodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;
    /**
     * Read and written only inside synchronized (this) blocks, because setters and LiveData
     * callbacks can mark bits while executeBindings swaps the value out. It starts with all bits
     * set, and the constructor's invalidateAll replaces that with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        // One include sits under root index 0: bottomsheet_food_layout goes to binding slot 13 of
        // the 17-slot array.
        sIncludes.setIncludes(0, new String[]{"bottomsheet_food_layout"}, new int[]{13},
                new int[]{R.layout.bottomsheet_food_layout});
        // Views that have ids but no binding expressions still get fixed slots (12, 14, 15, 16),
        // so the constructor can pass them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i_ads, 12);
        sViewsWithIds.put(R.id.header_layout, 14);
        sViewsWithIds.put(R.id.add_button, 15);
        sViewsWithIds.put(R.id.toolbar_container, 16);
    }

    public ActivityFoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 17-entry array by slot; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityFoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, ids 0 to 2 in onFieldChange. Slot 12 holds
        // the raw ad view, which is wrapped with LayoutDarkAdvertiseBinding.bind, or passed as
        // null when the slot is empty.
        super(bindingComponent, root, 3,
                (IBIButton) bindings[15], (ImageView) bindings[6], (IBIButton) bindings[2],
                (ImageView) bindings[10], (LinearLayout) bindings[14],
                bindings[12] != null ? LayoutDarkAdvertiseBinding.bind((View) bindings[12]) : null,
                (BottomsheetFoodLayoutBinding) bindings[13], (ImageView) bindings[4],
                (IBIButton) bindings[3], (FragmentContainerView) bindings[16]
                , (ImageView) bindings[8]);
        // Resets the tag of each bound view, the tag mapBindings used to locate it.
        this.fishImageview.setTag(null);
        this.foodButton.setTag(null);
        this.fruitImageview.setTag(null);
        // Registers incBottomsheet as a child of this binding; its bindings are later run from
        // executeBindings.
        setContainedBinding(this.incBottomsheet);

        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);

        this.meatImageview.setTag(null);
        this.snackButton.setTag(null);
        this.vegetableImageview.setTag(null);
        // Tags the root with this binding, so a later bind call on the same view returns this
        // object.
        setRootTag(root);
        // Schedules the first full bind; no view shows its bound values before that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone falls inside every mask in executeBindings
            // (0x19, 0x1c, 0x1d), so every group is recomputed.
            this.mDirtyFlags = 0x10L;
        }
        // The include keeps its own dirty state, so it must be invalidated separately.
        this.incBottomsheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts too, even when this binding's own bits are clear.
        if (this.incBottomsheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewmodel is known; any other id leaves all state untouched and returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((FoodViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable FoodViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 0x8 falls in both the 0x19 and 0x1c masks, so a new view model (or null)
            // recomputes both the buttons and the tiles and re-registers both LiveData observers.
            this.mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding object learn that viewmodel changed.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observation needs a lifecycle owner, so the owner is passed down to the include
        // as well.
        this.incBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered under: 0 is the meal type, 1
        // the include, 2 the meal category. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelFieldMealType((MutableLiveData<MealType>) object, fieldId);
            case 1:
                return onChangeIncBottomsheet((BottomsheetFoodLayoutBinding) object, fieldId);
            case 2:
                return onChangeViewmodelFieldMealCategoryType((MutableLiveData<MealCategoryType>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelFieldMealType(MutableLiveData<MealType> ViewmodelFieldMealType, int fieldId) {
        // Only a whole-object change (BR._all) counts. It marks bit 0x1, and returning true tells
        // the base class to schedule a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeIncBottomsheet(BottomsheetFoodLayoutBinding IncBottomsheet, int fieldId) {
        // Follows the same rule but marks bit 0x2, which no mask in executeBindings tests, so only
        // the include's own run at the end reacts to it.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewmodelFieldMealCategoryType(MutableLiveData<MealCategoryType> ViewmodelFieldMealCategoryType, int fieldId) {
        // Marks bit 0x4, which selects only the category group in executeBindings.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step. A change that arrives during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Defaults stay in place for any group that is not recomputed, and such a group is also
        // not written to the views below.
        int foodButtonColor = 0;
        int foodButtonTextColor = 0;
        int snackButtonColor = 0;
        int snackButtonTextColor = 0;
        int meatText = 0;
        int fishText = 0;
        int vegetableText = 0;
        int fruitText = 0;
        Drawable fishBack = null;
        Drawable fishImage = null;
        Drawable meatBack = null;
        Drawable meatImage = null;
        Drawable vegetableBack = null;
        Drawable vegetableImage = null;
        Drawable fruitBack = null;
        Drawable fruitImage = null;

        FoodViewModel Viewmodel = this.mViewmodel;
        // 0x1d is 0x10 | 0x8 | 0x4 | 0x1: any bit except a bare include change (0x2) needs reads
        // from the view model.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x19 covers a full invalidation, a new view model or a meal-type change.
            if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<MealType> viewmodelFieldMealType = null;
                MealType viewmodelFieldMealTypeGetValue = null;

                if (Viewmodel != null) {
                    // read viewmodel.fieldMealType
                    viewmodelFieldMealType = Viewmodel.getFieldMealType();
                }
                // Ties local field 0 to the current meal-type LiveData, or drops the old one when
                // null. A later value change then reaches onFieldChange case 0 and sets bit 0x1.
                // Registering again on every pass follows a swapped view model.
                updateLiveDataRegistration(0, viewmodelFieldMealType);

                // A null view model or a null LiveData leaves the value null, so neither isSnack
                // nor isMeal holds and both buttons get the deselected colors.
                if (viewmodelFieldMealType != null) {
                    // read viewmodel.fieldMealType.getValue()
                    viewmodelFieldMealTypeGetValue = viewmodelFieldMealType.getValue();
                }

                // read viewmodel.fieldMealType.getValue() == MealType.Snack
                boolean isSnack = viewmodelFieldMealTypeGetValue == MealType.Snack;
                // read viewmodel.fieldMealType.getValue() == MealType.Meal
                boolean isMeal = viewmodelFieldMealTypeGetValue == MealType.Meal;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (isSnack) {
                        dirtyFlags |= 0x100000000L | 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x80000000L | 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (isMeal) {
                        dirtyFlags |= 0x400000L | 0x10000000L;
                    } else {
                        dirtyFlags |= 0x200000L | 0x8000000L;
                    }
                }
                // Example: the value MealType.Snack gives snackButton the
                // Instruments_Food_PrimaryColor fill and Button_TextColor text. foodButton gets
                // General_Transparent and Instruments_Disabled_PrimaryColor. MealType.Meal swaps
                // the two buttons, and any other value deselects both.
                snackButtonColor = getColorFromResource(this.snackButton,
                        isSnack ? R.color.Instruments_Food_PrimaryColor : R.color.General_Transparent);
                snackButtonTextColor = getColorFromResource(this.snackButton,
                        isSnack ? R.color.Button_TextColor : R.color.Instruments_Disabled_PrimaryColor);
                foodButtonTextColor = getColorFromResource(this.foodButton,
                        isMeal ? R.color.Button_TextColor : R.color.Instruments_Disabled_PrimaryColor);
                foodButtonColor = getColorFromResource(this.foodButton,
                        isMeal ? R.color.Instruments_Food_PrimaryColor : R.color.General_Transparent);
            }

            // 0x1c covers a full invalidation, a new view model or a category change; a meal-type
            // change alone leaves the tiles untouched.
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableLiveData<MealCategoryType> viewmodelFieldMealCategoryType = null;
                MealCategoryType viewmodelFieldMealCategoryTypeGetValue = null;

                if (Viewmodel != null) {
                    // read viewmodel.fieldMealCategoryType
                    viewmodelFieldMealCategoryType = Viewmodel.getFieldMealCategoryType();
                }
                // Local field 2 follows the category LiveData in the same way that field 0 follows
                // the meal type.
                updateLiveDataRegistration(2, viewmodelFieldMealCategoryType);

                if (viewmodelFieldMealCategoryType != null) {
                    // read viewmodel.fieldMealCategoryType.getValue()
                    viewmodelFieldMealCategoryTypeGetValue = viewmodelFieldMealCategoryType.getValue();
                }

                // read viewmodel.fieldMealCategoryType.getValue() == MealCategoryType.Vegetables
                boolean isVegetables = viewmodelFieldMealCategoryTypeGetValue == MealCategoryType.Vegetables;
                // read viewmodel.fieldMealCategoryType.getValue() == MealCategoryType.Fish
                boolean isFish = viewmodelFieldMealCategoryTypeGetValue == MealCategoryType.Fish;
                // read viewmodel.fieldMealCategoryType.getValue() == MealCategoryType.Meat
                boolean isMeat = viewmodelFieldMealCategoryTypeGetValue == MealCategoryType.Meat;
                // read viewmodel.fieldMealCategoryType.getValue() == MealCategoryType.Fruit
                boolean isFruit = viewmodelFieldMealCategoryTypeGetValue == MealCategoryType.Fruit;
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (isVegetables) {
                        dirtyFlags |= 0x40L | 0x1000L | 0x100000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x800L | 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (isFish) {
                        dirtyFlags |= 0x4000L | 0x40000L | 0x40000000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x20000L | 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (isMeat) {
                        dirtyFlags |= 0x1000000L | 0x4000000L | 0x400000000L;
                    } else {
                        dirtyFlags |= 0x800000L | 0x2000000L | 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (isFruit) {
                        dirtyFlags |= 0x100L | 0x400L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x200L | 0x8000L;
                    }
                }
                // Each category sets its label color (mboundView5 meat, 7 fish, 9 vegetables, 11
                // fruit), its image background and its icon. Example: Fish gives the fish tile
                // shape_element_active_food, ic_food_fish_on and defaultTextColor. The other three
                // tiles get shape_element_normal, their _off icon and Instrument_Deselected. A
                // null value deselects all four.
                vegetableText = getColorFromResource(this.mboundView9,
                        isVegetables ? R.color.defaultTextColor : R.color.Instrument_Deselected);
                vegetableBack = AppCompatResources.getDrawable(this.vegetableImageview.getContext(),
                        isVegetables ? R.drawable.shape_element_active_food : R.drawable.shape_element_normal);
                vegetableImage = AppCompatResources.getDrawable(this.vegetableImageview.getContext(),
                        isVegetables ? R.drawable.ic_food_vegetables_on : R.drawable.ic_food_vegetables_off);
                fishImage = AppCompatResources.getDrawable(this.fishImageview.getContext(),
                        isFish ? R.drawable.ic_food_fish_on : R.drawable.ic_food_fish_off);
                fishText = getColorFromResource(this.mboundView7,
                        isFish ? R.color.defaultTextColor : R.color.Instrument_Deselected);
                fishBack = AppCompatResources.getDrawable(this.fishImageview.getContext(),
                        isFish ? R.drawable.shape_element_active_food : R.drawable.shape_element_normal);
                meatBack = AppCompatResources.getDrawable(this.meatImageview.getContext(),
                        isMeat ? R.drawable.shape_element_active_food : R.drawable.shape_element_normal);
                meatImage = AppCompatResources.getDrawable(this.meatImageview.getContext(),
                        isMeat ? R.drawable.ic_food_meat_on : R.drawable.ic_food_meat_off);
                meatText = getColorFromResource(this.mboundView5,
                        isMeat ? R.color.defaultTextColor : R.color.Instrument_Deselected);
                fruitText = getColorFromResource(this.mboundView11,
                        isFruit ? R.color.defaultTextColor : R.color.Instrument_Deselected);
                fruitBack = AppCompatResources.getDrawable(this.fruitImageview.getContext(),
                        isFruit ? R.drawable.shape_element_active_food : R.drawable.shape_element_normal);
                fruitImage = AppCompatResources.getDrawable(this.fruitImageview.getContext(),
                        isFruit ? R.drawable.ic_food_fruit_on : R.drawable.ic_food_fruit_off);
            }
        }
        // Uses the same mask as the computation above, so only freshly computed values are written
        // to the views.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapter.setBackground(this.fishImageview, fishBack);
            ImageViewBindingAdapter.setImageDrawable(this.fishImageview, fishImage);
            ViewBindingAdapter.setBackground(this.fruitImageview, fruitBack);
            ImageViewBindingAdapter.setImageDrawable(this.fruitImageview, fruitImage);
            this.mboundView11.setTextColor(fruitText);
            this.mboundView5.setTextColor(meatText);
            this.mboundView7.setTextColor(fishText);
            this.mboundView9.setTextColor(vegetableText);
            ViewBindingAdapter.setBackground(this.meatImageview, meatBack);
            ImageViewBindingAdapter.setImageDrawable(this.meatImageview, meatImage);
            ViewBindingAdapter.setBackground(this.vegetableImageview, vegetableBack);
            ImageViewBindingAdapter.setImageDrawable(this.vegetableImageview, vegetableImage);
        }
        // Writes the button colors only under the mask that computed them.
        if ((dirtyFlags & 0x19L) != 0) {
            IBIButton.BindingAdapters.setNormalColor(this.foodButton, foodButtonColor);
            IBIButton.BindingAdapters.setNormalTextColor(this.foodButton, foodButtonTextColor);
            IBIButton.BindingAdapters.setNormalColor(this.snackButton, snackButtonColor);
            IBIButton.BindingAdapters.setNormalTextColor(this.snackButton, snackButtonTextColor);
        }
        // Runs the include's pending bindings on every pass, even when none of this binding's bits
        // were set.
        executeBindingsOn(incBottomsheet);
    }

    // flag mapping
    //   flag 0 (0x1L): viewmodel.fieldMealType
    //   flag 1 (0x2L): incBottomsheet
    //   flag 2 (0x4L): viewmodel.fieldMealCategoryType
    //   flag 3 (0x8L): viewmodel
    //   flag 4 (0x10L): null
}
