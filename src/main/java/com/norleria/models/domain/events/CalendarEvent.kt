/*
 * Event parsed from JSON by a Moshi-generated adapter, with times held as whole seconds; the
 * @Transient flags and derived date-times are left out of the JSON and exist only locally.
 */
package com.norleria.models.domain.events

import com.norleria.commons.toLocalDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class CalendarEvent(
    var localId: Long = 0,
    @Json(name = "id") val serverId: Long,
    @Json(name = "date") val dateTimeSeconds: Int,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "reminder") val reminderHours: Int?,
    @Json(name = "created") val createdSeconds: Int
) {
    @Transient
    var added = false
    @Transient
    var edited = false
    @Transient
    var synced = false

    @Transient
    var dateTime: LocalDateTime = dateTimeSeconds.toLocalDateTime(true)
        private set
        get() = dateTimeSeconds.toLocalDateTime(true)

    /**
     * Recomputed from dateTime on each read: a 10:00 event with reminderHours 2 gives 08:00, and a
     * null reminder gives the event time itself.
     */
    @Transient
    var reminderDateTime: LocalDateTime = dateTime.minusHours((reminderHours ?: 0).toLong())
        private set
        get() = dateTime.minusHours((reminderHours ?: 0).toLong())
}
