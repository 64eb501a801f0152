/*
 * Runs a breastfeeding timer screen. The user picks a breast, then starts, pauses or resumes a
 * timer, and finishes by filling in a bottom sheet that saves the session. Each timer action
 * changes two things together: the view model's status field and the IBITimer view. Both must be
 * kept in step. On creation, any pending instance held by the view model is restored into the
 * timer. Saving validates the sheet fields, stores the instance, resets it and opens the results
 * screen.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norleria.business.TimeStatus
import com.norleria.business.ToolbarItems
import com.norleria.business.ToolbarItemsPreset
import com.norleria.business.isFuture
import com.norleria.business.logic.tools.baby.BreastfeedingTimerViewModel
import com.norleria.business.screens.tools.baby.BreastfeedingToolResultsScreen
import com.norleria.business.toMilliseconds
import com.norleria.ibitimer.IBITimer
import com.norleria.imamma.tools.models.business.enums.BreastType
import com.norleria.ui.R
import com.norleria.ui.databinding.ActivityBreastfeedingTimerBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentBreastfeeding
import com.norleria.ui.utils.CustomAlert
import org.threeten.bp.LocalDateTime

class BreastfeedingTimerActivity : BaseToolActivity() {

    private lateinit var mViewModel: BreastfeedingTimerViewModel
    private lateinit var mBinding: ActivityBreastfeedingTimerBinding

    private lateinit var mBSheetController: InstrumentsBottomSheetController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel = ViewModelProvider(this).get(BreastfeedingTimerViewModel::class.java)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_breastfeeding_timer)

        mBinding.viewmodel = mViewModel
        mBinding.incBottomsheet.viewmodel = mViewModel

        // Data binding only observes LiveData fields when it has a lifecycle owner, so without
        // this line the bound views would not refresh as view model values change.
        mBinding.lifecycleOwner = this

        setTitle(R.string.Instrument_Breastfeeding_TimerPageTitle)

        mBinding.iAds?.ivAds?.loadSpaceName("seno")
        mBinding.iAds?.ivAds?.clickAction = ::ad

        mBinding.timerIbitimer.initialize(supportFragmentManager, false)

        // The callback returns true only when saving passed validation. On success the timer
        // display is cleared to zero before the results screen opens.
        mBSheetController = InstrumentsBottomSheetController(this,
                mBinding.incBottomsheet.bottomsheetLayout,
                null) {
                    if (saveInstrumentInstance()) {
                        mBinding.timerIbitimer.setElapsed(0L)
                        openInstrumentResultsActivity()
                        true
                    } else {
                        false
                    }
                }

        // The timer is forced to PAUSED before the restored duration is applied. It then resumes
        // only if the stored status was STARTED, so a paused session reopens frozen at its saved
        // elapsed value.
        mViewModel.resumePendingInstrumentInstance { duration, status ->
            mBinding.timerIbitimer.setStatus(IBITimer.Status.PAUSED)
            mBinding.timerIbitimer.setElapsed(duration.toMilliseconds())
            if (status == TimeStatus.STARTED) {
                mBinding.timerIbitimer.resume()
            }
        }

        initViewInteractions()
    }

    private fun initViewInteractions() {
        // Left / Right breast
        mBinding.breastLeftInteractLayout.setOnClickListener {
            selectBreast(BreastType.Left)
        }
        mBinding.breastRightInteractLayout.setOnClickListener {
            selectBreast(BreastType.Right)
        }
        // Timer actions
        mBinding.startTimerButton.setOnClickListener {
            // The status and the start date are set before the timer view and the view model
            // start.
            setManageTimerUI()
            mViewModel.fieldTimerStatus.setValue(TimeStatus.STARTED)
            mViewModel.fieldDateStart.setValue(LocalDateTime.now())
            mBinding.timerIbitimer.start()
            mViewModel.startTimer()
        }
        mBinding.pauseTimerButton.setOnClickListener {
            // This button toggles between pausing and resuming. Any other status, such as none
            // before the first start, makes a press do nothing.
            if (mViewModel.fieldTimerStatus.value == TimeStatus.STARTED) {
                doPause()
            } else if (mViewModel.fieldTimerStatus.value == TimeStatus.PAUSED) {
                mViewModel.fieldTimerStatus.setValue(TimeStatus.STARTED)
                mBinding.timerIbitimer.resume()
                mViewModel.resumeTimer()
            }
        }
        mBinding.finishButton.setOnClickListener {
            // A running timer is paused first, so the elapsed seconds read next do not keep
            // growing while the sheet is open.
            if (mViewModel.fieldTimerStatus.value == TimeStatus.STARTED) {
                doPause()
            }
            mViewModel.prepareTimerDataSave(mBinding.timerIbitimer.getElapsedSeconds())
            mBSheetController.show()
        }
        mBinding.cancelButton.setOnClickListener {
            CustomAlert(this)
                    .setTitle(R.string.InstrumentManage_DeleteTitle)
                    .setMessage(R.string.InstrumentManage_DeleteMessage)
                    .setPositiveButton(R.string.General_Delete) {
                        // The delete runs only after the user confirms in the alert.
                        stopAndReset()
                    }
                    .setNegativeButton(R.string.General_Cancel, null)
                    .show()
        }
        mBinding.manuallyButton.setOnClickListener {
            // Unlike Finish, this calls prepareTimerDataSave without the timer's elapsed seconds,
            // for entering a session by hand.
            mViewModel.prepareTimerDataSave()
            mBSheetController.show()
        }
    }

    private fun doPause() {
        mViewModel.fieldTimerStatus.setValue(TimeStatus.PAUSED)
        mBinding.timerIbitimer.pause()
        mViewModel.pauseTimer()
    }

    private fun stopAndReset() {
        // Only a running timer is paused here. The display is then zeroed, the stored instance
        // deleted and the view model state reset.
        if (mViewModel.fieldTimerStatus.value == TimeStatus.STARTED) {
            mViewModel.fieldTimerStatus.setValue(TimeStatus.PAUSED)
            mBinding.timerIbitimer.pause()
        }
        mBinding.timerIbitimer.setElapsed(0L)
        mViewModel.deleteInstance()
        mViewModel.resetInstance()
    }

    private fun openInstrumentResultsActivity() {
        navigate(BreastfeedingToolResultsScreen())
    }

    private fun selectBreast(breast: BreastType) {
        // Choosing the breast that is already selected is ignored. postValue applies the change
        // later on the main thread rather than at once.
        if (mViewModel.fieldBreast.value == breast) {
            return
        }
        mViewModel.fieldBreast.postValue(breast)
    }

    private fun setManageTimerUI() {
        mBinding.breastTitleTextview.text = getString(R.string.Instrument_Breastfeeding_SelectedBreast)
    }

    private fun saveInstrumentInstance(): Boolean {
        // All errors are gathered and shown together in one alert, joined by newlines. Returning
        // false keeps the bottom sheet's save from going ahead.
        val validationErrors: List<String> = getBreastfeedValidationErrors(this)
        if (validationErrors.isNotEmpty()) {
            showGeneralAlert(R.string.General_Warning, validationErrors.joinToString("\n"))
            return false
        }
        mViewModel.saveInstrumentInstanceTimer()
        showToast(R.string.General_Saved)
        // The instance is reset after saving so the next session starts from empty fields.
        mViewModel.resetInstance()
        return true
    }


    override fun getVisibleToolbarItems(): List<ToolbarItems> = ToolbarItemsPreset.InstrumentView

    override fun onBackPressed() {
        // When the bottom sheet is expanded, Back only collapses it. A second press leaves the
        // screen.
        if (mBSheetController.isExpanded()) {
            mBSheetController.collapseAll()
            return
        }
        super.onBackPressed()
    }

    private fun getBreastfeedValidationErrors(context: BaseToolActivity): List<String> {
        val list = ArrayList<String>()
        if (mBinding.incBottomsheet.manualDateIbitextfield.text.isEmpty()) {
            list.add(context.getString(R.string.InstrumentValidation_Date))
        }
        if (mBinding.incBottomsheet.manualTimeIbitextfield.text.isEmpty()) {
            list.add(context.getString(R.string.InstrumentValidation_Time))
        }
        // A null duration and a zero duration both add the duration error. For example, 0 gives
        // the error and 300 does not.
        if (mViewModel.fieldDuration.value != null) {
            val duration = mViewModel.fieldDuration.value
            if (duration != null && duration == 0L) {
                list.add(context.getString(R.string.InstrumentValidation_Duration))
            }
        } else {
            list.add(context.getString(R.string.InstrumentValidation_Duration))
        }
        // A missing served-at date is reported like a future one
        val isFuture = mViewModel.fieldDateManager.value?.servedAtDate?.isFuture()
        if (isFuture != false) {
            list.add(getString(R.string.InstrumentValidation_FutureTime))
        }
        return list
    }

    override fun onDestroy() {
        // The view model is notified before the activity's own teardown runs.
        mViewModel.computeViewDestroyedThings()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start. When mToolbarFragment is null, no custom button is set.
        mToolbarFragment?.setInstrumentCustomButton(InstrumentBreastfeeding()) {
            openInstrumentResultsActivity()
        }
    }

}
