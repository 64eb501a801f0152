/*
 * Shows the saved food entries as a list and lets the user edit one in a bottom sheet. The results
 * view model feeds the list adapter through LiveData. Tapping edit on an item copies that entry
 * into the bottom-sheet view model, which both sheet layouts bind to. The sheet controller's save
 * callback validates the form, saves through that view model, resets it and then refreshes the
 * results.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norleria.business.ToolbarItems
import com.norleria.business.ToolbarItemsPreset
import com.norleria.business.isFuture
import com.norleria.business.logic.tools.baby.FoodResultsViewModel
import com.norleria.business.logic.tools.baby.FoodViewModel
import com.norleria.business.toThreetenLocalDateTime
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.baby.FoodResultAdapter
import com.norleria.ui.databinding.ActivityFoodResultsBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentFood

class FoodResultsActivity : BaseToolActivity() {

    private lateinit var mViewModel: FoodResultsViewModel
    private lateinit var mBinding: ActivityFoodResultsBinding
    private lateinit var mBSheetController: InstrumentsBottomSheetController
    private lateinit var mBottomViewModel: FoodViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel = ViewModelProvider(this).get(FoodResultsViewModel::class.java)
        mBottomViewModel = ViewModelProvider(this).get(FoodViewModel::class.java)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_food_results)
        mBinding.incBottomsheet.viewmodel = mBottomViewModel
        mBinding.incPreviewBottomsheet.viewmodel = mBottomViewModel
        mBinding.lifecycleOwner = this@FoodResultsActivity

        setTitle(R.string.General_Historical)
        // The callback returns true only when validation passed and the entry was saved, and only
        // then is refreshMap called on the results view model.
        mBSheetController = InstrumentsBottomSheetController(this,
                mBinding.incBottomsheet.bottomsheetLayout,
                mBinding.incPreviewBottomsheet.bottomsheetPreviewLayout,
                fun(): Boolean { if (saveInstrumentInstance()) { mViewModel.refreshMap(); return true } else { return false }}
                )

        mBinding.itemsRecyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.itemsRecyclerview.adapter = FoodResultAdapter(this, InstrumentFood())
        (mBinding.itemsRecyclerview.adapter as FoodResultAdapter).data = mViewModel.results.value?.toMutableList()
        mViewModel.results.observe(this@FoodResultsActivity, Observer {
            (mBinding.itemsRecyclerview.adapter as FoodResultAdapter).data = mViewModel.results.value?.toMutableList()
        })

        initBottomSheetInteractions()
    }

    /**
     * Every field is copied into the bottom-sheet view model before the sheet is shown, so it
     * opens prefilled. Assigning fieldDateManager its own value sets it again, which notifies its
     * observers even though the value is unchanged.
     */
    private fun initBottomSheetInteractions() {
        (mBinding.itemsRecyclerview.adapter as FoodResultAdapter).setOnItemEditRequested { it ->
            mBottomViewModel.instance = it
            mBottomViewModel.fieldMealType.value = it.type
            mBottomViewModel.fieldMealCategoryType.value = it.category
            mBottomViewModel.fieldDateStart.value = it.dateTime.toThreetenLocalDateTime()
            mBottomViewModel.fieldNotes.value = it.notes
            mBottomViewModel.fieldDateManager.value = mBottomViewModel.fieldDateManager.value
            mBSheetController.show()
        }
    }

    /**
     * On failure an alert shows every error on its own line and the sheet keeps its input. On
     * success the instance is reset after saving so the next edit starts clean.
     */
    private fun saveInstrumentInstance(): Boolean{
        val errors = this.getInstanceValidationErrors(this)
        if(errors.isNotEmpty()){
            showGeneralAlert(R.string.General_Warning, errors.joinToString("\n"))
            return false
        }
        else{
            mBottomViewModel.saveInstrumentInstance()
            showToast(R.string.General_Saved)
            mBottomViewModel.resetInstance()
            return true
        }
    }

    /**
     * All checks run, so several errors can be reported at once: both text fields empty gives two
     * lines. A null start date skips the future-time check.
     */
    private fun getInstanceValidationErrors(context:BaseToolActivity): List<String>{
        val errors = mutableListOf<String>()
        if(mBinding.incBottomsheet.manualDateIbitextfield.text.isEmpty()){
            errors.add(context.getString(R.string.InstrumentValidation_Date))
        }
        if(mBinding.incBottomsheet.manualTimeIbitextfield.text.isEmpty()){
            errors.add(context.getString(R.string.InstrumentValidation_Time))
        }
        val time = mBottomViewModel.fieldDateStart.value
        // Check for future dates
        if(time != null && time.isFuture()){
            errors.add(getString(R.string.InstrumentValidation_FutureTime))
        }
        return errors
    }


    /**
     * Back first collapses an expanded sheet and leaves the activity only when no sheet is
     * expanded.
     */
    override fun onBackPressed() {
        if(mBSheetController.isExpanded()){
            mBSheetController.collapseAll()
        }
        else{
            super.onBackPressed()
        }
    }

    /**
     * The toolbar shows the shared preset used by instrument result screens.
     */
    override fun getVisibleToolbarItems(): List<ToolbarItems> {
        return ToolbarItemsPreset.InstrumentResultsView
    }

}
