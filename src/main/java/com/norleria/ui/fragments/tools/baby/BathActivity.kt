/*
 * Records a baby bath entry. The user picks a bath type by tapping one of three images, then taps
 * add, which prepares the view model's data and opens a bottom sheet. Expanding that sheet
 * validates and saves the entry. A successful save resets the entry, refreshes today's amounts and
 * opens the results screen. A failed save shows the collected errors in an alert. The view model,
 * binding and sheet controller are all set in onCreate, so every other method relies on onCreate
 * having run first.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norleria.business.ToolbarItems
import com.norleria.business.ToolbarItemsPreset
import com.norleria.business.isFuture
import com.norleria.business.logic.tools.baby.BathViewModel
import com.norleria.business.screens.tools.baby.BathToolResultsScreen
import com.norleria.imamma.tools.models.business.enums.BathType
import com.norleria.ui.R
import com.norleria.ui.databinding.ActivityBathBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentBath

class BathActivity : BaseToolActivity() {

    private lateinit var mViewModel: BathViewModel
    private lateinit var mBinding: ActivityBathBinding
    private lateinit var mBSheetController: InstrumentsBottomSheetController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel = ViewModelProvider(this).get(BathViewModel::class.java)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bath)
        mBinding.viewmodel = mViewModel
        mBinding.incBottomsheet.viewmodel = mViewModel
        // Setting the lifecycle owner lets bound LiveData fields in the layout, including the
        // bottom sheet, update as the view model changes them.
        mBinding.lifecycleOwner = this
        setTitle(R.string.Instrument_Bath_Title)

        // Ads
        mBinding.iAds.ivAds.loadSpaceName("bagnetto")
        mBinding.iAds.ivAds.clickAction = { ad(it) }

        // The expanded callback returns whether the save passed validation, and the results screen
        // is opened only when it returns true.
        mBSheetController = InstrumentsBottomSheetController(
            context = this,
            mBinding.incBottomsheet.bottomsheetLayout,
            bPreviewSheet = null,
            saveButtonClicked = {
                if (saveInstrumentInstance()) {
                    openInstrumentResultsActivity()
                    return@InstrumentsBottomSheetController true
                } else {
                    return@InstrumentsBottomSheetController false
                }
            }
        )

        mViewModel.updateTodayAmounts()
        initViewInteractions()
    }

    override fun onStart() {
        super.onStart()

        mToolbarFragment?.setInstrumentCustomButton(
            instrument = InstrumentBath(),
            clickListener = {
                openInstrumentResultsActivity()
            }
        )

        // With the activity as owner, this also fires on start if a baby is already set, so
        // today's amounts are refreshed then as well as on each baby change.
        mViewModel.currentBaby.observe(this, {
            // Refresh today's amounts on baby change
            mViewModel.updateTodayAmounts()
        })
    }

    private fun initViewInteractions() {
        mBinding.bathImageview.setOnClickListener {
            // postValue delivers the type on the main thread later, so observers see the new
            // selection after this click handler returns, not inside it.
            mViewModel.fieldType.postValue(BathType.Bath)
        }
        mBinding.massageImageview.setOnClickListener {
            mViewModel.fieldType.postValue(BathType.Massage)
        }
        mBinding.mixedImageview.setOnClickListener {
            mViewModel.fieldType.postValue(BathType.Mixed)
        }

        mBinding.addButton.setOnClickListener {
            // The data is prepared before the sheet is shown, so its bound fields hold current
            // values when it opens.
            mViewModel.prepareDataSave()
            mBSheetController.show()
        }
    }

    private fun openInstrumentResultsActivity() {
        navigate(BathToolResultsScreen())
    }

    /**
     * Validates and saves the instrument instance; returns true on success.
     */
    private fun saveInstrumentInstance(): Boolean {
        // Validate data
        val errors = getInstrumentValidationErrors()
        // All errors are joined one per line, so a missing date and a missing time give one alert
        // with two lines. Nothing is saved, and the sheet's callback gets false.
        if (errors.isNotEmpty()) {
            showGeneralAlert(R.string.General_Warning, errors.joinToString("\n"))
            return false
        }

        mViewModel.saveInstrumentInstance()
        showToast(R.string.General_Saved)

        // Reset data
        mViewModel.resetInstance()
        mViewModel.updateTodayAmounts()

        return true
    }

    // MARK: - Toolbar

    override fun getVisibleToolbarItems(): List<ToolbarItems> = ToolbarItemsPreset.InstrumentView

    override fun onBackPressed() {
        // Back first collapses an expanded sheet, and leaves the screen only when the sheet is
        // already collapsed.
        if (mBSheetController.isExpanded()) {
            mBSheetController.collapseAll()
        } else {
            super.onBackPressed()
        }
    }

    // MARK: - Validation

    private fun getInstrumentValidationErrors(): MutableList<String> {
        val errors = mutableListOf<String>()

        // 1. Validate date
        if (mBinding.incBottomsheet.manualDateIbitextfield.text.isEmpty()) {
            errors.add(getString(R.string.InstrumentValidation_Date))
        }

        // 2. Validate time
        if (mBinding.incBottomsheet.manualTimeIbitextfield.text.isEmpty()) {
            errors.add(getString(R.string.InstrumentValidation_Time))
        }

        // 3. Validate future
        mViewModel.fieldDateStart.value?.let {
            if (it.isFuture())
                errors.add(getString(R.string.InstrumentValidation_FutureTime))
        }

        return errors
    }


    // MARK: - Lifecycle

    override fun onResume() {
        super.onResume()
        // The amounts are refreshed again on every resume, so returning from the results screen
        // shows current totals.
        mViewModel.updateTodayAmounts()
    }
}
