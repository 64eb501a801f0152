/*
 * Declares a notification list with an optional change callback and a suspending call that marks
 * the notifications with the given ids as read, returning nothing.
 */
package com.norleria.data

import com.norleria.models.domain.usersnotifications.Notification
import kotlin.Unit

interface UserNotificationsRepository : ImRepository {

    var notifications: List<Notification>

    var notificationsChanged: (List<Notification>)->Unit

    suspend fun setNotificationsAsRead(notificationIds: List<Long>)
}
