/*
 * Models one blood pressure reading parsed by a Moshi generated adapter, with local date views
 * derived from dateSeconds.
 */
package com.norleria.models.domain.bloodpressure

import com.norleria.commons.toLocalDate
import com.norleria.commons.toLocalDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class BloodPressure(
        @Transient val localId: Long = 0L,
        @Json(name = "id") var serverId: Long = 0L,
        @Json(name = "min") val min: Int,
        @Json(name = "max") val max: Int,
        @Json(name = "date") val dateSeconds: Int) {

    /**
     * Left out of JSON, so it starts false after every parse.
     */
    @Transient
    var synced = false

    @Transient
    var date: LocalDate = dateSeconds.toLocalDate(true)
        get() {
            // Recomputed from dateSeconds on each read, so the initial value stored here is never
            // what callers see.
            field = dateSeconds.toLocalDate(true)
            return field
        }
        private set

    @Transient
    var dateTime: LocalDateTime = dateSeconds.toLocalDateTime(true)
        get() {
            field = dateSeconds.toLocalDateTime(true)
            return field
        }
        private set
}
