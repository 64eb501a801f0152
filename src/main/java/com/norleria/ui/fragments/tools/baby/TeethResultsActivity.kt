/*
 * Lists recorded teeth results and lets the user edit one of them in a bottom sheet.
 * TeethResultsViewModel supplies the results LiveData that feeds the adapter. TeethViewModel holds
 * the edit form that both bottom-sheet layouts bind to. Tapping edit on an item copies that tooth
 * into the form and opens the sheet. Saving validates the form, persists it, resets it and
 * refreshes the results.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norleria.business.ToolbarItems
import com.norleria.business.ToolbarItemsPreset
import com.norleria.business.logic.tools.baby.TeethResultsViewModel
import com.norleria.business.logic.tools.baby.TeethViewModel
import com.norleria.business.toThreetenLocalDateTime
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.baby.TeethResultAdapter
import com.norleria.ui.databinding.ActivityTeethResultsBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentTeeth

class TeethResultsActivity : BaseToolActivity() {
    private lateinit var  mViewModel :TeethResultsViewModel
    private lateinit var mBottomViewModel : TeethViewModel
    private lateinit var mBinding : ActivityTeethResultsBinding
    private lateinit var mBSheetController: InstrumentsBottomSheetController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models are scoped to this activity, so they survive configuration changes.
        mViewModel = ViewModelProvider(this).get(TeethResultsViewModel::class.java)
        mBottomViewModel = ViewModelProvider(this).get(TeethViewModel::class.java)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_teeth_results)
        // The editor and preview layouts share one form view model, so they always show the same
        // values.
        mBinding.incBottomsheet.viewmodel = mBottomViewModel
        mBinding.incPreviewBottomsheet.viewmodel = mBottomViewModel
        // Without a lifecycle owner, the binding would not react to LiveData changes in the form
        // fields.
        mBinding.lifecycleOwner = this

        setTitle(R.string.General_Historical)


        //setup bottomsheet
        mBSheetController = InstrumentsBottomSheetController(this,
            mBinding.incBottomsheet.bottomsheetLayout,
            mBinding.incPreviewBottomsheet.bottomsheetPreviewLayout,
            {
                // The callback returns true only when validation passed and the tooth was saved.
                // Only then are the results reloaded through refreshMap.
                if(saveInstrumentInstance()){
                    mViewModel.refreshMap()
                    return@InstrumentsBottomSheetController true
                }
                else return@InstrumentsBottomSheetController false
            })

        //initialize and populate adapter
        mBinding.itemsRecyclerview.layoutManager = LinearLayoutManager(this)
        // The adapter is filled right away with the current value, which may still be null. The
        // observer below updates it on every later change.
        mBinding.itemsRecyclerview.adapter = TeethResultAdapter(this, InstrumentTeeth())
        (mBinding.itemsRecyclerview.adapter as TeethResultAdapter).data = mViewModel.results.value?.toMutableList()
        mViewModel.results.observe(this, Observer {
            (mBinding.itemsRecyclerview.adapter as TeethResultAdapter).data = mViewModel.results.value?.toMutableList()
        })

        initBottomSheetInteractions()
    }

    private fun initBottomSheetInteractions(){
        (mBinding.itemsRecyclerview.adapter as TeethResultAdapter).setOnItemEditRequested { tooth ->
            mBottomViewModel.instance = tooth
            // The form copies each field of the chosen tooth, and instance keeps the tooth itself
            // for the save.
            mBottomViewModel.fieldArch.value = tooth.type
            mBottomViewModel.fieldPosition.value = tooth.position
            mBottomViewModel.fieldDateStart.value = tooth.dateTime.toThreetenLocalDateTime()
            mBottomViewModel.fieldNotes.value = tooth.notes
            // Assigning the field its own value makes the LiveData notify its observers again.
            mBottomViewModel.fieldDateManager.value = mBottomViewModel.fieldDateManager.value
            mBSheetController.show()
        }
    }

    private fun saveInstrumentInstance(): Boolean{
        // All failed checks are gathered first, so the user sees them together in one alert, one
        // per line.
        val errors = getInstanceValidationErrors(this).toMutableList()
        if(errors.isNotEmpty()){
            showGeneralAlert(R.string.General_Warning, errors
                .joinToString (separator = "\n"))
            return false
        }
        else {
            // The form is persisted before resetInstance clears it. Reversing this order would
            // save an empty instance.
            mBottomViewModel.saveInstrumentInstance()
            showToast(R.string.General_Saved)
            mBottomViewModel.updateTeeth()
            mBottomViewModel.resetInstance()
            return true
        }
    }

    private fun getInstanceValidationErrors(context : BaseToolActivity): MutableList<String>{
        val errors = mutableListOf<String>()

        // A tooth already recorded in the database is rejected as a duplicate.
        if(mBottomViewModel.existsInDB()) errors.add(getString(R.string.InstrumentValidation_ExistentTooth))
        // The date is checked by reading the text field directly, not a view-model field.
        if(mBinding.incBottomsheet.manualDateIbitextfield.text.isNullOrEmpty()) errors.add(context.getString(R.string.InstrumentValidation_Date))

        return errors
    }

    override fun onBackPressed() {
        // Back first collapses an expanded sheet, and only leaves the screen when the sheet is
        // already collapsed.
        if(mBSheetController.isExpanded()) mBSheetController.collapseAll()
        else super.onBackPressed()
    }

    /**
     * Get toolbar items to be displayed in the current view.
     */
    override fun getVisibleToolbarItems(): List<ToolbarItems> {
        return ToolbarItemsPreset.InstrumentResultsView
    }
}
