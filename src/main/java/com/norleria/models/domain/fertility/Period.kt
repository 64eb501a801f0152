/*
 * Period start parsed from JSON by a Moshi-generated adapter. localId and synced are @Transient
 * and stay out of the JSON, and fake defaults to false when it is absent.
 */
package com.norleria.models.domain.fertility

import com.norleria.commons.toLocalDate
import com.norleria.commons.toLocalDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class Period(
    @Transient
    val localId: Long = 0,
    @Json(name = "id") val serverId: Long,
    @Json(name = "date") val dateSeconds: Int,
    @Json(name = "fake") var fake: Boolean = false
) {
    @Transient
    var synced = false

    @Transient
    var date: LocalDate = dateSeconds.toLocalDate(true)
        private set
        get() {
            // Each read rebuilds the value from dateSeconds and caches it in the backing field;
            // dateTime below follows the same pattern.
            field = dateSeconds.toLocalDate(true)
            return field
        }

    @Transient
    var dateTime: LocalDateTime = dateSeconds.toLocalDateTime(true)
        private set
        get() {
            field = dateSeconds.toLocalDateTime(true)
            return field
        }
}
