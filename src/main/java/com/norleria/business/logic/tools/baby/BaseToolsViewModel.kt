/*
 * Holds shared form state as LiveData: a title, the current child, start and end date-times, notes
 * and a DateManager. DateManager is a two-way adapter over the start and end fields. Setting a
 * date or time merges only those components into the stored value, and setting the start time
 * re-applies the end time so the end lands on the start's day or the next one. Setters re-post the
 * manager to fieldDateManager to signal observers.
 */
package com.norleria.business.logic.tools.baby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norleria.imamma.IMC
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.tools.models.business.Child
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime

/**
 * Base Tools Baby View Model
 */
open class BaseToolsViewModel : ViewModel(), KoinComponent {

    protected val appInteractorManager by inject<AppInteractorManager>()

    protected val imc by inject<IMC>()

    /**
     * Title
     */
    val title = MutableLiveData("")
    /**
     * Read once at construction; later changes of the current child are not picked up here.
     */
    var currentBaby = MutableLiveData(appInteractorManager.currentChild())

    /**
     * Dates
     */
    val fieldDateStart = MutableLiveData<LocalDateTime?>()
    val fieldDateEnd = MutableLiveData<LocalDateTime?>()
    val fieldNotes = MutableLiveData("")
    val fieldDateManager = MutableLiveData(DateManager(this))

    class DateManager(private val base: BaseToolsViewModel) {

        var servedAtDate: LocalDateTime?
            get() {
                return base.fieldDateStart.value
            }
            set(value) {

                // With an existing start, only the calendar date is replaced and its time is kept,
                // e.g. 3 May 10:20 set to 7 June gives 7 June 10:20. Otherwise the value is stored
                // whole, and null clears the start.
                if (base.fieldDateStart.value != null && value != null) {

                    base.fieldDateStart.value = base.fieldDateStart.value
                        ?.withYear(value.year)
                        ?.withMonth(value.monthValue)
                        ?.withDayOfMonth(value.dayOfMonth)
                    // Reassigning the same manager notifies observers of fieldDateManager that
                    // derived values changed.
                    base.fieldDateManager.value = this

                } else {

                    base.fieldDateStart.value = value

                }

            }

        var servedAtTime: LocalDateTime?
            get() {
                return base.fieldDateStart.value
            }
            set(value) {

                if (value == null)
                    return


                if (base.fieldDateStart.value == null) {
                    // With no start yet, the chosen time is applied to the current date.
                    base.fieldDateStart.value = LocalDateTime.now()
                }

                base.fieldDateStart.value = base.fieldDateStart.value
                    ?.withHour(value.hour)
                    ?.withMinute(value.minute)
                    ?.withSecond(0)
                    ?.withNano(0)

                // Re-running the end setter with its own value re-anchors the end to the new
                // start's day and reapplies the next-day rule; it does nothing while the end is
                // null.
                servedUntilTime = servedUntilTime
                base.fieldDateManager.value = this
            }

        var servedUntilTime: LocalDateTime?
            get() {
                return base.fieldDateEnd.value
            }
            set(value) {
                if (value == null)
                    return

                if (base.fieldDateEnd.value == null) {
                    base.fieldDateEnd.value = LocalDateTime.now()
                }

                var endTime = base.fieldDateEnd.value
                    ?.withHour(value.hour)
                    ?.withMinute(value.minute)
                    ?.withSecond(0)
                    ?.withNano(0)

                if (servedAtDate != null) {

                    val servedAtDate = servedAtDate ?: LocalDateTime.now()

                    // Example: start 3 May 22:30 and end time 01:15 give hourDif -21, so the end
                    // becomes 4 May 01:15. End time 23:00 gives hourDif 1 and stays on 3 May.
                    val hourDif = value.hour - servedAtDate.hour
                    val minDif = value.minute - servedAtDate.minute

                    endTime = endTime
                        ?.withYear(servedAtDate.year)
                        ?.withMonth(servedAtDate.monthValue)
                        ?.withDayOfMonth(servedAtDate.dayOfMonth)

                    // An end time before the start time belongs to the next day
                    if (hourDif < 0 || hourDif == 0 && minDif < 0) {
                        endTime = endTime?.plusDays(1)
                    }

                }

                base.fieldDateEnd.value = endTime
                base.fieldDateManager.value = this
            }
    }

}
