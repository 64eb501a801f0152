/*
 * Describes the user who produced a notification; the picture may be absent.
 */
package com.norleria.imamma.notifications.models.business

data class NotificationSourceUser (
    val id : Long,
    val username : String,
    val picture : String?,
    val ranking : Int
)
