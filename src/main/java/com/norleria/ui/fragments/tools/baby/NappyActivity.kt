/*
 * Lets the user log a baby's nappy change: four image buttons post a DiaperType into the shared
 * view model, and the add button opens a bottom sheet whose confirm callback validates and saves.
 * A successful save shows a toast, resets the view model's entry, refreshes today's amounts and
 * opens the results screen. Today's amounts are recomputed on create, on every resume, after each
 * save and whenever the current baby changes.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.norleria.business.ToolbarItems
import com.norleria.business.ToolbarItemsPreset
import com.norleria.business.isFuture
import com.norleria.business.logic.tools.baby.NappyViewModel
import com.norleria.business.screens.tools.baby.NappyToolResultsScreen
import com.norleria.imamma.tools.models.business.enums.DiaperType
import com.norleria.ui.R
import com.norleria.ui.databinding.ActivityNappyBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentNappy

class NappyActivity : BaseToolActivity() {
    private lateinit var mViewModel: NappyViewModel
    private lateinit var mBinding: ActivityNappyBinding
    private lateinit var mBSheetController: InstrumentsBottomSheetController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(NappyViewModel::class.java)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_nappy)
        mBinding.viewmodel = mViewModel
        mBinding.incBottomsheet.viewmodel = mViewModel
        mBinding.lifecycleOwner = this

        setTitle(R.string.Instrument_Nappy_Title)

        mBinding.iAds.ivAds.loadSpaceName("pannolini")
        mBinding.iAds.ivAds.clickAction = { ad(it) }

        // controller
        mBSheetController = InstrumentsBottomSheetController(this, mBinding.incBottomsheet.bottomsheetLayout, null) {
            // The callback passes the save result back to the controller, and the results screen
            // opens only when the save succeeded.
            saveInstrumentInstance().let { success ->
                if (success) openInstrumentResultsActivity()
                success
            }
        }

        mViewModel.updateTodayAmounts()
        initViewInteractions()
    }

    override fun onStart() {
        super.onStart()

        // The toolbar is optional, so the results shortcut is added only when a toolbar fragment
        // is present.
        mToolbarFragment?.apply {
            setInstrumentCustomButton(InstrumentNappy()) {
                openInstrumentResultsActivity()
            }
        }

        // Any change of the selected baby recomputes today's amounts, so the counts always refer
        // to the current baby.
        mViewModel.currentBaby.observe(this, {
            mViewModel.updateTodayAmounts()
        })
    }

    private fun initViewInteractions() {
        // buttons
        mBinding.addButton.setOnClickListener {
            // The view model prepares its save data before the sheet is shown.
            mViewModel.prepareDataSave()
            mBSheetController.show()
        }

        // events
        mBinding.cleanImageview.setOnClickListener {
            // postValue hands the value to the main thread, so observers see the new type on a
            // later frame rather than immediately.
            mViewModel.fieldNappyType.postValue(DiaperType.Clean)
        }

        mBinding.peepeeImageview.setOnClickListener {
            mViewModel.fieldNappyType.postValue(DiaperType.Pee)
        }

        mBinding.poopImageview.setOnClickListener {
            mViewModel.fieldNappyType.postValue(DiaperType.Poo)
        }

        mBinding.mixedImageview.setOnClickListener {
            mViewModel.fieldNappyType.postValue(DiaperType.Mixed)
        }
    }

    private fun openInstrumentResultsActivity() {
        navigate(NappyToolResultsScreen())
    }

    private fun saveInstrumentInstance(): Boolean {
        // Nothing is saved while any rule fails; all messages are shown together, one per line, in
        // a single alert.
        getInstrumentValidationErrors().let { list ->
            return if (list.isEmpty()) {
                mViewModel.saveInstrumentInstance()
                showToast(R.string.General_Saved)
                mViewModel.resetInstance()
                // The refresh runs after the save, so the just-saved change is included in today's
                // amounts.
                mViewModel.updateTodayAmounts()
                true
            } else {
                showGeneralAlert(R.string.General_Warning, list.joinToString("\n"))
                false
            }
        }
    }

    override fun getVisibleToolbarItems(): List<ToolbarItems> = ToolbarItemsPreset.InstrumentView

    override fun onBackPressed() {
        // With the sheet expanded, back only collapses it; a second press is needed to leave the
        // screen.
        if (mBSheetController.isExpanded()) {
            mBSheetController.collapseAll()
            return
        }

        super.onBackPressed()
    }

    /**
     * Every rule is checked instead of stopping at the first failure, so an empty date and an
     * empty time give two messages. The future check is skipped when no start date is set.
     */
    private fun getInstrumentValidationErrors(): List<String> {
        val errors = mutableListOf<String>()

        if (mBinding.incBottomsheet.manualDateIbitextfield.text.isEmpty())
            errors.add(getString(R.string.InstrumentValidation_Date))

        if (mBinding.incBottomsheet.manualTimeIbitextfield.text.isEmpty())
            errors.add(getString(R.string.InstrumentValidation_Time))

        mViewModel.fieldDateStart.value?.let {
            if (it.isFuture()) {
                errors.add(getString(R.string.InstrumentValidation_FutureTime))
            }
        }

        return errors
    }

    override fun onResume() {
        super.onResume()
        mViewModel.updateTodayAmounts()
    }
}
