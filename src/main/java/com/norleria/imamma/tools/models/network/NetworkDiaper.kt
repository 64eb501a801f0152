/*
 * Maps a diaper record to and from the server's JSON. Outgoing, json() lets the shared baseJson
 * and baseToolJson helpers fill one builder with the common fields, then adds date, type and
 * notes. Incoming, the companion reads the common fields through BaseToolData and the type key,
 * throwing SerializationException if either is missing. The record sends no multipart parts and
 * reports the parent slug children and its own slug diaper.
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
import kotlinx.serialization.json.put

data class NetworkDiaper(
    override val parentId: Long,
    override val localId: Long,
    override val serverId: Long,
    override var updatedDateTime: Long,
    val createdDateTime: Long,
    val dateTime: Long,
    val type: Int,
    val notes: String?
) : Syncable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy,
     * and a copy starts again at false.
     */
    override var deleted: Boolean = false

    override fun json(): String {
        return buildJsonObject {
        val jo = this

        baseJson(jo)
        baseToolJson(jo)

        jo.put("date", dateTime)
        jo.put("type", type)
        // A null notes value is written as a JSON null, not left out.
        jo.put("notes", notes)

        }.toString()
    }

    override fun parts(): List<Part<*>> = emptyList()

    override fun parentSlug(): String = "children"

    override fun slug(): String = "diaper"

    companion object : FromJson<NetworkDiaper> {
        override fun json(jsonElement: JsonElement): NetworkDiaper {
            // jsonObject throws IllegalArgumentException when the element is not a JSON object.
            val jo = jsonElement.jsonObject

            val base = jo.base()
            val type = jo.type()

            // Arguments are positional, so childrenID, appIdentifier, serverID and updatedAt must
            // stay in the order of parentId, localId, serverId and updatedDateTime.
            return NetworkDiaper(
                base.childrenID, base.appIdentifier, base.serverID, base.updatedAt,
                base.createdAt, base.date, type, base.notes
            )
        }

        private fun JsonObject.base(): BaseToolData {
            return BaseToolData.json(this) ?: throw SerializationException("base tool data is required")
        }

        private fun JsonObject.type(): Int {
            // intOrNull reads the primitive's content, so both 3 and "3" give 3, while 1.5 or
            // "wet" give null and throw.
            return this["type"]?.jsonPrimitive?.intOrNull ?: throw SerializationException("type is required (type)")
        }

    }

}
