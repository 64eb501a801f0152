/*
 * Shows saved breastfeeding records in a list and lets the user edit one in a bottom sheet. The
 * results view model supplies the list to the adapter. Choosing to edit a row copies that record
 * into the timer view model and opens the sheet. On save, the sheet's fields are validated, the
 * instance is updated and reset, and the results are refreshed. Both sheet layouts share the one
 * timer view model, and Back collapses an open sheet before it can close the screen.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norleria.business.ToolbarItems
import com.norleria.business.ToolbarItemsPreset
import com.norleria.business.isFuture
import com.norleria.business.logic.tools.baby.BreastfeedingResultsViewModel
import com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel
import com.norleria.business.toSeconds
import com.norleria.business.toThreetenLocalDateTime
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.baby.BreastfeedingResultAdapter
import com.norleria.ui.databinding.ActivityBreastfeedingResultsBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentBreastfeeding

class BreastfeedingResultsActivity : BaseToolActivity() {
    private lateinit var mViewModel: BreastfeedingResultsViewModel
    private lateinit var mBottomViewModel: BreastfeedingTimerViewModel
    private lateinit var mBinding: ActivityBreastfeedingResultsBinding
    private lateinit var mBSheetController: InstrumentsBottomSheetController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(BreastfeedingResultsViewModel::class.java)
        mBottomViewModel = ViewModelProvider(this).get(BreastfeedingTimerViewModel::class.java)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_breastfeeding_results
        )
        // The full sheet and its preview are bound to the same timer view model, so both show the
        // same field values.
        mBinding.incBottomsheet.viewmodel = mBottomViewModel
        mBinding.incPreviewBottomsheet.viewmodel = mBottomViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        mBinding.lifecycleOwner = this

        setTitle(R.string.General_Historical)

        val bottomsheetLayout = mBinding.incBottomsheet.bottomsheetLayout
        val bottomsheetPreviewLayout = mBinding.incPreviewBottomsheet.bottomsheetPreviewLayout

        // The save callback's Boolean reports whether saving went through, and the list is
        // reloaded only then.
        mBSheetController = InstrumentsBottomSheetController(this, bottomsheetLayout,
            bottomsheetPreviewLayout, saveButtonClicked = {
                if (saveInstrumentInstance()) {
                    mViewModel.refreshMap()
                    return@InstrumentsBottomSheetController true
                } else {
                    return@InstrumentsBottomSheetController false
                }
            })

        mBinding.itemsRecyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.itemsRecyclerview.adapter = BreastfeedingResultAdapter(this, InstrumentBreastfeeding())
        (mBinding.itemsRecyclerview.adapter as BreastfeedingResultAdapter).data = mViewModel.results.value?.toMutableList()
        mViewModel.results.observe(this) {
            (mBinding.itemsRecyclerview.adapter as BreastfeedingResultAdapter)
                .data = mViewModel.results.value?.toMutableList()
        }

        initBottomSheetInteractions()
    }

    private fun initBottomSheetInteractions() {
        (mBinding.itemsRecyclerview.adapter as BreastfeedingResultAdapter)
            .setOnItemEditRequested {
                // The record's duration is converted to seconds, and validation treats a null or
                // 0L value here as missing.
                mBottomViewModel.fieldDuration.value = it.duration.toSeconds()
                mBottomViewModel.fieldBreast.value = it.breast
                mBottomViewModel.fieldNotes.value = it.notes
                mBottomViewModel.fieldDateStart.value = it.startDateTime.toThreetenLocalDateTime()
                // The instance is set after the fields, so updateInstrumentInstance later writes
                // those field values into this record.
                mBottomViewModel.instrumentInstance = it
                // Assigning the current value again makes observers of the date manager run once
                // more, now that the instance is set.
                mBottomViewModel.fieldDateManager.value = mBottomViewModel.fieldDateManager.value
                mBSheetController.show()
            }
    }


    /**
     * The steps run in order: validate, update, confirm, reset. The instance is reset only after
     * it has been written, and a failed validation leaves the sheet untouched.
     */
    private fun saveInstrumentInstance(): Boolean {
        val validationErrors = getBreastfeedValidationErrors(this)
        if (validationErrors.isNotEmpty()) {
            showGeneralAlert(
                R.string.General_Warning,
                validationErrors.joinToString(separator = "\n")
            )
            return false
        }

        mBottomViewModel.updateInstrumentInstance()
        showToast(R.string.General_Saved)
        mBottomViewModel.resetInstance()
        return true
    }


    /**
     * Every failed check adds its own message rather than stopping at the first one. For example,
     * an empty date field and a zero duration give two lines in one alert.
     */
    private fun getBreastfeedValidationErrors(context: BaseToolActivity): MutableList<String> {
        val errList = mutableListOf<String>()
        if (mBinding.incBottomsheet.manualDateIbitextfield.text!!.isEmpty())
            errList.add(context.getString(R.string.InstrumentValidation_Date))
        if (mBinding.incBottomsheet.manualTimeIbitextfield.text!!.isEmpty())
            errList.add(context.getString(R.string.InstrumentValidation_Time))
        if (mBottomViewModel.fieldDuration.value == null || mBottomViewModel.fieldDuration.value==0L)
            errList.add(context.getString(R.string.InstrumentValidation_Duration))
        // A missing served-at date is reported as well, not only a date in the future
        if (mBottomViewModel.fieldDateManager.value?.servedAtDate?.isFuture() != false)
            errList.add(getString(R.string.InstrumentValidation_FutureTime))

        return errList
    }


    /**
     * While the sheet is expanded, Back only collapses it and the activity stays open.
     */
    override fun onBackPressed() {
        if (mBSheetController.isExpanded()) {
            mBSheetController.collapseAll()
            return
        }

        super.onBackPressed()
    }

    /**
     * This screen always uses the fixed results-view toolbar preset.
     */
    override fun getVisibleToolbarItems(): List<ToolbarItems> {
        return ToolbarItemsPreset.InstrumentResultsView
    }
}
