/*
 * Declares one operation that receives a Notification domain object to handle.
 */
package com.norleria.business.actions.profile

import com.norleria.models.domain.usersnotifications.Notification

interface NotificationsActions {
    fun notification(notification: Notification)
}
