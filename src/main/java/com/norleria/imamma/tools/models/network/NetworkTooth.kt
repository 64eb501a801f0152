/*
 * Converts a tooth record between its JSON sync form and a Syncable model. json() writes the
 * shared sync and tool fields through baseJson and baseToolJson, then adds date, type, position
 * and notes. The companion parser takes the shared fields from BaseToolData and requires integer
 * type and position, throwing SerializationException when any of them is missing. No multipart
 * parts are sent, and the record sits under parent slug "children" with slug "tooth".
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
import kotlinx.serialization.json.put
import kotlinx.serialization.json.intOrNull

data class NetworkTooth(
        override val parentId: Long,
        override val localId: Long,
        override val serverId: Long,
        override var updatedDateTime: Long,
        val createdDateTime: Long,
        val dateTime: Long,
        val type: Int,
        val position: Int,
        val notes: String?) : Syncable {
    /**
     * Declared in the body, not the constructor, so it always starts false after parsing, and the
     * data class equals, hashCode and copy ignore it.
     */
    override var deleted = false

    override fun json(): String {
        return buildJsonObject {
            this@NetworkTooth.baseJson(this)
            this@NetworkTooth.baseToolJson(this)
            // dateTime goes out under "date", but the parser takes it back from BaseToolData.date
            // rather than reading a key in this class.
            put("date", dateTime)
            put("type", type)
            put("position", position)
            // A null notes value is written as JSON null rather than being left out.
            put("notes", notes)
        }.toString()
    }

    override fun parts(): List<Part<*>> {
        return emptyList()
    }

    override fun parentSlug(): String {
        return "children"
    }

    override fun slug(): String {
        return "tooth"
    }

    companion object : FromJson<NetworkTooth> {
        override fun json(jsonElement: JsonElement): NetworkTooth {
            val jo = jsonElement.jsonObject
            // Base data is read first, so a record missing both base data and type fails with the
            // base-data message.
            val baseToolData = base(jo) // Required
            val type = type(jo) // Required
            val position = position(jo) // Required
            // Positional mapping: childrenID becomes parentId, appIdentifier becomes localId and
            // serverID becomes serverId.
            return NetworkTooth(
                    baseToolData.childrenID,
                    baseToolData.appIdentifier,
                    baseToolData.serverID,
                    baseToolData.updatedAt,
                    baseToolData.createdAt,
                    baseToolData.date,
                    type,
                    position,
                    baseToolData.notes)
        }

        private fun base(jo: JsonObject): BaseToolData {
            return BaseToolData.json(jo) ?: throw SerializationException("base tool data is required")
        }

        private fun type(jo: JsonObject): Int {
            // intOrNull yields null for non-integer content, so "type": 2.5 throws here, while a
            // quoted "3" parses to 3.
            return jo["type"]?.jsonPrimitive
                    ?.intOrNull
                    ?: throw SerializationException("type is required (type)")
        }

        private fun position(jo: JsonObject): Int {
            return jo["position"]?.jsonPrimitive
                    ?.intOrNull
                    ?: throw SerializationException("position is required (position)")
        }
    }
}
