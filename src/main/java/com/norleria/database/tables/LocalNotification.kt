/*
 * Room row for a local notification. It holds its title and message, the trigger time as an Int of
 * seconds, a sent flag, and a category and a type.
 */
package com.norleria.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norleria.commons.toLocalDateTime
import com.norleria.models.enums.LocalNotificationCategory
import com.norleria.models.enums.LocalNotificationType
import org.threeten.bp.LocalDateTime

@Entity(tableName = "LocalNotifications")
data class LocalNotification(
    @PrimaryKey
    val id: Long,
    val title: String,
    val message: String,
    val dateTimeSeconds: Int,
    val sent: Boolean,
    val category: LocalNotificationCategory,
    val type: LocalNotificationType
) {
    // Always recomputed from dateTimeSeconds when read
    @Transient
    var dateTime: LocalDateTime = dateTimeSeconds.toLocalDateTime(false)
        get() {
            // The getter also writes the backing field, so any stored value is replaced by the
            // current conversion.
            field = dateTimeSeconds.toLocalDateTime(false)
            return field
        }
}
