/*
 * Converts a bath record between the Syncable model and JSON. Serializing writes the shared fields
 * through helpers and then date, type and notes. The companion parses an object back, taking ids,
 * times and notes from BaseToolData and the type from its own key.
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

data class NetworkBath(override val parentId: Long,
        override val localId: Long,
        override val serverId: Long,
        override var updatedDateTime: Long,
        val createdDateTime: Long,
        val dateTime: Long,
        val type: Int,
        val notes: String?
) : Syncable {

    /**
     * Declared in the body, so it is left out of equals, copy and toString, and parsed records
     * always start undeleted.
     */
    override var deleted: Boolean = false

    override fun slug(): String = "bath"

    override fun parentSlug(): String = "children"

    /**
     * These keys are written after the helpers run, so they replace any same-named keys the
     * helpers set. A null notes becomes JSON null.
     */
    override fun json(): String = buildJsonObject {
        baseJson(this)
        baseToolJson(this)
        put("date", dateTime)
        put("type", type)
        put("notes", notes)
    }.toString()

    override fun parts(): List<Part<*>> = listOf()

    companion object: FromJson<NetworkBath> {

        override fun json(jsonElement: JsonElement): NetworkBath {
            val jo = jsonElement.jsonObject
            val base = base(jo)
            val type = type(jo)
            return NetworkBath(
                    parentId = base.childrenID,
                    localId = base.appIdentifier,
                    serverId = base.serverID,
                    updatedDateTime = base.updatedAt,
                    createdDateTime = base.createdAt,
                    dateTime = base.date,
                    type = type,
                    notes = base.notes
            )
        }

        private fun base(jo: JsonObject): BaseToolData {
            // A null from BaseToolData.json becomes an exception, so a returned bath always has
            // complete base data.
            return BaseToolData.json(jo) ?: throw SerializationException("base tool data is required")
        }

        private fun type(jo: JsonObject): Int {
            // A missing key or a JSON null throws here. A string "3" still parses to 3, while an
            // object or array fails earlier in jsonPrimitive.
            return jo["type"]?.jsonPrimitive?.intOrNull ?: throw SerializationException("type is required (type)")
        }
    }
}
