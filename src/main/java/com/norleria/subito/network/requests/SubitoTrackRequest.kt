/*
 * Serializes one session into the JSON body that SubitoApiImpl posts. Timestamps are formatted
 * with subitoFormat, and duration is given in milliseconds.
 */
package com.norleria.subito.network.requests

import com.norleria.core.utils.net.ToJson
import com.norleria.subito.business.models.Page
import com.norleria.subito.business.models.value
import com.norleria.subito.subitoFormat
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

//===================================================================================

data class SubitoTrackRequest(
    private val sessionId: String,
    private val page: Page,
    private val sessionStartDateTime: LocalDateTime,
    private val sessionEndDateTime: LocalDateTime
) : ToJson {

    override fun json(): String {
        val start = sessionStartDateTime.toInstant(TimeZone.UTC)
        // Both times are read as UTC, so this is their plain difference. For example, 10:00:00 to
        // 10:01:30 gives 90000, and an end before the start gives a negative value.
        val duration = sessionEndDateTime.toInstant(TimeZone.UTC) - start

        val jsonObj = buildJsonObject {
            put("sessionId", sessionId)
            put("page", page.value())
            put("session_start", sessionStartDateTime.subitoFormat())
            put("session_end", sessionEndDateTime.subitoFormat())
            // The formatted timestamps drop fractional seconds, but they still count here, cut
            // down to whole milliseconds.
            put("duration", duration.inWholeMilliseconds)
        }

        return jsonObj.toString()
    }

}

//===========================================================
