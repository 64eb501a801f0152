/*
 * Records breast-pump sessions: the user picks an amount on the bottle picker and taps the left or
 * right button, which hands that amount and side to the view model and opens the bottom sheet for
 * the date and time. Saving from the sheet validates its fields, then saves through the view
 * model, zeroes the picker, resets the view model and navigates to the results screen. The
 * toolbar's instrument button opens the same results screen directly. Pressing back collapses an
 * open sheet before leaving the activity.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norleria.business.isFuture
import com.norleria.business.ToolbarItems
import com.norleria.business.logic.tools.baby.BreastPumpViewModel
import com.norleria.business.screens.tools.baby.BreastpumpToolResultsScreen
import com.norleria.imamma.tools.models.business.enums.BreastType
import com.norleria.ui.R
import com.norleria.ui.databinding.ActivityBreastpumpBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentBreastPump

class BreastPumpActivity : BaseToolActivity() {

    private lateinit var mViewModel: BreastPumpViewModel
    private lateinit var mBinding: ActivityBreastpumpBinding
    private lateinit var mBSheetController: InstrumentsBottomSheetController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(BreastPumpViewModel::class.java)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_breastpump)
        // The view model must exist before it is assigned to the sheet's binding, which is why it
        // is fetched first.
        mBinding.incBottomsheet.viewmodel = mViewModel
        // With a lifecycle owner set, the LiveData fields bound in the sheet keep the views up to
        // date.
        mBinding.lifecycleOwner = this
        // Saving from the bottom sheet opens the results screen on success
        mBSheetController = InstrumentsBottomSheetController(this, mBinding.incBottomsheet.bottomsheetLayout, null)
        { if (saveInstrumentInstance()) { openInstrumentResultsActivity(); true } else { false } }
        setTitle(R.string.Instrument_BreastPump_Title)
        mBinding.iAds.ivAds.loadSpaceName("tiralatte")
        mBinding.iAds.ivAds.clickAction = { ad(it) }
        initViewInteractions()
    }

    override fun onStart() {
        super.onStart()
        // The safe call means the custom button is set only when the toolbar fragment is present
        // at start.
        mToolbarFragment?.setInstrumentCustomButton(InstrumentBreastPump())
        { openInstrumentResultsActivity() }
    }

    private fun initViewInteractions() {
        mBinding.addLeftButton.setOnClickListener {
            // The amount is read from the picker when the button is tapped and passed with the
            // side.
            mViewModel.prepareDataSave(mBinding.bottlePicker.getAmount().toLong(), BreastType.Left)
            mBSheetController.show()
        }
        mBinding.addRightButton.setOnClickListener {
            mViewModel.prepareDataSave(mBinding.bottlePicker.getAmount().toLong(), BreastType.Right)
            mBSheetController.show()
        }
    }

    /*----------------------------------------------------------------------------------------------
        Instrument Actions
     ----------------------------------------------------------------------------------------------*/

    private fun saveInstrumentInstance(): Boolean {
        // All messages are gathered and shown together in one alert. Returning false tells the
        // sheet callback not to open the results screen.
        val arrErrors = getInstanceValidationErrors(this)
        if (arrErrors.isNotEmpty()) {
            showGeneralAlert(R.string.General_Warning, arrErrors.joinToString("\n"))
            return false
        } else {
            mViewModel.saveInstrumentInstance()
            showToast(R.string.General_Saved)
            // The picker is zeroed and the view model reset only after the save has run.
            mBinding.bottlePicker.setValue(0.0f)
            mViewModel.resetInstance()
            return true
        }
    }

    // Validate instrument data
    private fun getInstanceValidationErrors(context: BaseToolActivity): List<String> {
        val arrErrors = mutableListOf<String>()
        // Date and time are checked through the sheet's text fields, not through view model
        // values.
        if (mBinding.incBottomsheet.manualDateIbitextfield.text.isEmpty()) {
            arrErrors.add(context.getString(R.string.InstrumentValidation_Date))
        }
        if (mBinding.incBottomsheet.manualTimeIbitextfield.text.isEmpty()) {
            arrErrors.add(context.getString(R.string.InstrumentValidation_Time))
        }
        // A null amount and a zero amount give the same message: 0L adds the Amount error, while
        // 150L passes.
        if (mViewModel.fieldAmount.value != null) {
            if (mViewModel.fieldAmount.value == 0L)
                arrErrors.add(context.getString(R.string.InstrumentValidation_Amount))
        } else {
            arrErrors.add(context.getString(R.string.InstrumentValidation_Amount))
        }
        // If no start date is set, the `== true` test is false, so no future-time error is added.
        if (mViewModel.fieldDateStart.value?.isFuture() == true) {
            arrErrors.add(getString(R.string.InstrumentValidation_FutureTime))
        }
        return arrErrors
    }

    /*----------------------------------------------------------------------------------------------
        Toolbar
     ----------------------------------------------------------------------------------------------*/

    override fun getVisibleToolbarItems(): List<ToolbarItems> = arrayListOf(
        ToolbarItems.BACK_BUTTON,
        ToolbarItems.INSTRUMENT_CUSTOM_BUTTON,
        ToolbarItems.CURRENT_BABY)

    /*----------------------------------------------------------------------------------------------
        Activity Navigation
     ----------------------------------------------------------------------------------------------*/

    private fun openInstrumentResultsActivity() = navigate(BreastpumpToolResultsScreen())

    /*----------------------------------------------------------------------------------------------
        User Interaction Overrides
     ----------------------------------------------------------------------------------------------*/

    override fun onBackPressed() {
        // With the sheet expanded, the first back press only collapses it, and a second press
        // leaves the activity.
        if (mBSheetController.isExpanded()) {
            mBSheetController.collapseAll()
        }
        else {
            super.onBackPressed()
        }
    }

}
