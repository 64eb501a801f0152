/*
 * Runs a baby-food logging screen. Meal or snack buttons and food-category taps write to live
 * fields on a shared FoodViewModel, which both the data-bound layout and the bottom sheet observe.
 * The add button prepares the view model and opens the bottom sheet. The sheet's confirm callback
 * validates the entry, saves it through the view model, resets it and navigates to the results
 * screen. Back collapses an expanded sheet before leaving.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norleria.business.ToolbarItems
import com.norleria.business.ToolbarItemsPreset
import com.norleria.business.isFuture
import com.norleria.business.logic.tools.baby.FoodViewModel
import com.norleria.business.screens.tools.baby.FoodToolResultsScreen
import com.norleria.imamma.tools.models.business.enums.MealCategoryType
import com.norleria.imamma.tools.models.business.enums.MealType
import com.norleria.ui.R
import com.norleria.ui.databinding.ActivityFoodBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentFood

class FoodActivity : BaseToolActivity() {

    private lateinit var mViewModel: FoodViewModel
    private lateinit var mBinding: ActivityFoodBinding
    private lateinit var mBSheetController: InstrumentsBottomSheetController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is created before the binding so it can be assigned to the layout and the
        // included sheet right away.
        mViewModel = ViewModelProvider(this).get(FoodViewModel::class.java)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_food)
        mBinding.viewmodel = mViewModel
        // The included bottom-sheet layout has its own binding, so it needs the view model set
        // separately to see the same fields.
        mBinding.incBottomsheet.viewmodel = mViewModel
        // Without a lifecycle owner, LiveData-bound expressions in the layout would not refresh
        // when the view model's fields change.
        mBinding.lifecycleOwner = this

        val bottomsheetLayout = mBinding.incBottomsheet.bottomsheetLayout
        // The callback returns true only after a successful save and navigation, and false when
        // validation blocks the save.
        mBSheetController = InstrumentsBottomSheetController(this, bottomsheetLayout, null) {
            if (saveInstrumentInstance()) {
                openInstrumentResultsActivity()
                return@InstrumentsBottomSheetController true
            } else {
                return@InstrumentsBottomSheetController false
            }
        }

        setTitle(R.string.Instrument_Food_Title)

        mBinding.iAds.ivAds.loadSpaceName("pappa")
        mBinding.iAds.ivAds.clickAction = { ad(it) }

        initViewInteractions()
    }

    override fun onStart() {
        super.onStart()
        // This is set in onStart, and the safe call skips it while the toolbar fragment is null;
        // the button opens results directly without saving.
        mToolbarFragment?.setInstrumentCustomButton(InstrumentFood()) { openInstrumentResultsActivity() }
    }

    private fun initViewInteractions() {
        mBinding.addButton.setOnClickListener {
            // The view model is prepared before the sheet is shown, so the sheet opens on freshly
            // prepared data.
            mViewModel.prepareDataSave()
            mBSheetController.show()
        }

        mBinding.foodButton.setOnClickListener {
            mViewModel.fieldMealType.value = MealType.Meal
        }

        mBinding.snackButton.setOnClickListener {
            mViewModel.fieldMealType.value = MealType.Snack
        }

        mBinding.meatImageview.setOnClickListener {
            selectFoodType(MealCategoryType.Meat)
        }

        mBinding.fishImageview.setOnClickListener {
            selectFoodType(MealCategoryType.Fish)
        }

        mBinding.vegetableImageview.setOnClickListener {
            selectFoodType(MealCategoryType.Vegetables)
        }

        mBinding.fruitImageview.setOnClickListener {
            selectFoodType(MealCategoryType.Fruit)
        }
    }

    private fun selectFoodType(type: MealCategoryType) {
        // Acts as a toggle: tapping Fish while Fish is selected clears the category to null, while
        // tapping Meat switches the selection to Meat.
        mViewModel.fieldMealCategoryType.value =
            if (mViewModel.fieldMealCategoryType.value == type) null else type
    }

    private fun saveInstrumentInstance(): Boolean {
        // All problems are gathered first, so one alert lists every error, one per line.
        val validationErrors = getInstanceValidationErrors(this)

        if (validationErrors.isNotEmpty()) {
            showGeneralAlert(R.string.General_Warning, validationErrors.joinToString("\n"))
            return false
        }

        mViewModel.saveInstrumentInstance()

        showToast(R.string.General_Saved)
        // The instance is reset only after saving, so the next entry starts from fresh fields.
        mViewModel.resetInstance()
        return true
    }

    private fun getInstanceValidationErrors(context: BaseToolActivity): MutableList<String> {

        val errors = mutableListOf<String>()

        // validate date
        if (mBinding.incBottomsheet.manualDateIbitextfield.text.isEmpty()) {
            // Date and time are checked on the sheet's visible text, not on view model values.
            errors.add(context.getString(R.string.InstrumentValidation_Date))
        }

        // validate time
        if (mBinding.incBottomsheet.manualTimeIbitextfield.text.isEmpty()) {
            errors.add(context.getString(R.string.InstrumentValidation_Time))
        }

        //validate time in the future
        mViewModel.fieldDateStart.value
            ?.let {
                // When the start date is null, this check is skipped and only the empty-text
                // checks apply.
                if (it.isFuture()) {
                    errors.add(getString(R.string.InstrumentValidation_FutureTime))
                }
            }

        return errors
    }

    private fun openInstrumentResultsActivity() {
        navigate(FoodToolResultsScreen())
    }

    override fun getVisibleToolbarItems(): List<ToolbarItems> {
        return ToolbarItemsPreset.InstrumentView
    }

    override fun onBackPressed() {
        // With the sheet expanded, back only collapses it and the activity stays open.
        if (mBSheetController.isExpanded()) {
            mBSheetController.collapseAll()
        } else {
            super.onBackPressed()
        }
    }
}
