/*
 * Domain-level notification and its source user, with the date as a LocalDateTime instead of the
 * network model's Long.
 */
package com.norleria.imamma.notifications.models.business

import kotlinx.datetime.LocalDateTime

data class Notification(
    val id : Long,
    val content : String,
    val type : String,
    val tapped : Boolean,
    val sourceUser : NotificationSourceUser,
    val sourceObjectID : Long,
    val targetObjectID : Long,
    val date : LocalDateTime
)
