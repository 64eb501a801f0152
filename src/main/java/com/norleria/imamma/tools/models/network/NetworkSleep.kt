/*
 * Converts one sleep record to and from JSON so it can sync as a Syncable under a children record,
 * just as the meal model does. json() writes the base fields and then date, date_end and duration.
 * The companion's parser needs base data, an end time and a duration, and throws
 * SerializationException if any of them is missing or not a whole number.
 */
package com.norleria.imamma.tools.models.network

import com.norleria.core.cloud.models.Syncable
import com.norleria.core.network.client.multipart.Part
import com.norleria.core.utils.net.FromJson
import com.norleria.imamma.network.parsing.sync.baseJson
import com.norleria.imamma.tools.parsing.BaseToolData
import com.norleria.imamma.tools.parsing.baseToolJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

data class NetworkSleep(
    override val parentId: Long,
    override val localId: Long,
    override val serverId: Long,
    override var updatedDateTime: Long,
    val createdDateTime: Long,
    val dateTime: Long,
    val endDateTime: Long,
    val duration: Long,
    val notes: String?,
) : Syncable {

    /**
     * Kept outside the constructor, so it is left out of data-class equality and copy and is false
     * after parsing.
     */
    override var deleted: Boolean = false

    override fun json(): String {
        // The base writers run first on the same builder, and then the three time values are put
        // as numbers; notes may be written as JSON null.
        return buildJsonObject {
            val it = this
            baseJson(it)
            baseToolJson(it)
            it.put("date", dateTime)
            it.put("date_end", endDateTime)
            it.put("duration", duration)
            it.put("notes", notes)
        }.toString()
    }

    override fun parts(): List<Part<*>> {
        return emptyList()
    }

    override fun parentSlug(): String {
        return "children"
    }

    override fun slug(): String {
        return "sleep"
    }

    companion object : FromJson<NetworkSleep> {

        /**
         * Every sleep-specific field is required here, unlike the meal's optional category.
         * duration is taken as sent and is never checked against date and date_end.
         */
        override fun json(jsonElement: JsonElement): NetworkSleep = with(jsonElement.jsonObject) {
            val toolData = base()
            val endDateTime = endDate()
            val duration = duration()
            return NetworkSleep(
                toolData.childrenID,
                toolData.appIdentifier,
                toolData.serverID,
                toolData.updatedAt,
                toolData.createdAt,
                toolData.date,
                endDateTime,
                duration,
                toolData.notes,
            )
        }

        private fun JsonObject.base(): BaseToolData =
            BaseToolData.json(this) ?: throw SerializationException("base tool data is required")

        /**
         * longOrNull gives null for a missing key, a JSON null or text such as "12.5", and each of
         * these throws.
         */
        private fun JsonObject.endDate(): Long =
            get("date_end")?.jsonPrimitive?.longOrNull
                ?: throw SerializationException("date_end is required (endDateTime)")

        /**
         * Read the same way as date_end, so a fractional or absent duration stops the parse.
         */
        private fun JsonObject.duration(): Long =
            get("duration")?.jsonPrimitive?.longOrNull
                ?: throw SerializationException("duration is required (duration)")
    }

}
