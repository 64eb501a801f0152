/*
 * Models one user notification that a Moshi-generated adapter reads from the JSON names shown.
 * Fields marked transient take their defaults and are never read from or written to JSON, so local
 * state such as localId and synced stays out of it.
 */
package com.norleria.models.domain.usersnotifications

import com.norleria.commons.toLocalDate
import com.norleria.commons.toLocalDateTime
import com.norleria.models.domain.push.NotificationDetail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class Notification(
    @Transient val localId: Long = 0,
    @Json(name = "id") val serverId: Long,
    @Json(name = "read") var read: Boolean,
    @Json(name = "type") val type: String,
    @Json(name = "created") val createdDateSeconds: Int,
    @Json(name = "title") val title: String,
    @Json(name = "description") val message: String,
    @Json(name = "data") val details: NotificationDetail?
) {

    @Transient
    var synced: Boolean = false

    /**
     * Recomputed from createdDateSeconds on every read, and the setter is private, so it always
     * matches that field.
     */
    @Transient
    var createdDate: LocalDate = createdDateSeconds.toLocalDate(true)
        get() {
            field = createdDateSeconds.toLocalDate(true); return field
        }
        private set

    @Transient
    var createdDateTime: LocalDateTime =
        createdDateSeconds.toLocalDateTime(true)
        get() {
            field = createdDateSeconds.toLocalDateTime(true); return field
        }
        private set
}
