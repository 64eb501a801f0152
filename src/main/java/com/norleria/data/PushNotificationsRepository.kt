/*
 * Declares suspending calls for push notification setup: registering a token and updating,
 * scheduling or removing status notifications, each returning Empty on success or an ObError.
 */
package com.norleria.data

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.models.domain.empty.Empty
import com.norleria.models.enums.StatusNotificationType
import org.threeten.bp.LocalDate

interface PushNotificationsRepository : ImRepository {

    suspend fun updateStatusNotification(token: String): Either<Empty, ObError>

    suspend fun removeStatusNotification(type: StatusNotificationType): Either<Empty, ObError>

    /**
     * Takes a LocalDate, so a notification is scheduled for a calendar day with no time of day.
     */
    suspend fun scheduleStatusNotification(title: String, description: String, type: StatusNotificationType, at: LocalDate): Either<Empty, ObError>

    suspend fun registerNotificationsToken(token: String): Either<Empty, ObError>
}
