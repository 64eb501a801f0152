/*
 * Runs a sleep timer for the current baby, keeping one in-progress Sleep record in
 * instrumentInstance alongside LiveData form fields for start, end, duration, notes, sleep mode
 * and timer status. startTimer creates or reuses that record and hands it to the repository, whose
 * callbacks replace the held record after start, resume and pause. endTimer either ends the held
 * record or, when none is held, adds a new record built from the form fields. prepareTimerDataSave
 * fills the form, saveInstrumentInstanceTimer or updateInstrumentInstance writes it back, and both
 * finish in resetInstance.
 */
package com.norleria.business.logic.tools.baby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norleria.business.SleepMode
import com.norleria.business.TimeStatus
import com.norleria.business.durationInSeconds
import com.norleria.business.getSleepMode
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.business.toMilliseconds
import com.norleria.business.toSeconds
import com.norleria.business.toThreetenLocalDateTime
import com.norleria.commons.toSeconds
import com.norleria.imamma.business.providers.BusinessModelProvider
import com.norleria.imamma.tools.models.business.Sleep
import com.norleria.imamma.tools.repositories.SleepsRepository

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDateTime

class SleepTimerViewModel : BaseToolsViewModel() {

    val repository: SleepsRepository = imc.tools().sleepsRepository()

    var instrumentInstance: Sleep? = null
    var fieldSleepType: MutableLiveData<SleepMode> = MutableLiveData(LocalDateTime.now().getSleepMode())
    /**
     * Holds seconds: a record's duration is converted with toSeconds when loaded and with
     * toMilliseconds when written.
     */
    var fieldDuration: MutableLiveData<Long> = MutableLiveData(0L)
    var fieldTimerStatus: MutableLiveData<TimeStatus> = MutableLiveData(TimeStatus.STOPPED)

    fun prepareTimerDataSave(duration: Long? = null) {
        instrumentInstance?.let {
            fieldDateStart.value = it.startDateTime.toThreetenLocalDateTime()
            fieldNotes.value = it.notes
            fieldSleepType.value = it.startDateTime.getSleepMode()
            fieldDuration.value = duration ?: it.duration.toSeconds()
            // A passed duration means the timer stops now, so the end is now; otherwise the stored
            // end is kept, falling back to now.
            fieldDateEnd.value = if (duration == null) {
                it.endDateTime?.toThreetenLocalDateTime() ?: LocalDateTime.now()
            } else {
                LocalDateTime.now()
            }

            // Reassigning the same value re-emits it so observers refresh after the dates change.
            fieldDateManager.value = fieldDateManager.value
        }
        // With no record, the form defaults to a one-hour window ending now.
        if (instrumentInstance == null) {
            fieldDateStart.value = LocalDateTime.now().minusHours(1)
            fieldDateEnd.value = LocalDateTime.now()
            fieldDateManager.value = fieldDateManager.value
        }
    }

    fun saveInstrumentInstanceTimer(forceDurationCalculation: Boolean): Boolean {
        // Recomputes from the dates when forced or when no nonzero duration is set, e.g. 10:00 to
        // 11:30 gives 5400.
        if (forceDurationCalculation || fieldDuration.value == null || fieldDuration.value == 0L) {
            calculateDuration()
        }

        // Only an existing record takes the form values; with none, endTimer adds a new record
        // built from the fields.
        instrumentInstance = if (instrumentInstance == null) {
            null
        } else {
            instrumentInstance?.copy(
                    startDateTime = fieldDateStart.value?.toKotlinxLocalDateTime() ?: LocalDateTime.now().toKotlinxLocalDateTime(),
                    duration = fieldDuration.value?.toMilliseconds() ?: 0L,
                    notes = fieldNotes.value ?: ""
            )
        }

        endTimer()

        return true
    }

    private fun calculateDuration() {
        // A missing date counts as 0 seconds, so a missing start yields the end's full seconds
        // value.
        val end = (fieldDateEnd.value?.toSeconds(false) ?: 0)
        val start = fieldDateStart.value?.toSeconds(false) ?: 0
        fieldDuration.value = (end - start).toLong()
    }

