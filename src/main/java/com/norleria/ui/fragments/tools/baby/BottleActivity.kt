/*
 * Logs a baby bottle feeding. The add button passes the picker's amount to the view model and
 * opens a bottom sheet. That sheet's save callback validates the entry, stores it through the view
 * model, resets the inputs and then opens the results screen. The toolbar's custom button also
 * opens the results screen directly.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norleria.business.ToolbarItems
import com.norleria.business.isFuture
import com.norleria.business.logic.tools.baby.BottleViewModel
import com.norleria.business.screens.tools.baby.BottleToolResultsScreen
import com.norleria.ui.R
import com.norleria.ui.databinding.ActivityBottleBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentBottle

class BottleActivity : BaseToolActivity() {

	private lateinit var mViewModel : BottleViewModel
	private lateinit var mBinding : ActivityBottleBinding
	private lateinit var mBSheetController : InstrumentsBottomSheetController
	
	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)
		mViewModel = ViewModelProvider(this).get(BottleViewModel::class.java)
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bottle)
		
		mBinding.incBottomsheet.viewmodel = mViewModel
		// Setting the lifecycle owner lets LiveData-backed fields in the bound layout update the
		// views.
		mBinding.lifecycleOwner = this

		setTitle(R.string.Instrument_Bottle_Title)
		mBinding.iAds?.ivAds?.loadSpaceName("biberon")
		mBinding.iAds?.ivAds?.clickAction = { ad(it) }
		
		// Bottom sheet: on save, open the results screen if the instance was stored
		mBSheetController =
			InstrumentsBottomSheetController(this, mBinding.incBottomsheet.bottomsheetLayout, null) {
				// The callback returns true only when the save passed validation and results were
				// opened, otherwise false.
				if (saveInstrumentInstance()) {
					openInstrumentResultsActivity()
					true
				}
				else false
			}
		
		initViewInteractions()
	}
	
	override fun onStart() {
		super.onStart()
		mToolbarFragment?.setInstrumentCustomButton(InstrumentBottle()) {
			openInstrumentResultsActivity()
		}
	}
	
	private fun initViewInteractions() {
		mBinding.addButton.setOnClickListener {
			// The picker's amount goes to the view model before the sheet opens.
			mViewModel.prepareDataSave(mBinding.bottlePicker.getAmount().toLong())
			mBSheetController.show()
		}
	}

	private fun saveInstrumentInstance(): Boolean {
		// Validation reads the sheet's text fields and the view model's current values.
		val errorsList = getInstanceValidationErrors(this)
		
		if (errorsList.isEmpty()) {
			mViewModel.saveInstrumentInstance()
			
			showToast(R.string.General_Saved)
			
			// Reset fields and view model instance
			mBinding.bottlePicker.setValue(0f)
			// The picker and the view model are cleared only after a successful save, so the next
			// entry starts from zero.
			mViewModel.resetInstance()
		}
		else {
			// Every error found is shown together in one alert, one per line.
			showGeneralAlert(
				R.string.General_Warning,
				errorsList.joinToString(separator = "\n")
			)
			return false
		}
		
		return true
	}

	private fun getInstanceValidationErrors(context : BaseToolActivity) : MutableList<String> {
		val errorsList = mutableListOf<String>()
		// Comparing with true treats null text the same as empty text.
		if (mBinding.incBottomsheet.manualDateIbitextfield.text?.isNotEmpty() != true)
			errorsList.add(context.getString(R.string.InstrumentValidation_Date))
		if (mBinding.incBottomsheet.manualTimeIbitextfield.text?.isNotEmpty() != true)
			errorsList.add(context.getString(R.string.InstrumentValidation_Time))
		// A null amount and a zero amount are both rejected, so a picker left at 0 fails here.
		if (mViewModel.fieldAmount.value == null || mViewModel.fieldAmount.value == 0L)
			errorsList.add(context.getString(R.string.InstrumentValidation_Amount))
		// The future-time check runs only when a start date has been set.
		mViewModel.fieldDateStart.value?.let {
			if (it.isFuture())
				errorsList.add(
					getString(R.string.InstrumentValidation_FutureTime)
				)
		}
		return errorsList
	}
	
	override fun getVisibleToolbarItems(): MutableList<ToolbarItems> =
		arrayListOf(
			ToolbarItems.BACK_BUTTON,
			ToolbarItems.CURRENT_BABY,
			ToolbarItems.INSTRUMENT_CUSTOM_BUTTON
		)
	
	private fun openInstrumentResultsActivity() {
		navigate(BottleToolResultsScreen())
	}

    override fun onBackPressed() {
        // Back first collapses an expanded sheet and leaves the screen only when the sheet is
        // already collapsed.
        if (mBSheetController.isExpanded()) mBSheetController.collapseAll()
        else super.onBackPressed()
    }
}
