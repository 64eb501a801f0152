/*
 * Walks every status notification type and reads from preferences the stored date of that type's
 * current notification day. For any type whose date has already passed, it asks ImNotifications to
 * schedule the next notification. The task always reports success.
 */
package com.norleria.business.tasks

import com.norleria.business.utils.ImNotifications
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.core.interfaces.tasks.Task
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.models.enums.StatusNotificationType

import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class CheckUnreceivedStatusNotifications : Task() {

    private val preferences: Preferences by inject()

    override suspend fun execute(tasks: Tasks): Boolean {
        // Each type maps to its own preference key; Unknown reads the key "unknown".
        StatusNotificationType.values().forEach { type ->
            val prefName = when (type) {
                StatusNotificationType.Month -> "im_prefs_notifications_month_notification_current_day_seconds"
                StatusNotificationType.Quarter -> "im_prefs_notifications_quarter_notification_current_day_seconds"
                StatusNotificationType.Menstruation -> "im_prefs_notifications_menstruation_notification_current_day_seconds"
                StatusNotificationType.FertilePhase -> "im_prefs_notifications_fertile_phase_notification_current_day_seconds"
                StatusNotificationType.Ovulation -> "im_prefs_notifications_ovulation_notification_current_day_seconds"
                StatusNotificationType.Unknown -> "unknown"
            }
            // With the null default, a type that has no stored date is skipped.
            val date = preferences.get(prefName, null as LocalDate?)
            // Only a strictly earlier date triggers rescheduling, so a date equal to today is left
            // alone.
            if (date != null && LocalDate.now().isAfter(date)) {
                ImNotifications.scheduleNextStatusNotification(type)
            }
        }
        return true
    }
}
