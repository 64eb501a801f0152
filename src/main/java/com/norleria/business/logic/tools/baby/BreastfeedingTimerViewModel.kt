/*
 * Drives a breastfeeding timer screen by keeping form fields (breast, duration, start date, notes)
 * in LiveData and mirroring them into a single tracked Breastfeeding record. Timer actions (start,
 * resume, pause, end) pass that record to BreastfeedingsRepository, and each callback replaces it
 * with the record the repository returns. resumePendingInstrumentInstance restores a pending
 * record and its status on reopening the screen. resetInstance clears both the record and the
 * fields, and endTimer and updateInstrumentInstance always finish by calling it.
 */
package com.norleria.business.logic.tools.baby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norleria.business.TimeStatus
import com.norleria.business.durationInSeconds
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.business.toMilliseconds
import com.norleria.business.toSeconds
import com.norleria.business.toThreetenLocalDateTime
import com.norleria.imamma.business.providers.BusinessModelProvider
import com.norleria.imamma.tools.models.business.Breastfeeding
import com.norleria.imamma.tools.models.business.enums.BreastType
import com.norleria.imamma.tools.repositories.BreastfeedingsRepository
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime

class BreastfeedingTimerViewModel : BaseToolsViewModel() {

    /**
     * The repository used to store and update breastfeeding records.
     * @see BreastfeedingsRepository
     */
    val repository: BreastfeedingsRepository = imc.tools().breastfeedingsRepository()

    /**
     * The instance of the tool with business logic data
     * @see Breastfeeding
     */
    var instrumentInstance: Breastfeeding? = null

    /**
     * The breast selected to keep track of the user selection
     */
    var fieldBreast: MutableLiveData<BreastType?> = MutableLiveData(BreastType.Left)

    /**
     * The duration of the timer, in seconds
     */
    var fieldDuration: MutableLiveData<Long> = MutableLiveData(0)

    /**
     * The status of the timer.
     * @see TimeStatus
     */
    var fieldTimerStatus: MutableLiveData<TimeStatus> = MutableLiveData(TimeStatus.STOPPED)

    /**
     * Fill the form fields from the current instance, or set the start date to now if there is no instance
     * @param duration :Long? - The last duration of the timer in seconds; the instance's duration is used when null
     */
    fun prepareTimerDataSave(duration: Long? = null) {
        // With a tracked record the fields are filled from it; otherwise only the start date is
        // set to now.
        instrumentInstance?.let {
            fieldDateStart.value = it.startDateTime.toThreetenLocalDateTime()
            fieldNotes.value = it.notes
            fieldBreast.value = it.breast

            // A passed duration overrides the stored one, e.g. prepareTimerDataSave(90) shows 90
            // seconds whatever the record holds.
            fieldDuration.value = if (duration == null) {
                it.duration.toSeconds()
            } else {
                duration
            }

            // Assigning the current value back re-notifies observers of fieldDateManager without
            // changing it.
            fieldDateManager.value = fieldDateManager.value
        } ?: run {
            fieldDateStart.value = LocalDateTime.now()
            fieldDateManager.value = fieldDateManager.value
        }
    }

    /**
     * Copy the form fields into the current instance and end the timer
     * @return Boolean
     */
    fun saveInstrumentInstanceTimer(): Boolean {
        // updating current business logic object with new data so it can be saved
        instrumentInstance = instrumentInstance?.copy(
            breast = fieldBreast.value ?: BreastType.Left,
            startDateTime = fieldDateStart.value?.toKotlinxLocalDateTime() ?: LocalDateTime.now().toKotlinxLocalDateTime(),
            duration = (fieldDuration.value?.toMilliseconds() ?: 0),
            notes = fieldNotes.value ?: "",
        )

        // If no record was tracked, the copy above yields null, so endTimer takes its add branch
        // and stores a new record built from the fields; the method always returns true.
        endTimer()

        return true
    }

    /**
     * Update an already existing instance of the timer in the database
     */
    fun updateInstrumentInstance() {
        // Edits a copy built from the fields; with no tracked record nothing is written.
        instrumentInstance?.let {
            repository.edit(
                it.copy(
                    breast = fieldBreast.value ?: BreastType.Left,
                    startDateTime = fieldDateStart.value?.toKotlinxLocalDateTime() ?: LocalDateTime.now().toKotlinxLocalDateTime(),
                    duration = (fieldDuration.value?.toMilliseconds() ?: 0),
                    notes = fieldNotes.value ?: "",
                )
            )
        }

        resetInstance()
    }

