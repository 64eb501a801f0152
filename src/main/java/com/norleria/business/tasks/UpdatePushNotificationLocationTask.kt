/*
 * Decides whether to refresh the push token by counting the days since a stored date. When three
 * or more days have passed, it hands an UpdatePushNotificationTokenTask to the task runner.
 */
package com.norleria.business.tasks

import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.core.interfaces.tasks.Task
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.commons.daysBetweenDates
import com.norleria.commons.toLocalDate
import com.norleria.commons.toSeconds
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class UpdatePushNotificationLocationTask : Task() {

    private val preferences: Preferences by inject()

    override suspend fun execute(tasks: Tasks): Boolean {
        val currentDate = LocalDate.now()
        // With no stored value, the last date falls back to today, so zero days have passed and no
        // refresh is added.
        val lastDateSeconds = if (preferences.has("im_prefs_notifications_last_location_date_seconds")) {
            preferences.get("im_prefs_notifications_last_location_date_seconds", currentDate.toSeconds(false))
        } else {
            currentDate.toSeconds(false)
        }
        val lastDate = lastDateSeconds.toLocalDate(false)

        // For example, a stored date three days before today gives 3, so the token task is added;
        // a date two days before today does not.
        if (daysBetweenDates(lastDate, currentDate) >= 3) {
            tasks.addTask(UpdatePushNotificationTokenTask()).build()
        }

        // The task always reports success, whether or not a refresh was added.
        return true
    }
}
