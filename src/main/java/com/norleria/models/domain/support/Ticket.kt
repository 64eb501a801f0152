/*
 * Models a support ticket with its message thread, parsed by Moshi from JSON in which dates arrive
 * as integer seconds. The private date fields are transient, so they stay out of JSON, and they
 * are filled once at construction. Each public getter converts the seconds again through
 * toLocalDate or toLocalDateTime and stores the result in the matching field.
 */
package com.norleria.models.domain.support

import com.norleria.commons.toLocalDate
import com.norleria.commons.toLocalDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class Ticket(
        @Json(name = "id") val id: Long,
        @Json(name = "reference_id") val referenceId: String,
        @Json(name = "closed") val closedDateSeconds: Int?,
        @Json(name = "created") val createdDateSeconds: Int,
        @Json(name = "request") val request: String,
        @Json(name = "state") val state: String,
        @Json(name = "messages") val messages: List<TicketMessage>
) {
    /**
     * closedDate and closedDateTime stay null while the ticket has no closed time.
     */
    @Transient
    private var closedDate: LocalDate? = closedDateSeconds?.let { it.toLocalDate(true) }
    @Transient
    private var closedDateTime: LocalDateTime? = closedDateSeconds?.let { it.toLocalDateTime(true) }
    @Transient
    private var createdDate: LocalDate? = createdDateSeconds.toLocalDate(true)
    @Transient
    private var createdDateTime: LocalDateTime? = createdDateSeconds.toLocalDateTime(true)

    /**
     * Returns null when closedDateSeconds is null, and otherwise makes a fresh conversion on every
     * call.
     */
    fun getClosedDate() = closedDateSeconds?.let { it.toLocalDate(true) }.also { closedDate = it }

    fun getClosedDateTime() =
            closedDateSeconds?.let { it.toLocalDateTime(true) }.also { closedDateTime = it }

    fun getCreatedDate() = createdDateSeconds.toLocalDate(true).also { createdDate = it }

    fun getCreatedDateTime() = createdDateSeconds.toLocalDateTime(true).also { createdDateTime = it }
}