    fun updateInstrumentInstance() {
        calculateDuration()

        // The edited copy goes only to the repository; the held record is not replaced before
        // resetInstance clears it.
        instrumentInstance?.copy(
                startDateTime = fieldDateStart.value?.toKotlinxLocalDateTime() ?: LocalDateTime.now().toKotlinxLocalDateTime(),
                endDateTime = fieldDateEnd.value?.toKotlinxLocalDateTime() ?: LocalDateTime.now().toKotlinxLocalDateTime(),
                duration = fieldDuration.value?.toMilliseconds() ?: 0L,
                notes = fieldNotes.value ?: ""
        )?.also {
            repository.edit(it)
        }

        resetInstance()
    }

    fun resumePendingInstrumentInstance(completion: (Long, TimeStatus) -> Unit) {
        currentBaby.value?.also { baby ->
            repository.pendingTimer(baby) { sleep ->
                sleep?.also {
                    instrumentInstance = it
                    fieldSleepType.value = it.startDateTime.getSleepMode()
                    // A set lastRunningDateTime means running; otherwise a pending record is
                    // paused, else stopped.
                    val status = if (it.lastRunningDateTime != null) {
                        TimeStatus.STARTED
                    } else if (it.pending) {
                        TimeStatus.PAUSED
                    } else {
                        TimeStatus.STOPPED
                    }
                    // postValue lets these updates be made from any thread, as the repository
                    // callback may run off the main thread.
                    fieldTimerStatus.postValue(status)
                    // The duration lookup runs in viewModelScope, and completion gets the seconds
                    // and the chosen status once it returns.
                    viewModelScope.launch {
                        val durationInSeconds = repository.durationInSeconds(it)
                        fieldDuration.postValue(durationInSeconds)
                        completion(durationInSeconds, status)
                    }
                }
            }
        }
    }

    fun resetInstance() {
        instrumentInstance = null
        fieldTimerStatus.value = TimeStatus.STOPPED
        fieldSleepType.value = LocalDateTime.now().getSleepMode()
        fieldDuration.value = 0L
        fieldDateStart.value = null
        fieldNotes.value = null
    }

    fun computeViewDestroyedThings() {
        instrumentInstance?.also {
            // A record that is neither running nor pending is deleted when the view goes away.
            if (it.lastRunningDateTime == null && !it.pending) {
                repository.delete(it)
            }
        }
    }

    fun startTimer() {
        // Reuses the held record or builds a zero-duration one starting and ending now;
        // currentBaby must be set or the !! throws.
        instrumentInstance = instrumentInstance ?: BusinessModelProvider.sleep(
                startDateTime = LocalDateTime.now().toKotlinxLocalDateTime(),
                endDateTime = LocalDateTime.now().toKotlinxLocalDateTime(),
                duration = 0,
                notes = fieldNotes.value ?: ""
        )

        instrumentInstance?.let {
            repository.startTimer(it, currentBaby.value!!) { sleep ->
                instrumentInstance = sleep
            }
        }
    }

    fun resumeTimer() {
        instrumentInstance?.let {
            repository.resumeTimer(it) { sleep ->
                instrumentInstance = sleep
            }
        }
    }

    fun pauseTimer() {
        instrumentInstance?.let {
            repository.pauseTimer(it) { sleep ->
                instrumentInstance = sleep
            }
        }
    }

    fun endTimer() {
        instrumentInstance?.let {
            repository.endTimer(it) {
                // resetInstance below already clears the record, so this callback only repeats
                // that when the repository answers.
                instrumentInstance = null
            }
        } ?: kotlin.run {
            val sleep = BusinessModelProvider.sleep(
                    startDateTime = fieldDateStart.value?.toKotlinxLocalDateTime() ?: LocalDateTime.now().toKotlinxLocalDateTime(),
                    endDateTime = fieldDateEnd.value?.toKotlinxLocalDateTime() ?: LocalDateTime.now().toKotlinxLocalDateTime(),
                    duration = fieldDuration.value?.toMilliseconds() ?: 0L,
                    notes = fieldNotes.value ?: ""
            )
            // currentBaby must be set here too, or the !! throws.
            repository.add(sleep, currentBaby.value!!) {}
        }
        resetInstance()
    }

    fun deleteInstance() {
        instrumentInstance?.also {
            repository.delete(it)
        }
    }
}
