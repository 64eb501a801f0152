/*
 * Shows the stored bottle entries for the current baby in a list and lets the user add or edit one
 * through a bottom sheet. onCreate binds the layout, wires both bottom-sheet includes to one
 * BottleViewModel, and fills the list from BottleResultsViewModel.results, refilling it whenever
 * that LiveData changes. Tapping edit on a row copies the entry into the form view model and opens
 * the sheet. The sheet's save callback validates the form, saves, resets it and refreshes the
 * results view model.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norleria.business.ToolbarItems
import com.norleria.business.isFuture
import com.norleria.business.logic.tools.baby.BottleResultsViewModel
import com.norleria.business.logic.tools.baby.BottleViewModel
import com.norleria.business.toThreetenLocalDateTime
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.baby.BottleResultAdapter
import com.norleria.ui.databinding.ActivityBottleResultsBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentBottle

class BottleResultsActivity : BaseToolActivity() {

    private lateinit var mBinding: ActivityBottleResultsBinding
    private lateinit var mViewModel: BottleResultsViewModel
    private lateinit var mBottomViewModel: BottleViewModel
    private lateinit var mBSheetController: InstrumentsBottomSheetController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this)[BottleResultsViewModel::class.java]
        // Both view models are scoped to this activity, so the full sheet and the preview sheet
        // below share one form state.
        mBottomViewModel = ViewModelProvider(this)[BottleViewModel::class.java]

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bottle_results)
        mBinding.incBottomsheet.viewmodel = mBottomViewModel
        mBinding.incPreviewBottomsheet.viewmodel = mBottomViewModel
        // Without a lifecycle owner, the bound LiveData fields would not update the sheets.
        mBinding.lifecycleOwner = this
        setTitle(R.string.General_Historical)

        mBSheetController =
                InstrumentsBottomSheetController(this, mBinding.incBottomsheet.bottomsheetLayout,
                        mBinding.incPreviewBottomsheet.bottomsheetPreviewLayout) {
                    // Tells the controller whether the save went through, and the results are
                    // refreshed only on success.
                    return@InstrumentsBottomSheetController if (saveInstrumentInstance()) {
                        mViewModel.refreshMap()
                        true
                    } else
                        false
                }
        mBinding.itemsRecyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.itemsRecyclerview.adapter = BottleResultAdapter(this, InstrumentBottle())
        mBinding.itemsRecyclerview.adapter!!.run {
            val adapter = this as BottleResultAdapter
            // Seeds the list with whatever the results already hold, which may be null before the
            // first load.
            adapter.data = mViewModel.results.value?.toMutableList()
        }

        // Reads the value back from the view model rather than from the observer argument, and
        // hands the adapter a fresh mutable copy.
        mViewModel.results.observe(this) {
            (mBinding.itemsRecyclerview.adapter!! as BottleResultAdapter).data = this.mViewModel.results.value?.toMutableList()
        }
        initBottomSheetInteractions()
    }

    override fun getVisibleToolbarItems(): List<ToolbarItems> =
            listOf(ToolbarItems.BACK_BUTTON, ToolbarItems.CURRENT_BABY)

    /**
     * Nothing is saved when validation fails. The form is reset only after a successful save, so
     * the entry is stored before it is cleared.
     */
    private fun saveInstrumentInstance(): Boolean {
        val errors = getInstanceValidationErrors(this)
        if (errors.isNotEmpty()) {
            showGeneralAlert(R.string.General_Warning, errors.joinToString("\n"))
            return false
        }
        mBottomViewModel.saveInstrumentInstance()
        showToast(R.string.General_Saved)
        mBottomViewModel.resetInstance()
        return true
    }

    /**
     * Collects every problem instead of stopping at the first. An empty date field plus an amount
     * of 0 gives two messages, shown one per line.
     */
    private fun getInstanceValidationErrors(context: BaseToolActivity): List<String> {
        val errors = mutableListOf<String>()
        if (mBinding.incBottomsheet.manualDateIbitextfield.text.isEmpty())
            errors.add(context.getString(R.string.InstrumentValidation_Date))
        if (mBinding.incBottomsheet.manualTimeIbitextfield.text.isEmpty())
            errors.add(context.getString(R.string.InstrumentValidation_Time))
        if (mBottomViewModel.fieldAmount.value == null || mBottomViewModel.fieldAmount.value == 0L)
            errors.add(context.getString(R.string.InstrumentValidation_Amount))

        // A null start date skips this check, since the safe call yields null and not true.
        if (mBottomViewModel.fieldDateStart.value?.isFuture() == true)
            errors.add(getString(R.string.InstrumentValidation_FutureTime))
        return errors
    }

    /**
     * Each edit request loads the tapped entry into the form view model field by field before the
     * sheet opens.
     */
    private fun initBottomSheetInteractions() {
        (mBinding.itemsRecyclerview.adapter!! as BottleResultAdapter).setOnItemEditRequested {
            mBottomViewModel.instance = it
            mBottomViewModel.fieldAmount.value = it.amount
            mBottomViewModel.fieldDateStart.value = it.dateTime.toThreetenLocalDateTime()
            mBottomViewModel.fieldNotes.value = it.notes
            // Re-emit the current value so observers refresh
            mBottomViewModel.fieldDateManager.value = mBottomViewModel.fieldDateManager.value
            mBSheetController.show()
        }
    }

    override fun onBackPressed() {
        // Back first collapses an expanded sheet, and leaves the screen only when the sheet is
        // already collapsed.
        if (mBSheetController.isExpanded())
            mBSheetController.collapseAll()
        else
            super.onBackPressed()
    }
}
