/*
 * Keeps the local status notifications in step with the user's current status and notification
 * settings. updateStatusNotificationsSchedule picks which group of types to schedule and which to
 * clear. The scheduling helpers read one preference flag per type and either reschedule or remove
 * that type. scheduleNextStatusNotification derives a title, message and date from the pregnancy
 * or fertility repository and passes them to the push notifications repository, while removal goes
 * straight to that repository. All repository work runs in coroutines launched on GlobalScope, so
 * every public call returns before the work is done.
 */
package com.norleria.business.utils

import android.content.res.Resources
import com.norleria.business.R
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.FertilityRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.PushNotificationsRepository
import com.norleria.data.UserState
import com.norleria.models.domain.events.CalendarEvent
import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.models.enums.StatusNotificationType
import com.norleria.models.enums.UserStatus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

object ImNotifications : KoinComponent {

    /**
     * Dependencies are resolved lazily from Koin on first use; the internal ones can also be
     * reached from other code in the same module.
     */
    internal val pushNotificationsRepository by inject<PushNotificationsRepository>()
    internal val pregnancyRepository by inject<PregnancyRepository>()
    internal val fertilityRepository by inject<FertilityRepository>()
    internal val resources by inject<Resources>()

    private val preferences by inject<Preferences>()

    /**
     * Fertility schedules the three cycle types and clears the pregnancy ones, and Pregnancy does
     * the reverse. PostPartum clears both groups, and any other status leaves existing schedules
     * as they are.
     */
    fun updateStatusNotificationsSchedule() {
        when (UserState.get()) {
            UserStatus.Fertility -> {
                scheduleAllFertilityNotifications()
                removeAllPregnancyNotifications()
            }

            UserStatus.Pregnancy -> {
                scheduleAllPregnancyNotifications()
                removeAllFertilityNotifications()
            }

            UserStatus.PostPartum -> {
                removeAllFertilityNotifications()
                removeAllPregnancyNotifications()
            }

            else -> {}
        }
    }

    private fun scheduleAllPregnancyNotifications() {
        // Each flag is read with true as its default, so a type the user never turned off counts
        // as subscribed and is scheduled.
        val isMonthSubscribed = preferences.get("im_prefs_notifications_month_notification", true)
        val isQuarterSubscribed = preferences.get("im_prefs_notifications_quarter_notification", true)

        if (isMonthSubscribed) {
            scheduleNextStatusNotification(StatusNotificationType.Month)
        } else removeStatusNotification(StatusNotificationType.Month)

        if (isQuarterSubscribed) {
            scheduleNextStatusNotification(StatusNotificationType.Quarter)
        } else removeStatusNotification(StatusNotificationType.Quarter)
    }

    /**
     * This follows the same pattern as the pregnancy pair: each type is either rescheduled or
     * removed on every call, never left as it was.
     */
    private fun scheduleAllFertilityNotifications() {
        val isPeriodSubscribed =
            preferences.get("im_prefs_notifications_next_menstruation_notification", true)
        val isFertilePhaseBeginSubscribed =
            preferences.get("im_prefs_notifications_fertile_phase_begin_notification", true)
        val isOvulationDaySubscribed =
            preferences.get("im_prefs_notifications_ovulation_day_notification", true)

        if (isPeriodSubscribed) {
            scheduleNextStatusNotification(StatusNotificationType.Menstruation)
        } else removeStatusNotification(StatusNotificationType.Menstruation)

        if (isFertilePhaseBeginSubscribed) {
            scheduleNextStatusNotification(StatusNotificationType.FertilePhase)
        } else removeStatusNotification(StatusNotificationType.FertilePhase)

        if (isOvulationDaySubscribed) {
            scheduleNextStatusNotification(StatusNotificationType.Ovulation)
        } else removeStatusNotification(StatusNotificationType.Ovulation)
    }

    private fun removeAllPregnancyNotifications() {
        removeStatusNotification(StatusNotificationType.Month)
        removeStatusNotification(StatusNotificationType.Quarter)
    }

    private fun removeAllFertilityNotifications() {
        removeStatusNotification(StatusNotificationType.Menstruation)
        removeStatusNotification(StatusNotificationType.FertilePhase)
        removeStatusNotification(StatusNotificationType.Ovulation)
    }

    /**
     * The call returns before the repository removal runs, and an exception thrown inside the
     * coroutine does not reach the caller.
     */
    fun removeStatusNotification(type: StatusNotificationType) {
        GlobalScope.launch {
            pushNotificationsRepository.removeStatusNotification(type = type)
        }
    }

