/*
 * Lists recorded nappy entries and lets the user edit one in a bottom sheet, then validate and
 * save it. NappyResultsViewModel supplies the list, which is pushed into the adapter once at start
 * and again on every change. A single NappyViewModel backs both the full and preview bottom sheet
 * layouts. Tapping edit on a row copies that entry into the bottom sheet fields and opens it. The
 * sheet's save callback validates, saves, resets the bottom view model and asks the results model
 * to refresh.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norleria.business.ToolbarItems
import com.norleria.business.ToolbarItemsPreset
import com.norleria.business.isFuture
import com.norleria.business.logic.tools.baby.NappyResultsViewModel
import com.norleria.business.logic.tools.baby.NappyViewModel
import com.norleria.business.toThreetenLocalDateTime
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.baby.NappyResultAdapter
import com.norleria.ui.databinding.ActivityNappyResultsBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentNappy

class NappyResultsActivity : BaseToolActivity() {

    private lateinit var mViewModel: NappyResultsViewModel
    private lateinit var mBinding: ActivityNappyResultsBinding
    private lateinit var mBottomViewModel: NappyViewModel
    private lateinit var mBSheetController: InstrumentsBottomSheetController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel = ViewModelProvider(this).get(NappyResultsViewModel::class.java)
        mBottomViewModel = ViewModelProvider(this).get(NappyViewModel::class.java)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_nappy_results)
        mBinding.incBottomsheet.viewmodel = mBottomViewModel
        mBinding.incPreviewBottomsheet.viewmodel = mBottomViewModel
        mBinding.lifecycleOwner = this

        setTitle(R.string.General_Historical)

        // The callback returns true only after a successful save, and only then calls refreshMap;
        // on a validation failure it returns false.
        mBSheetController = InstrumentsBottomSheetController(this, mBinding.incBottomsheet.bottomsheetLayout, mBinding.incPreviewBottomsheet.bottomsheetPreviewLayout) {
            if (saveInstrumentInstance()) {
                mViewModel.refreshMap()
                true
            } else {
                false
            }
        }

        mBinding.itemsRecyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.itemsRecyclerview.adapter = NappyResultAdapter(this, InstrumentNappy())

        (mBinding.itemsRecyclerview.adapter as NappyResultAdapter).data = mViewModel.results.value?.toMutableList()
        // The observer rereads getResults().value rather than using the emitted value, and copies
        // it to a mutable list; a null value is passed on to setData as null.
        mViewModel.results.observe(this, {
            (mBinding.itemsRecyclerview.adapter as NappyResultAdapter).data = mViewModel.results.value?.toMutableList()
        })

        // This must run after the adapter and mBSheetController exist, because it casts the
        // adapter and its handler calls show().
        initBottomSheetInteractions()
    }

    private fun initBottomSheetInteractions() {
        (mBinding.itemsRecyclerview.adapter as NappyResultAdapter).setOnItemEditRequested {
            mBottomViewModel.instance = it
            mBottomViewModel.fieldNappyType.value = it.type
            mBottomViewModel.fieldDateStart.value = it.dateTime.toThreetenLocalDateTime()
            mBottomViewModel.fieldNotes.value = it.notes
            // Assigning the field its own value re-sets the LiveData, so observers of
            // fieldDateManager are notified again for the newly loaded entry.
            mBottomViewModel.fieldDateManager.value = mBottomViewModel.fieldDateManager.value

            mBSheetController.show()
        }
    }

    /**
     * @return True if the instrument instance is successfully saved, false otherwise.
     */
    private fun saveInstrumentInstance(): Boolean {
        // All messages are joined with newlines into one alert; for example, an empty date and an
        // empty time give two lines.
        val validationErrors = getInstrumentValidationErrors()
        if (validationErrors.isNotEmpty()) {
            showGeneralAlert(R.string.General_Warning, validationErrors.joinToString("\n"))
            return false
        } else {
            mBottomViewModel.saveInstrumentInstance()
            showToast(R.string.General_Saved)
            mBottomViewModel.resetInstance()
            return true
        }
    }

    /**
     * @return List of the errors, empty if no errors
     */
    private fun getInstrumentValidationErrors(): List<String> {
        val validationErrors = mutableListOf<String>()

        // Emptiness is read from the bottom sheet's text fields themselves, not from the view
        // model values.
        if (mBinding.incBottomsheet.manualDateIbitextfield.text.isEmpty()) {
            validationErrors.add(getString(R.string.InstrumentValidation_Date))
        }

        if (mBinding.incBottomsheet.manualTimeIbitextfield.text.isEmpty()) {
            validationErrors.add(getString(R.string.InstrumentValidation_Time))
        }

        // When fieldDateStart is null, the future-time check is skipped, so only the text-field
        // checks apply.
        mBottomViewModel.fieldDateStart.value?.let { dateTime ->
            if (dateTime.isFuture()) {
                validationErrors.add(getString(R.string.InstrumentValidation_FutureTime))
            }
        }

        return validationErrors
    }

    override fun onBackPressed() {
        // Back first collapses an expanded bottom sheet, and only leaves the screen when no sheet
        // is expanded.
        if (mBSheetController.isExpanded()) {
            mBSheetController.collapseAll()
        } else {
            super.onBackPressed()
        }
    }

    override fun getVisibleToolbarItems(): List<ToolbarItems> = ToolbarItemsPreset.InstrumentResultsView
}
