/*
 * Shows a list of past bath records and lets the user edit one in a bottom-sheet form.
 * BathResultsViewModel supplies the results, which are pushed into a BathResultAdapter on start
 * and again whenever they change. Tapping edit on a row copies that record into BathViewModel's
 * fields and opens the sheet. The sheet's save callback checks the inputs, saves through
 * BathViewModel, resets it and reloads the results. Back presses collapse an expanded sheet before
 * leaving the screen.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norleria.business.ToolbarItems
import com.norleria.business.ToolbarItemsPreset
import com.norleria.business.isFuture
import com.norleria.business.logic.tools.baby.BathResultsViewModel
import com.norleria.business.logic.tools.baby.BathViewModel
import com.norleria.business.toThreetenLocalDateTime
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.baby.BathResultAdapter
import com.norleria.ui.databinding.ActivityBathResultsBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentBath

class BathResultsActivity : BaseToolActivity() {
    private lateinit var mViewModel: BathResultsViewModel
    private lateinit var mBottomViewModel: BathViewModel

    private lateinit var mBinding: ActivityBathResultsBinding
    private lateinit var mBSheetController: InstrumentsBottomSheetController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models are scoped to this activity, so the list and the sheet share the same
        // instances.
        mViewModel = ViewModelProvider(this).get(BathResultsViewModel::class.java)
        mBottomViewModel = ViewModelProvider(this).get(BathViewModel::class.java)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bath_results)
        // The full sheet and its preview are bound to the same BathViewModel, so both show the
        // same form state.
        mBinding.incBottomsheet.viewmodel = mBottomViewModel
        mBinding.incPreviewBottomsheet.viewmodel = mBottomViewModel
        // Without a lifecycle owner, LiveData-backed bindings in the layout would not update.
        mBinding.lifecycleOwner = this

        setTitle(R.string.General_Historical)

        val bottomsheetLayout = mBinding.incBottomsheet.bottomsheetLayout
        val bottomsheetPreviewLayout = mBinding.incPreviewBottomsheet.bottomsheetPreviewLayout
        // The callback returns true only after validation passes and the save is done; refreshMap
        // then reloads the list with the saved change.
        mBSheetController = InstrumentsBottomSheetController(this, bottomsheetLayout, bottomsheetPreviewLayout) {
            if (saveInstrumentInstance()) {
                mViewModel.refreshMap()
                return@InstrumentsBottomSheetController true
            }

            false
        }

        mBinding.itemsRecyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.itemsRecyclerview.adapter = BathResultAdapter(this, InstrumentBath())

        // Fills the adapter once with the current value, which may still be null, before the
        // observer below starts.
        with(mBinding.itemsRecyclerview.adapter as BathResultAdapter) {
            data = mViewModel.results.value?.toMutableList()
        }
        // The observer ignores the value it is given and reads results again, passing the adapter
        // a fresh mutable copy each time.
        mViewModel.results.observe(this) {
            with(mBinding.itemsRecyclerview.adapter as BathResultAdapter) {
                data = mViewModel.results.value?.toMutableList()
            }
        }

        // Must run after the adapter is assigned above, because it casts the adapter to attach the
        // edit listener.
        initBottomSheetInteractions()
    }

    /**
     * @return Returns true if a save was processed along with any available validation checks
     */
    private fun saveInstrumentInstance(): Boolean {
        val errors = getInstrumentValidationErrors()
        if (errors.isNotEmpty()) {
            // Every failed check is shown on its own line in one alert, and nothing is saved.
            showGeneralAlert(R.string.General_Warning, errors.joinToString("\n"))
            return false
        } else {
            mBottomViewModel.saveInstrumentInstance()
            showToast(R.string.General_Saved)

            // The reset comes after the save, so the saved instance is written before the form is
            // cleared for the next entry.
            mBottomViewModel.resetInstance()
            mBottomViewModel.updateTodayAmounts()

            return true
        }
    }

    @Suppress("ConvertTwoComparisonsToRangeCheck")
    private fun getInstrumentValidationErrors(): MutableList<String> {
        val errors = mutableListOf<String>()
        // The date and time checks are independent, so both messages can appear together.
        if (mBinding.incBottomsheet.manualDateIbitextfield.text!!.isEmpty()) {
            errors += getString(R.string.InstrumentValidation_Date)
        }
        if (mBinding.incBottomsheet.manualTimeIbitextfield.text!!.isEmpty()) {
            errors += getString(R.string.InstrumentValidation_Time)
        }
        // When no start date is set, the future-time check is skipped.
        if (mBottomViewModel.fieldDateStart.value != null && mBottomViewModel.fieldDateStart.value!!.isFuture()) {
            errors += getString(R.string.InstrumentValidation_FutureTime)
        }

        return errors
    }

    /*****************
     * INITIALIZATIONS
     *****************/

    private fun initBottomSheetInteractions() {
        with(mBinding.itemsRecyclerview.adapter as BathResultAdapter) {
            setOnItemEditRequested {
                // The tapped record is handed over first; its type, date, and notes are then
                // copied into the editable fields.
                mBottomViewModel.instance = it
                // Data binding implicitly updates other bindings fields
                mBottomViewModel.fieldType.value = it.type
                mBottomViewModel.fieldDateStart.value = it.dateTime.toThreetenLocalDateTime()
                mBottomViewModel.fieldNotes.value = it.notes
                // Assigns the current value back to itself, so anything bound to it is notified
                // again after the fields above change.
                mBottomViewModel.fieldDateManager.value = mBottomViewModel.fieldDateManager.value
                mBSheetController.show()
                mBSheetController.show()
            }
        }
    }

    override fun onBackPressed() {
        // While the sheet is expanded, back only collapses it and stays on this screen.
        if (mBSheetController.isExpanded()) {
            mBSheetController.collapseAll()
        } else {
            super.onBackPressed()
        }
    }

    override fun getVisibleToolbarItems(): List<ToolbarItems> = ToolbarItemsPreset.InstrumentResultsView
}
