/*
 * Shows a baby's recorded weight and height history as two switchable pages in one list, and lets
 * the user edit an entry in a bottom sheet. Each measure has two view models: a results view model
 * that feeds the list, and an editing view model bound to both the full and the preview layout of
 * its sheet. Tapping an entry fills the matching editing view model and opens its sheet. Saving
 * validates the sheet's text fields and date first, then saves through the editing view model and
 * calls the results view model's refreshMap. Observers on both result streams rebuild the
 * adapter's data whenever either one changes.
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
import com.norleria.business.logic.tools.baby.HeightResultsViewModel
import com.norleria.business.logic.tools.baby.HeightViewModel
import com.norleria.business.logic.tools.baby.WeightResultsViewModel
import com.norleria.business.logic.tools.baby.WeightViewModel
import com.norleria.business.toThreetenLocalDateTime
import com.norleria.imamma.tools.models.business.Height
import com.norleria.imamma.tools.models.business.Weight
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.baby.GrowthResultAdapter
import com.norleria.ui.databinding.ActivityGrowthResultsBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.getPrivateField
import com.norleria.ui.instruments.InstrumentGrowth

/**
 * Every lateinit field is assigned in onCreate, so the other methods, including onBackPressed,
 * rely on onCreate having already run.
 */
class GrowthResultsActivity: BaseToolActivity() {
    private lateinit var mHeightViewModel: HeightResultsViewModel
    private lateinit var mWeightViewModel: WeightResultsViewModel
    private lateinit var mBinding: ActivityGrowthResultsBinding
    private lateinit var mHeightBSheetController: InstrumentsBottomSheetController
    private lateinit var mWeightBSheetController: InstrumentsBottomSheetController
    private lateinit var mHeightBottomViewModel: HeightViewModel
    private lateinit var mWeightBottomViewModel: WeightViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mHeightViewModel = ViewModelProvider(this).get(HeightResultsViewModel::class.java)
        mWeightViewModel = ViewModelProvider(this).get(WeightResultsViewModel::class.java)
        // The editing view models come from the same provider as the results view models, so they
        // keep their state across configuration changes.
        mHeightBottomViewModel = ViewModelProvider(this).get(HeightViewModel::class.java)
        mWeightBottomViewModel = ViewModelProvider(this).get(WeightViewModel::class.java)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_growth_results)

        // Each editing view model is bound to both its full sheet and its preview sheet, so both
        // views show the same fields.
        mBinding.heightIncBottomsheet.viewmodel = mHeightBottomViewModel
        mBinding.weightIncBottomsheet.viewmodel = mWeightBottomViewModel
        mBinding.heightIncPreviewBottomsheet.viewmodel = mHeightBottomViewModel
        mBinding.weightIncPreviewBottomsheet.viewmodel = mWeightBottomViewModel
        // Without a lifecycle owner, the layouts would not update when the view models' live
        // fields change.
        mBinding.lifecycleOwner = this
        setTitle(R.string.General_Historical)
        // The sheet callback returns true only after a save passes validation, and in that case it
        // also calls the height results view model's refreshMap. It returns false and keeps the
        // entry unsaved when validation fails.
        mHeightBSheetController = InstrumentsBottomSheetController(this,
            mBinding.heightIncBottomsheet.bottomsheetLayout,
            mBinding.heightIncPreviewBottomsheet.bottomsheetPreviewLayout) {
            if (saveHeightInstrumentInstance()) {
                mHeightViewModel.refreshMap()
                true
            }else{
                false
            }
        }
        // Works the same way as the height controller, but with the weight save and the weight
        // results view model.
        mWeightBSheetController = InstrumentsBottomSheetController(this,
            mBinding.weightIncBottomsheet.bottomsheetLayout,
            mBinding.weightIncPreviewBottomsheet.bottomsheetPreviewLayout) {
            if (saveWeightInstrumentInstance()) {
                mWeightViewModel.refreshMap()
                true
            }else{
                false
            }
        }

        mBinding.itemsRecyclerview.layoutManager = LinearLayoutManager(this)
        // The page titles and data lists are given in the same order, weight then height, so index
        // 0 is weight and index 1 is height. If a result stream has no value yet, the list holds
        // null at that position.
        mBinding.itemsRecyclerview.adapter = GrowthResultAdapter(this,
            instrument = InstrumentGrowth())
        (mBinding.itemsRecyclerview.adapter as GrowthResultAdapter).multipleDataButtons = listOf(getString(R.string.Instrument_Weight_Title),
                getString(R.string.Instrument_Height_Title))
        (mBinding.itemsRecyclerview.adapter as GrowthResultAdapter).multipleData = listOf(mWeightViewModel.results.value?.toMutableList() ,
                mHeightViewModel.results.value?.toMutableList() )

        (mBinding.itemsRecyclerview.adapter as GrowthResultAdapter).setCurrentPage(
            arguments?.getPrivateField("page") as Int? ?: 0)

        // This runs after the adapter is set, because it reads the adapter back from the
        // RecyclerView.
        initBottomSheetInteractions()

        // Each observer rebuilds both pages in weight-then-height order, since the adapter takes
        // the full list together. A change to one measure therefore resends the other measure's
        // current value too.
        mHeightViewModel.results.observe(this, Observer {
            ((mBinding.itemsRecyclerview.adapter) as GrowthResultAdapter)
                .multipleData = listOf(
                    mWeightViewModel.results.value?.toMutableList() ,
                    mHeightViewModel.results.value?.toMutableList() )
        })

        mWeightViewModel.results.observe(this, Observer {
            ((mBinding.itemsRecyclerview.adapter) as GrowthResultAdapter)
                .multipleData = listOf(
                    mWeightViewModel.results.value?.toMutableList() ,
                    mHeightViewModel.results.value?.toMutableList() )
        })
    }

    /**
     * Routes an edit request by entry type. Any entry that is neither a Height nor a Weight is
     * ignored.
     */
    private fun initBottomSheetInteractions(){
        val adapter = mBinding.itemsRecyclerview.adapter as GrowthResultAdapter

        adapter.setOnItemEditRequested {
            when(it){
                is Height -> {
                    // The tapped entry is handed to the editing view model before the fields are
                    // filled in. The amount is shown as text, and the date is converted to a
                    // ThreeTen LocalDateTime for the date field.
                    mHeightBottomViewModel.instance = it

                    // Populate fields
                    mHeightBottomViewModel.fieldAmount.value = it.amount.toString()
                    mHeightBottomViewModel.fieldDateStart.value = it.dateTime.toThreetenLocalDateTime()
                    mHeightBottomViewModel.fieldNotes.value = it.notes
                    // Assigning the same value again re-emits it, so anything observing the date
                    // manager runs again after the new date has been set.
                    mHeightBottomViewModel.fieldDateManager.value = mHeightBottomViewModel.fieldDateManager.value

                    mHeightBSheetController.show()
                }
                is Weight -> {
                    mWeightBottomViewModel.instance = it

                    // Populate fields
                    mWeightBottomViewModel.fieldAmount.value = it.amount.toString()
                    mWeightBottomViewModel.fieldDateStart.value = it.dateTime.toThreetenLocalDateTime()
                    mWeightBottomViewModel.fieldNotes.value = it.notes
                    mWeightBottomViewModel.fieldDateManager.value = mWeightBottomViewModel.fieldDateManager.value

                    mWeightBSheetController.show()
                }
            }

        }
    }

    /**
     * Returns false and shows every validation message, one per line, in a single warning alert.
     * The saved toast appears only after a successful save.
     */
    private fun saveHeightInstrumentInstance():Boolean{

        val errors = getHeightInstanceValidationErrors(this)
        if (errors.isNotEmpty()) {
            showGeneralAlert(R.string.General_Warning,
                message = errors.joinToString(separator = "\n"))
            return false
        } else {
            mHeightBottomViewModel.saveInstrumentInstance()
        }
        showToast(R.string.General_Saved)
        return true
    }

    private fun saveWeightInstrumentInstance():Boolean{

        val errors = getWeightInstanceValidationErrors(this)
        if (errors.isNotEmpty()) {
            showGeneralAlert(R.string.General_Warning,
                message = errors.joinToString(separator = "\n"))
            return false
        } else {
            mWeightBottomViewModel.saveInstrumentInstance()
        }
        showToast(R.string.General_Saved)
        return true
    }

    /**
     * Each check runs independently, so several errors can be reported together. For example, an
     * empty date field plus an empty value field produce two messages. The future-time check runs
     * only when fieldDateStart holds a value, and it tests the view model's date, not the text
     * field.
     */
    private fun getHeightInstanceValidationErrors(context: BaseToolActivity):List<String>{
        val errors = mutableListOf<String>()
        if (mBinding.heightIncBottomsheet.manualDateIbitextfield.text.length == 0) {
            errors.add(context.getString(R.string.InstrumentValidation_Date))
        }
        if (mBinding.heightIncBottomsheet.manualValueIbitextfield.text.length == 0) {
            errors.add(context.getString(R.string.InstrumentValidation_Height))
        }

        mHeightBottomViewModel.fieldDateStart.value?.also {
            if(it.isFuture()){
                errors.add(getString(R.string.InstrumentValidation_FutureTime))
            }
        }

        return errors
    }

    /**
     * Same checks as the height validation, but on the weight sheet's fields, and with the
     * weight-specific message for an empty value.
     */
    private fun getWeightInstanceValidationErrors(context: BaseToolActivity):List<String>{
        val errors = mutableListOf<String>()
        if (mBinding.weightIncBottomsheet.manualDateIbitextfield.text.length == 0) {
            errors.add(context.getString(R.string.InstrumentValidation_Date))
        }
        if (mBinding.weightIncBottomsheet.manualValueIbitextfield.text.length == 0) {
            errors.add(context.getString(R.string.InstrumentValidation_Weight))
        }

        mWeightBottomViewModel.fieldDateStart.value?.also {
            if(it.isFuture()){
                errors.add(getString(R.string.InstrumentValidation_FutureTime))
            }
        }

        return errors
    }

    /**
     * The height sheet is checked first. If a sheet is expanded, back only collapses that sheet,
     * and the activity closes only when neither sheet is expanded.
     */
    override fun onBackPressed() {
        if (mHeightBSheetController.isExpanded()) {
            mHeightBSheetController.collapseAll()
        } else if (mWeightBSheetController.isExpanded()) {
            mWeightBSheetController.collapseAll()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Supplies the preset toolbar items used for instrument results screens.
     */
    override fun getVisibleToolbarItems(): List<ToolbarItems>? {
        return ToolbarItemsPreset.InstrumentResultsView
    }

}
