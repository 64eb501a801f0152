/*
 * Models one timed contraction exchanged as JSON through a Moshi-generated adapter; @Transient
 * fields stay out of JSON. The date and dateTime views are both derived from dateSeconds, so they
 * always follow it and hold no state of their own.
 */
package com.norleria.models.domain.pregnancy

import com.norleria.commons.toLocalDate
import com.norleria.commons.toLocalDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class Contraction(
        @Transient val localId: Long = 0,
        @Json(name = "id") val serverId: Long,
        @Json(name = "duration") val durationSeconds: Int,
        @Json(name = "intensity") val intensity: Int,
        @Json(name = "date")  val dateSeconds: Int,
        ) {
    /**
     * These fields are not filled by parsing, so they start as false and null and the caller must
     * set them.
     */
    @Transient var synced: Boolean = false
    @Transient var pregnancyLocalId: Long? = null
    @Json(name = "pregnancy_id") var pregnancyServerId: Long? = null
    // Recomputed from dateSeconds on every access
    @Transient var date: LocalDate = dateSeconds.toLocalDate(true)
        get() { field = dateSeconds.toLocalDate(true); return field }
        private set
    @Transient var dateTime: LocalDateTime = dateSeconds.toLocalDateTime(true)
        get() { field = dateSeconds.toLocalDateTime(true); return field }
        private set
}
