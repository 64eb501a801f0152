/*
 * Shows the stored breast-pump entries as a list and lets the user edit one of them in a bottom
 * sheet. Two view models are involved. The results view model supplies the list through LiveData,
 * which is pushed into the adapter. The bottom view model holds the form fields bound into both
 * sheet layouts. Editing a row copies its values into those fields and opens the sheet, and the
 * sheet's save callback validates, saves, resets the form and then reloads the list.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norleria.business.ToolbarItems
import com.norleria.business.isFuture
import com.norleria.business.logic.tools.baby.BreastPumpResultsViewModel
import com.norleria.business.logic.tools.baby.BreastPumpViewModel
import com.norleria.business.toThreetenLocalDateTime
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.baby.BreastPumpResultAdapter
import com.norleria.ui.databinding.ActivityBreastpumpResultsBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentBreastPump

class BreastPumpResultsActivity : BaseToolActivity() {

    private lateinit var mViewModel: BreastPumpResultsViewModel
    private lateinit var mBottomViewModel: BreastPumpViewModel
    private lateinit var mBinding: ActivityBreastpumpResultsBinding
    private lateinit var mBSheetController: InstrumentsBottomSheetController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel = ViewModelProvider(this).get(BreastPumpResultsViewModel::class.java)
        mBottomViewModel = ViewModelProvider(this).get(BreastPumpViewModel::class.java)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_breastpump_results)
        // The full and preview sheets share one view model, so both always show the same form
        // values.
        mBinding.incBottomsheet.viewmodel = mBottomViewModel
        mBinding.incPreviewBottomsheet.viewmodel = mBottomViewModel
        mBinding.lifecycleOwner = this

        setTitle(R.string.General_Historical)

        mBSheetController = InstrumentsBottomSheetController(this,
            mBinding.incBottomsheet.bottomsheetLayout,
            mBinding.incPreviewBottomsheet.bottomsheetPreviewLayout) {
            // The callback returns true only when validation passed and the entry was saved. Only
            // then is the list reloaded.
            return@InstrumentsBottomSheetController if (saveInstrumentInstance()) {
                mViewModel.refreshMap()
                true
            } else
                false
        }

        with(mBinding.itemsRecyclerview) {
            this.layoutManager = LinearLayoutManager(this@BreastPumpResultsActivity)

            this.adapter = BreastPumpResultAdapter(this@BreastPumpResultsActivity, InstrumentBreastPump())
            (this.adapter as BreastPumpResultAdapter).data = mViewModel.results.value?.toMutableList()

            // The observer ignores its argument and reads the LiveData again, handing the adapter
            // a fresh mutable copy on every change.
            mViewModel.results.observe(this@BreastPumpResultsActivity) {
                (mBinding.itemsRecyclerview.adapter as BreastPumpResultAdapter)
                    .data = mViewModel.results.value?.toMutableList()
            }
        }

        initBottomSheetInteractions()
    }

    private fun initBottomSheetInteractions() {
        (mBinding.itemsRecyclerview.adapter as BreastPumpResultAdapter).apply {
            setOnItemEditRequested { instance ->
                this@BreastPumpResultsActivity.mBottomViewModel.instance = instance


                mBottomViewModel.fieldAmount.value = instance.amount
                mBottomViewModel.fieldBreast.value = instance.breast
                mBottomViewModel.fieldDateStart.value = instance.dateTime.toThreetenLocalDateTime()
                mBottomViewModel.fieldNotes.value = instance.notes
                mBottomViewModel.fieldDateManager.value =
                    this@BreastPumpResultsActivity.mBottomViewModel.fieldDateManager.value

                mBSheetController.show()
            }
        }
    }

    private fun saveInstrumentInstance(): Boolean {
        val errorList = getInstanceValidationErrors(this)

        // All messages are shown together in one alert, one per line. The form keeps its values so
        // the user can correct them.
        return if (errorList.isNotEmpty()) {
            showGeneralAlert(R.string.General_Warning,
                errorList.joinToString("\n"))

            false
        } else {
            mBottomViewModel.saveInstrumentInstance()
            showToast(R.string.General_Saved)
            // The bottom view model is reset only after a successful save.
            mBottomViewModel.resetInstance()

            true
        }
    }

    /**
     * Every failing check adds its message rather than stopping at the first one. For example, an
     * empty time field and an amount of 0 give two messages.
     */
    private fun getInstanceValidationErrors(context: BaseToolActivity): List<String> {
        val errors = mutableListOf<String>()

        // Datum
        if (mBinding.incBottomsheet.manualDateIbitextfield.text.isEmpty())
            errors.add(context.getString(R.string.InstrumentValidation_Date))

        // Uhrzeit
        if (mBinding.incBottomsheet.manualTimeIbitextfield.text.isEmpty())
            errors.add(context.getString(R.string.InstrumentValidation_Time))

        // Menge
        if (mBottomViewModel.fieldAmount.value == null
            || mBottomViewModel.fieldAmount.value == 0L)
            errors.add(context.getString(R.string.InstrumentValidation_Amount))

        // Future date
        if (mBottomViewModel.fieldDateStart.value?.isFuture() == true)
            errors.add(getString(R.string.InstrumentValidation_FutureTime))

        return errors
    }

    override fun onBackPressed() {
        // While the sheet is expanded, back collapses it instead of leaving the screen.
        if (mBSheetController.isExpanded()) {
            mBSheetController.collapseAll()
            return
        }

        super.onBackPressed()
    }

    override fun getVisibleToolbarItems(): List<ToolbarItems> {
        return listOf(ToolbarItems.BACK_BUTTON, ToolbarItems.CURRENT_BABY)
    }
}
