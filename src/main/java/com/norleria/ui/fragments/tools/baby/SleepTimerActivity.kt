/*
 * Drives a stopwatch-style sleep timer screen. Each button tap updates the shared view model's
 * status, changes the on-screen timer widget to match, then notifies the view model. Finishing or
 * entering manually prepares the data to save and opens a bottom sheet. The sheet's confirm
 * callback validates its fields and the dates, saves, resets and moves to the results screen. The
 * view model's status is what every button branches on, so it and the widget must always change
 * together.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norleria.business.TimeStatus
import com.norleria.business.ToolbarItems
import com.norleria.business.ToolbarItemsPreset
import com.norleria.business.isFuture
import com.norleria.business.logic.tools.baby.SleepTimerViewModel
import com.norleria.business.screens.tools.baby.SleepToolResultsScreen
import com.norleria.business.toMilliseconds
import com.norleria.commons.toMilliseconds
import com.norleria.ibitimer.IBITimer
import com.norleria.ui.R
import com.norleria.ui.databinding.ActivitySleepTimerBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentSleep
import com.norleria.ui.utils.CustomAlert
import org.threeten.bp.LocalDateTime

class SleepTimerActivity : BaseToolActivity() {
    private lateinit var mViewModel: SleepTimerViewModel
    private lateinit var mBinding: ActivitySleepTimerBinding
    private lateinit var mBSheetController: InstrumentsBottomSheetController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtained through ViewModelProvider, so the same instance outlives configuration changes
        // of this activity.
        mViewModel = ViewModelProvider(this).get(SleepTimerViewModel::class.java)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sleep_timer)
        mBinding.viewmodel = mViewModel
        mBinding.incBottomsheet.viewmodel = mViewModel
        // Needed so the layout expressions observe the view model's live fields and refresh when
        // they change.
        mBinding.lifecycleOwner = this

        this.setTitle(R.string.Instrument_Sleep_Title)

        mBinding.iAds.ivAds.loadSpaceName("sonno")
        mBinding.iAds.ivAds.clickAction = {
            ad(it)
        }

        mBinding.timerIbitimer.initialize(supportFragmentManager, false)

        mBSheetController =
            InstrumentsBottomSheetController(this, mBinding.incBottomsheet.bottomsheetLayout, null) {
                // Reports true to the sheet controller only after a successful save. The widget is
                // zeroed before navigating so an old reading is not shown again.
                return@InstrumentsBottomSheetController if (saveInstrumentInstance()) {
                    mBinding.timerIbitimer.setElapsed(0)
                    openInstrumentResultsActivity()
                    true
                } else {
                    false
                }
            }

        // Restores an unfinished session. The widget is set to paused before the elapsed time is
        // applied, and it resumes only if the stored status was STARTED. For example, a paused
        // session of 90 seconds shows 90 seconds and stays stopped.
        mViewModel.resumePendingInstrumentInstance { elapsedSeconds, status ->
            mBinding.timerIbitimer.setStatus(IBITimer.Status.PAUSED)
            mBinding.timerIbitimer.setElapsed(elapsedSeconds.toMilliseconds())

            if (status == TimeStatus.STARTED) {
                mBinding.timerIbitimer.resume()
            }
        }

        initViewInteractions()
    }

    override fun onStart() {
        super.onStart()

        // The safe call skips the button when no toolbar fragment is attached.
        mToolbarFragment?.setInstrumentCustomButton(InstrumentSleep()) {
            openInstrumentResultsActivity()
        }
    }

    private fun initViewInteractions() {
        mBinding.startTimerButton.setOnClickListener {
            // The status and start date are set before the widget starts, so the bindings and
            // validation see the new session at once.
            mViewModel.fieldTimerStatus.value = TimeStatus.STARTED
            mViewModel.fieldDateStart.value = LocalDateTime.now()

            mBinding.timerIbitimer.start()
            mViewModel.startTimer()
        }

        mBinding.pauseTimerButton.setOnClickListener {
            // Works as a toggle. Any other status, such as before the first start, does nothing.
            when (mViewModel.fieldTimerStatus.value) {
                TimeStatus.STARTED -> {
                    doPause()
                }
                TimeStatus.PAUSED -> {
                    mViewModel.fieldTimerStatus.value = TimeStatus.STARTED
                    mBinding.timerIbitimer.resume()
                    mViewModel.resumeTimer()
                }
                else -> {}
            }
        }

        mBinding.finishButton.setOnClickListener {
            // A running timer is paused first, so the elapsed seconds read on the next line are
            // fixed while the sheet is open.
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
                    stopAndReset()
                }
                .setNegativeButton(R.string.General_Cancel, null).show()
        }

        mBinding.manuallyButton.setOnClickListener {
            // Called without an elapsed value, leaving that argument to the view model's own
            // default.
            mViewModel.prepareTimerDataSave()
            mBSheetController.show()
        }
    }

    /**
     * Pauses only a running timer, then zeroes the widget, and deletes the stored instance before
     * resetting the view model fields.
     */
    fun stopAndReset() {
        if (mViewModel.fieldTimerStatus.value == TimeStatus.STARTED) {
            mViewModel.fieldTimerStatus.value = TimeStatus.PAUSED
            mBinding.timerIbitimer.pause()
        }

        mBinding.timerIbitimer.setElapsed(0)

        mViewModel.deleteInstance()
        mViewModel.resetInstance()
    }

    private fun openInstrumentResultsActivity() {
        navigate(SleepToolResultsScreen())
    }

    private fun saveInstrumentInstance(): Boolean {
        // Controlli di validazione
        with (getInstrumentValidationErrors(this)) {
            // All messages are shown together in one alert, and nothing is saved.
            if (this.isNotEmpty()) {
                showGeneralAlert(R.string.General_Warning, this.joinToString(separator = "\n"))
                return false
            }
        }

        // The flag is true exactly when the widget reads zero elapsed seconds.
        mViewModel.saveInstrumentInstanceTimer(mBinding.timerIbitimer.getElapsedSeconds() == 0L)

        showToast(R.string.General_Saved)

        // Reset after saving so the next session starts from empty fields.
        mViewModel.resetInstance()

        return true
    }

    override fun getVisibleToolbarItems(): List<ToolbarItems> {
        return ToolbarItemsPreset.InstrumentView
    }

    override fun onBackPressed() {
        // Back first collapses an open sheet and only leaves the screen when the sheet is already
        // collapsed.
        if (mBSheetController.isExpanded()) {
            mBSheetController.collapseAll()
        } else {
            super.onBackPressed()
        }
    }

    private fun getInstrumentValidationErrors(context: BaseToolActivity): MutableList<String> {
        // Gathers every failing check instead of stopping at the first, so the user sees them all
        // at once.
        val errors: MutableList<String> = mutableListOf()

        if (mBinding.incBottomsheet.manualDateIbitextfield.text.isEmpty()) {
            errors.add(context.getString(R.string.InstrumentValidation_Date))
        }

        if (mBinding.incBottomsheet.manualTimestartIbitextfield.text.isEmpty()) {
            errors.add(context.getString(R.string.InstrumentValidation_TimeStart))
        }

        if (mBinding.incBottomsheet.manualTimeendIbitextfield.text.isEmpty()) {
            errors.add(context.getString(R.string.InstrumentValidation_TimeEnd))
        }

        // Only one future-time message is added, even when both start and end lie in the future.
        if (mViewModel.fieldDateStart.value?.isFuture() == true) {
            errors.add(getString(R.string.InstrumentValidation_FutureTime))
        } else if (mViewModel.fieldDateEnd.value?.isFuture() == true) {
            errors.add(getString(R.string.InstrumentValidation_FutureTime))
        }

        // A missing date counts as 0. So two missing dates compare equal and add the duration
        // error, as does a start and end both at 22:00.
        val durationStart = mViewModel.fieldDateStart.value?.toMilliseconds(convert = true) ?: 0L
        val durationEnd = mViewModel.fieldDateEnd.value?.toMilliseconds(convert = true) ?: 0L

        if (durationStart == durationEnd) {
            errors.add(getString(R.string.InstrumentValidation_CalculatedDuration))
        }

        return errors
    }

    override fun onDestroy() {
        // The view model is told before the superclass tears the activity down.
        mViewModel.computeViewDestroyedThings()

        super.onDestroy()
    }

    /**
     * Keeps the same order as the other handlers: status first, then the widget, then the view
     * model.
     */
    private fun doPause() {
        mViewModel.fieldTimerStatus.value = TimeStatus.PAUSED
        mBinding.timerIbitimer.pause()
        mViewModel.pauseTimer()
    }
}
