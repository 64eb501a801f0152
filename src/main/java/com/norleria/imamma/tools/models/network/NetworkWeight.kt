/*
 * Converts a weight record between its JSON sync form and a Syncable model. json() writes the
 * shared sync and tool fields through baseJson and baseToolJson, then adds date, amount and notes.
 * The companion parser builds the model from BaseToolData plus a required float amount, throwing
 * SerializationException if either is missing. No multipart parts are sent, and the record sits
 * under parent slug "children" with slug "weight".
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
import kotlinx.serialization.json.floatOrNull

data class NetworkWeight(
        override val parentId: Long,
        override val localId: Long,
        override val serverId: Long,
        override var updatedDateTime: Long,
        val createdDateTime: Long,
        val dateTime: Long,
        val amount: Float,
        val notes: String?) : Syncable {
    /**
     * Starts false and is excluded from the data class equals, hashCode and copy, because it is
     * declared outside the constructor.
     */
    override var deleted = false

    override fun json(): String {
        return buildJsonObject {
            this@NetworkWeight.baseJson(this)
            this@NetworkWeight.baseToolJson(this)
            put("date", dateTime)
            put("amount", amount)
            // A null notes value is written as JSON null.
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
        return "weight"
    }

    companion object : FromJson<NetworkWeight> {
        override fun json(jsonElement: JsonElement): NetworkWeight {
            val jo = jsonElement.jsonObject
            // Base data is checked before amount, so its error message wins when both are absent.
            val baseToolData = base(jo) // Required
            val amount = amount(jo) // Required
            // appIdentifier fills localId and serverID fills serverId, following the constructor's
            // positional order.
            return NetworkWeight(
                    baseToolData.childrenID,
                    baseToolData.appIdentifier,
                    baseToolData.serverID,
                    baseToolData.updatedAt,
                    baseToolData.createdAt,
                    baseToolData.date,
                    amount,
                    baseToolData.notes)
        }

        private fun base(jo: JsonObject): BaseToolData {
            return BaseToolData.json(jo)
                    ?: throw SerializationException("base tool data is required")
        }

        private fun amount(jo: JsonObject): Float {
            // floatOrNull accepts integer content too, so "amount": 3 becomes 3.0f; non-numeric
            // content such as "abc" throws.
            return jo["amount"]?.jsonPrimitive
                    ?.floatOrNull
                    ?: throw SerializationException("amount is required (amount)")
        }
    }
}