    /**
     * Builds a title, message and date for one type and schedules only if a date was found. A type
     * that yields no date keeps whatever schedule it already had: Unknown, a month with no key
     * above the current one, or quarters other than 2 and 3.
     */
    fun scheduleNextStatusNotification(type: StatusNotificationType) {
        GlobalScope.launch {
            var title = ""
            var message: String
            var date: LocalDate? = null

            when (type) {
                StatusNotificationType.Month -> {
                    title = ""
                    message = ""
                    val monthsInPregnancy = pregnancyRepository.monthsInPregnancy
                    // Entries are visited in map order, and the first key above monthsInPregnancy
                    // wins. The date == null check turns later entries into no-ops, because
                    // return@forEach only moves on to the next entry. Example: monthsInPregnancy 3
                    // with keys 1 to 9 picks key 4, takes the first value of its pair as the date,
                    // and puts 4 in the message.
                    pregnancyRepository.monthsMap.forEach { (week, weekData) ->
                        val (day) = weekData
                        if (date == null && week > monthsInPregnancy) {
                            title =
                                resources.getString(R.string.im_local_notification_pregnancy_month_title)
                            message =
                                resources.getString(
                                    R.string.im_local_notification_pregnancy_month_message,
                                    week
                                )
                            date = day
                            return@forEach
                        }
                    }
                }

                StatusNotificationType.Quarter -> {
                    val weeksMap = pregnancyRepository.monthsMap
                    // If either key is missing, the coroutine ends without scheduling anything.
                    val thirdMonthDayDate = weeksMap[4]?.first ?: return@launch
                    val fourthMonthDayDate = weeksMap[7]?.first ?: return@launch
                    // The quarter is shifted by one to name the upcoming quarter, and only 2 and 3
                    // get a date. Example: currentQuarter 1 gives actualQuarter 2, so the date is
                    // the first value stored under key 4. currentQuarter 0 or 3 leaves the date
                    // null, and nothing is scheduled.
                    val actualQuarter = pregnancyRepository.currentQuarter + 1
                    title =
                        resources.getString(R.string.im_local_notification_pregnancy_month_title)
                    message =
                        resources.getString(
                            R.string.im_local_notification_pregnancy_quarter_message,
                            actualQuarter
                        )

                    when (actualQuarter) {
                        2 -> date = thirdMonthDayDate
                        3 -> date = fourthMonthDayDate
                    }
                }

                StatusNotificationType.Menstruation -> {
                    title =
                        resources.getString(R.string.im_local_notification_fertility_next_period_title)
                    message =
                        resources.getString(R.string.im_local_notification_fertility_next_period_message)
                    // The date is today plus the day count the fertility repository reports for
                    // that day type, so a result of 5 gives the date five days from now.
                    // FertilePhase and Ovulation use the same rule.
                    date = LocalDate
                        .now()
                        .plusDays(
                            fertilityRepository.daysToDayType(FecundDayType.Menstrual1).toLong()
                        )
                }

                StatusNotificationType.FertilePhase -> {
                    title =
                        resources.getString(R.string.im_local_notification_fertility_fertile_phase_title)
                    message =
                        resources.getString(R.string.im_local_notification_fertility_fertile_phase_message)
                    val daysRemaining =
                        fertilityRepository.daysToDayType(FecundDayType.FecundWeakerFemale)
                    date = LocalDate
                        .now()
                        .plusDays(daysRemaining.toLong())
                }

                StatusNotificationType.Ovulation -> {
                    title =
                        resources.getString(R.string.im_local_notification_fertility_ovulation_day_title)
                    message =
                        resources.getString(R.string.im_local_notification_fertility_ovulation_day_message)
                    val daysRemaining = fertilityRepository.daysToDayType(FecundDayType.Ovulation)
                    date = LocalDate
                        .now()
                        .plusDays(daysRemaining.toLong())
                }

                // Unknown never sets a date, so it is never scheduled.
                StatusNotificationType.Unknown -> {
                    title = ""
                    message = ""
                }
            }
            if (date != null)
                pushNotificationsRepository.scheduleStatusNotification(
                    title = title,
                    description = message,
                    type = type,
                    at = date ?: return@launch
                )
        }
    }

    fun scheduleEventNotification(event: CalendarEvent) {

    }

    fun removeEventNotification(event: CalendarEvent) {

    }
}
