/*
 * Models a tool record with a date, a duration, a breast value and optional notes, and syncs it as
 * a Syncable under the children parent slug. json() writes the shared sync and tool fields through
 * the base helpers, then appends its own keys. The companion parses a JSON element back into the
 * model. It takes ids, timestamps, date and notes from BaseToolData and reads duration and breast
 * directly, throwing SerializationException when any of the three is missing or not a whole
 * number.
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
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

data class NetworkBreastfeeding(
    override val parentId: Long,
    override val localId: Long,
    override val serverId: Long,
    override var updatedDateTime: Long,
    val createdDateTime: Long,
    val dateTime: Long,
    val duration: Long,
    val breast: Int,
    val notes: String?
) : Syncable {
    /**
     * Because it sits outside the constructor, data-class equality and copy skip it, so copy()
     * resets it to false.
     */
    override var deleted: Boolean = false

    override fun json(): String {
        return buildJsonObject {
            // The explicit Syncable-typed value is needed because this inside the builder lambda
            // refers to the JsonObjectBuilder.
            val syncable: Syncable = this@NetworkBreastfeeding
            syncable.baseJson(this)
            syncable.baseToolJson(this)
            put("date", dateTime)
            put("duration", duration)
            put("breast", breast)
            // A null notes becomes a JSON null entry, so the key is always present in the output.
            put("notes", notes)
        }.toString()
    }

    override fun parts(): List<Part<*>> = emptyList()

    override fun parentSlug() = "children"
    override fun slug() = "breastfeeding"

    companion object : FromJson<NetworkBreastfeeding> {
        override fun json(jsonElement: JsonElement): NetworkBreastfeeding {
            val jo = jsonElement.jsonObject
            // Parsing order decides which error appears first: missing base data is reported
            // before duration, and duration before breast.
            val base = jo.base()
            val duration = jo.duration()
            val breast = jo.breast()

            return NetworkBreastfeeding(
                parentId = base.childrenID,
                localId = base.appIdentifier,
                serverId = base.serverID,
                updatedDateTime = base.updatedAt,
                createdDateTime = base.createdAt,
                notes = base.notes,
                dateTime = base.date,
                duration = duration,
                breast = breast
            )
        }

        private fun JsonObject.base(): BaseToolData = BaseToolData.json(this)
            ?: throw SerializationException("base tool data is required")

        /**
         * Absent, null or fractional values throw, while a quoted number such as "90" still parses
         * to 90.
         */
        private fun JsonObject.duration(): Long = get("duration")
            ?.jsonPrimitive?.longOrNull
            ?: throw SerializationException("duration is required (duration)")

        /**
         * intOrNull rejects values outside the Int range, so 3000000000 throws even though it is a
         * valid JSON number.
         */
        private fun JsonObject.breast(): Int = get("breast")
            ?.jsonPrimitive?.intOrNull
            ?: throw SerializationException("breast is required (breast)")
    }
}
