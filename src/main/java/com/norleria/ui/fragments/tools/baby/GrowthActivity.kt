/*
 * Records a baby's height and weight and opens the growth results screen. Each measurement has its
 * own view model, bound into the main layout and its included bottom sheet, and its own bottom
 * sheet controller. Tapping an add row prepares the view model and shows that sheet. Done checks
 * the sheet's fields, saves through the view model, resets it, refreshes the last measurement and
 * then navigates. Last measurements are also refreshed whenever a non-null baby is observed and on
 * every resume, and Back collapses an open sheet before leaving the screen.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norleria.business.ToolbarItems
import com.norleria.business.ToolbarItemsPreset
import com.norleria.business.isFuture
import com.norleria.business.logic.tools.baby.HeightViewModel
import com.norleria.business.logic.tools.baby.WeightViewModel
import com.norleria.business.screens.tools.baby.GrowthToolResultsScreen
import com.norleria.ui.R
import com.norleria.ui.databinding.ActivityGrowthBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentGrowth

class GrowthActivity : BaseToolActivity() {

    private lateinit var mWeightBSheetController: InstrumentsBottomSheetController
    private lateinit var mHeightBSheetController: InstrumentsBottomSheetController

    private lateinit var mHeightViewModel: HeightViewModel
    private lateinit var mWeightViewModel: WeightViewModel

    private lateinit var mBinding: ActivityGrowthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models are scoped to this activity, so the main layout and the bottom sheet
        // share one instance of each, and that instance survives configuration changes.
        mHeightViewModel = ViewModelProvider(this).get(HeightViewModel::class.java)
        mWeightViewModel = ViewModelProvider(this).get(WeightViewModel::class.java)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_growth)
        mBinding.hviewmodel = mHeightViewModel
        mBinding.wviewmodel = mWeightViewModel

        mBinding.weightFormat = "0.0# kg"
        mBinding.heightFormat = "#.# cm"

        mBinding.heightIncBottomsheet.viewmodel = mHeightViewModel
        mBinding.weightIncBottomsheet.viewmodel = mWeightViewModel

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        mBinding.lifecycleOwner = this

        // The returned Boolean reports whether the save went through. Results open on page 1 only
        // when height validation passes.
        mHeightBSheetController = InstrumentsBottomSheetController(
            this,
            mBinding.heightIncBottomsheet.bottomsheetLayout,
            null,
            saveButtonClicked = {
                if (saveHeightInstrumentInstance()) {
                    openInstrumentResultsActivity(1)
                    true
                } else {
                    false
                }
            }
        )

        // Weight uses the default page 0, the same page that the toolbar instrument button opens.
        mWeightBSheetController = InstrumentsBottomSheetController(
            this,
            mBinding.weightIncBottomsheet.bottomsheetLayout,
            null,
            saveButtonClicked = {
                if (saveWeightInstrumentInstance()) {
                    openInstrumentResultsActivity()
                    true
                } else {
                    false
                }
            }
        )

        setTitle(R.string.Instrument_Growth_Title)

        mBinding.iAds.ivAds.loadSpaceName("crescita")
        mBinding.iAds.ivAds.clickAction = { ad(it) }

        initViewInteractions()
    }

    override fun onStart() {
        super.onStart()

        mToolbarFragment?.setInstrumentCustomButton(
            InstrumentGrowth(),
            clickListener = { openInstrumentResultsActivity() }
        )

        // A null baby skips the refresh, so the last measurement is only loaded once a baby is
        // known.
        mHeightViewModel.currentBaby.observe(this) { baby ->
            if (baby != null)
                mHeightViewModel.updateLastMeasurement()
        }

        mWeightViewModel.currentBaby.observe(this) { baby ->
            if (baby != null)
                mWeightViewModel.updateLastMeasurement()
        }
    }

    private fun initViewInteractions() {
        mBinding.addHeightLayout.setOnClickListener {
            // The view model is prepared before the sheet is shown, so the sheet opens on the
            // prepared data rather than on leftover values.
            mHeightViewModel.prepareDataSave()
            mHeightBSheetController.show()
        }

        mBinding.addWeightLayout.setOnClickListener {
            mWeightViewModel.prepareDataSave()
            mWeightBSheetController.show()
        }
    }

    private fun saveHeightInstrumentInstance(): Boolean {
        // All checks run before anything is reported. For example, an empty date plus an empty
        // value give two lines in a single alert.
        val errors = getHeightInstanceValidationErrors(this)

        return if (errors.isNotEmpty()) {
            showGeneralAlert(
                R.string.General_Warning,
                errors.joinToString("\n")
            )
            false
        } else {
            // Order matters here. The save runs first, then the reset clears the entered fields,
            // then the refresh reloads the last measurement so it includes the new entry.
            mHeightViewModel.saveInstrumentInstance()

            showToast(R.string.General_Saved)

            mHeightViewModel.resetInstance()
            mHeightViewModel.updateLastMeasurement()

            true
        }
    }

    private fun saveWeightInstrumentInstance(): Boolean {
        val errors = getWeightInstanceValidationErrors(this)

        return if (errors.isNotEmpty()) {
            showGeneralAlert(
                R.string.General_Warning,
                errors.joinToString("\n")
            )
            false
        } else {
            mWeightViewModel.saveInstrumentInstance()

            showToast(R.string.General_Saved)

            mWeightViewModel.resetInstance()
            mWeightViewModel.updateLastMeasurement()

            true
        }
    }

    private fun getHeightInstanceValidationErrors(context: BaseToolActivity): List<String> {
        val errors = arrayListOf<String>()

        // Emptiness is read from the bound text views, not from the view model.
        if (mBinding.heightIncBottomsheet.manualDateIbitextfield.text.isEmpty())
            errors.add(context.getString(R.string.InstrumentValidation_Date))

        if (mBinding.heightIncBottomsheet.manualValueIbitextfield.text.isEmpty())
            errors.add(context.getString(R.string.InstrumentValidation_Height))

        // A null date skips the future check, so an unset date is caught only by the empty-text
        // check above.
        val startDateTime = mHeightViewModel.fieldDateStart.value
        if (startDateTime != null && startDateTime.isFuture())
            errors.add(getString(R.string.InstrumentValidation_FutureTime))

        return errors
    }

    private fun getWeightInstanceValidationErrors(context: BaseToolActivity): List<String> {
        val errors = arrayListOf<String>()

        if (mBinding.weightIncBottomsheet.manualDateIbitextfield.text.isEmpty())
            errors.add(context.getString(R.string.InstrumentValidation_Date))

        if (mBinding.weightIncBottomsheet.manualValueIbitextfield.text.isEmpty())
            errors.add(context.getString(R.string.InstrumentValidation_Weight))

        val startDateTime = mWeightViewModel.fieldDateStart.value
        if (startDateTime != null && startDateTime.isFuture())
            errors.add(getString(R.string.InstrumentValidation_FutureTime))

        return errors
    }

    override fun getVisibleToolbarItems(): List<ToolbarItems> {
        return ToolbarItemsPreset.InstrumentView
    }

    private fun openInstrumentResultsActivity(page: Int = 0) {
        navigate(GrowthToolResultsScreen(page))
    }

    override fun onBackPressed() {
        // Height is checked first. If both sheets were expanded, one press collapses only the
        // height sheet.
        if (mHeightBSheetController.isExpanded()) {
            mHeightBSheetController.collapseAll()
        } else if (mWeightBSheetController.isExpanded()) {
            mWeightBSheetController.collapseAll()
        } else
            super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        // Refreshing on every resume keeps the shown values in line with stored data each time the
        // activity returns to the foreground.
        mHeightViewModel.updateLastMeasurement()
        mWeightViewModel.updateLastMeasurement()
    }
}
