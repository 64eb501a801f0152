/*
 * Models one message in a ticket thread, flagged as a support reply or not, with an optional
 * attachment URL and a creation time given in integer seconds in JSON.
 */
package com.norleria.models.domain.support

import com.norleria.commons.toLocalDate
import com.norleria.commons.toLocalDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class TicketMessage(
        @Json(name = "created") val createdDateSeconds: Int,
        @Json(name = "is_support_response") val isSupportResponse: Boolean,
        @Json(name = "attachment") val attachmentUrl: String?,
        @Json(name = "message") val message: String
) {
    /**
     * Transient, so kept out of JSON; set at construction and overwritten by each getter.
     */
    @Transient
    private var createdDate: LocalDate? = createdDateSeconds.toLocalDate(true)
    @Transient
    private var createdDateTime: LocalDateTime? = createdDateSeconds.toLocalDateTime(true)

    /**
     * Converts createdDateSeconds anew on every call rather than reading the stored field.
     */
    fun getCreatedDate() = createdDateSeconds.toLocalDate(true).also { createdDate = it }

    fun getCreatedDateTime() =
            createdDateSeconds.toLocalDateTime(true).also { createdDateTime = it }
}
