/*
 * Lists recorded sleep entries and lets the user edit one in a bottom sheet. The results view
 * model feeds the list adapter through LiveData. Choosing edit on an entry copies its fields into
 * the timer view model, which is bound to both bottom sheet layouts. The sheet's save callback
 * validates the form, updates the entry, resets the form and reloads the results. The back button
 * collapses an open sheet before leaving the screen.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norleria.business.ToolbarItems
import com.norleria.business.ToolbarItemsPreset
import com.norleria.business.isFuture
import com.norleria.business.logic.tools.baby.SleepResultsViewModel
import com.norleria.business.logic.tools.baby.SleepTimerViewModel
import com.norleria.business.getSleepMode
import com.norleria.business.toSeconds
import com.norleria.business.toThreetenLocalDateTime
import com.norleria.commons.toMilliseconds
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.baby.SleepResultAdapter
import com.norleria.ui.databinding.ActivitySleepResultsBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentSleep

class SleepResultsActivity : BaseToolActivity() {

    private lateinit var mViewModel: SleepResultsViewModel
    /**
     * Shared by the full and preview bottom sheet layouts, so both show the same form values.
     */
    private lateinit var mBottomViewModel: SleepTimerViewModel
    private lateinit var mBinding: ActivitySleepResultsBinding
    private lateinit var mBSheetController: InstrumentsBottomSheetController

    override fun getVisibleToolbarItems(): List<ToolbarItems> {
        return ToolbarItemsPreset.InstrumentResultsView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so both view models outlive configuration changes.
        mViewModel = ViewModelProvider(this).get(SleepResultsViewModel::class.java)
        mBottomViewModel = ViewModelProvider(this).get(SleepTimerViewModel::class.java)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sleep_results)
        mBinding.incBottomsheet.viewmodel = mBottomViewModel
        mBinding.incPreviewBottomsheet.viewmodel = mBottomViewModel
        mBinding.lifecycleOwner = this

        setTitle(R.string.General_Historical)
        // The callback's Boolean tells the controller whether the save succeeded, and results are
        // reloaded only after a successful save.
        mBSheetController = InstrumentsBottomSheetController(this, mBinding.incBottomsheet.bottomsheetLayout, mBinding.incPreviewBottomsheet.bottomsheetPreviewLayout) {
            if (saveInstrumentInstance()) {
                mViewModel.refreshMap()
                true
            } else {
                false
            }
        }

        mBinding.itemsRecyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.itemsRecyclerview.adapter = SleepResultAdapter(this, InstrumentSleep())

        (mBinding.itemsRecyclerview.adapter as SleepResultAdapter).data = mViewModel.results.value?.toMutableList()
        // Each emission re-reads the current list and gives the adapter a new mutable copy.
        mViewModel.results.observe(this) {
            (mBinding.itemsRecyclerview.adapter as SleepResultAdapter).data = mViewModel.results.value?.toMutableList()
        }
        // Must run after the adapter is assigned, since it casts the adapter to attach the edit
        // listener.
        initBottomSheetInteractions()
    }

    private fun initBottomSheetInteractions() {
        (mBinding.itemsRecyclerview.adapter as SleepResultAdapter).setOnItemEditRequested {
            // The stored duration is loaded into the form converted to seconds.
            mBottomViewModel.fieldDuration.value = it.duration.toSeconds()
            mBottomViewModel.fieldSleepType.value = it.startDateTime.getSleepMode()
            mBottomViewModel.fieldNotes.value = it.notes
            mBottomViewModel.fieldDateStart.value = it.startDateTime.toThreetenLocalDateTime()
            // A missing end time leaves the end field null rather than failing.
            mBottomViewModel.fieldDateEnd.value = it.endDateTime?.toThreetenLocalDateTime()
            // Keeps the edited entry in the view model for the later update call.
            mBottomViewModel.instrumentInstance = it
            // Re-emit the current value so its observers refresh
            mBottomViewModel.fieldDateManager.value = mBottomViewModel.fieldDateManager.value
            mBSheetController.show()
        }
    }

    /**
     * Returns false and shows every validation message in one alert if any check fails. Otherwise
     * it updates, confirms with a toast, and resets the form only after the update.
     */
    private fun saveInstrumentInstance() : Boolean {
        val errors = getInstrumentValidationErrors(this)
        if (errors.isNotEmpty()) {
            showGeneralAlert(R.string.General_Warning, errors.joinToString("\n"))
            return false
        }

        mBottomViewModel.updateInstrumentInstance()
        showToast(R.string.General_Saved)
        mBottomViewModel.resetInstance()
        return true
    }

    /**
     * Gathers all failures instead of stopping at the first.
     */
    private fun getInstrumentValidationErrors(context: BaseToolActivity): List<String> {
        val errors = ArrayList<String>()

        if (mBinding.incBottomsheet.manualDateIbitextfield.text.isEmpty())
            errors.add(context.getString(R.string.InstrumentValidation_Date))
        if (mBinding.incBottomsheet.manualTimestartIbitextfield.text.isEmpty())
            errors.add(context.getString(R.string.InstrumentValidation_TimeStart))
        if (mBinding.incBottomsheet.manualTimeendIbitextfield.text.isEmpty())
            errors.add(context.getString(R.string.InstrumentValidation_TimeEnd))
        if (mBottomViewModel.fieldDateStart.value?.isFuture() == true || mBottomViewModel.fieldDateEnd.value?.isFuture() == true) {
            errors.add(getString(R.string.InstrumentValidation_FutureTime))
        }
        // An unset date counts as 0, so if both are unset they compare equal and trigger the
        // duration error. A start and end of 10:00 on the same day also fail, because the duration
        // would be zero.
        val dateStart = mBottomViewModel.fieldDateStart.value?.toMilliseconds(true) ?: 0L
        val dateEnd = mBottomViewModel.fieldDateEnd.value?.toMilliseconds(true) ?: 0L
        if (dateStart == dateEnd) {
            errors.add(getString(R.string.InstrumentValidation_CalculatedDuration))
        }
        return errors
    }

    override fun onBackPressed() {
        // Back closes an expanded sheet first, and only leaves the screen once the sheet is
        // collapsed.
        if (mBSheetController.isExpanded()) {
            mBSheetController.collapseAll()
        } else {
            super.onBackPressed()
        }
    }
}