    /**
     * Fetch the latest pending instance and prepare it for view displays
     */
    fun resumePendingInstrumentInstance(completion: ((duration: Long, status: TimeStatus) -> Unit)) {
        currentBaby.value?.let { baby ->
            repository.pendingTimer(baby) { instance ->

                instance?.let { i ->

                    instrumentInstance = i

                    fieldBreast.value = i.breast

                    // A non-null lastRunningDateTime means running (STARTED); otherwise pending
                    // means PAUSED, and neither means STOPPED.
                    val status = if (i.lastRunningDateTime != null) {
                        TimeStatus.STARTED
                    } else {
                        if (i.pending) {
                            TimeStatus.PAUSED
                        } else {
                            TimeStatus.STOPPED
                        }
                    }

                    // postValue hands the update to the main thread, so it works from whatever
                    // thread runs the repository callback.
                    fieldTimerStatus.postValue(status)

                    // The duration is fetched inside viewModelScope, so it is dropped if the
                    // ViewModel is cleared; completion receives the same duration and status that
                    // were posted.
                    viewModelScope.launch {
                        val duration = repository.durationInSeconds(i)
                        fieldDuration.postValue(duration)

                        completion(duration, status)
                    }
                }
            }
        }
    }

    /**
     * When we finished the activity, or we completed the instance's timer, we must reset it and re-set it up
     */
    fun resetInstance() {
        instrumentInstance = null
        fieldTimerStatus.value = TimeStatus.STOPPED
        fieldBreast.value = BreastType.Left
        fieldDuration.value = 0
        fieldDateStart.value = null
        fieldNotes.value = null
    }

    /**
     * Manual operations to compute before the view gets destroyed
     */
    fun computeViewDestroyedThings() {
        instrumentInstance?.let {
            // A record that is neither running nor pending is deleted when the view goes away.
            if (it.lastRunningDateTime == null && !it.pending) {
                repository.delete(it)
            }
        }
    }

    /**
     * Start timer and create a pending instance
     */
    fun startTimer() {

        // A new record starting now with zero duration is built only when none is tracked, so a
        // paused record keeps its data.
        instrumentInstance = instrumentInstance ?: BusinessModelProvider.breastfeeding(LocalDateTime.now().toKotlinxLocalDateTime(), 0, fieldBreast.value ?: BreastType.Left, fieldNotes.value ?: "")

        instrumentInstance?.let {
            // currentBaby must hold a value here, otherwise the non-null assertion throws.
            repository.startTimer(value = it, child = currentBaby.value!!) { timer ->
                instrumentInstance = timer
            }
        }
    }

    /**
     * Resume timer of an existing instance
     */
    fun resumeTimer() {
        instrumentInstance?.let {
            repository.resumeTimer(it) { timer ->
                instrumentInstance = timer
            }
        }
    }

    /**
     * Pause timer of an already existing instance
     */
    fun pauseTimer() {
        instrumentInstance?.let {
            repository.pauseTimer(it) { timer ->
                instrumentInstance = timer
            }
        }
    }

    /**
     * Proper ending of the timer. If there is no instance, a new record is added from the form fields
     */
    fun endTimer() {
        // With a tracked record the repository ends it; without one, a new record is added from
        // the fields, with the start date defaulting to now and the duration to zero.
        instrumentInstance?.let {
            repository.endTimer(it) {
                instrumentInstance = null
            }
        } ?: run {
            val instrument = BusinessModelProvider.breastfeeding(
                fieldDateStart.value?.toKotlinxLocalDateTime() ?: LocalDateTime.now().toKotlinxLocalDateTime(),
                fieldDuration.value?.toMilliseconds() ?: 0,
                fieldBreast.value ?: BreastType.Left,
                fieldNotes.value ?: ""
            )

            // Needs a selected baby, as the assertion throws on null.
            repository.add(instrument, currentBaby.value!!) {}
        }

        // Runs right away, without waiting for the repository callbacks, so the fields reset even
        // before the end or add completes.
        resetInstance()
    }

    /**
     * Delete the current instance tracked
     */
    fun deleteInstance() {
        // Only the stored record is removed; the fields and the tracked reference stay until
        // resetInstance is called.
        instrumentInstance?.let {
            repository.delete(it)
        }
    }
}
