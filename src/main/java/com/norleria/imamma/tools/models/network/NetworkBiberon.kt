/*
 * Models a tool record that carries a date, an amount and optional notes, and syncs it as a
 * Syncable under the children parent slug. json() writes the shared sync and tool fields through
 * the base helpers, then adds its own keys. The companion reads the record back from a JSON
 * element, taking ids, timestamps, date and notes from BaseToolData and reading amount itself. It
 * throws SerializationException when either of these is missing.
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

data class NetworkBiberon(
    override val parentId: Long,
    override val localId: Long,
    override val serverId: Long,
    override var updatedDateTime: Long,
    val createdDateTime: Long,
    val dateTime: Long,
    val amount: Long,
    val notes: String?
) : Syncable {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it, and a copy always starts with deleted as false.
     */
    override var deleted: Boolean = false

    override fun json() = buildJsonObject {
        // Inside buildJsonObject a plain this is the JsonObjectBuilder, so the qualified this
        // passes the model itself to the helpers.
        val syncable: Syncable = this@NetworkBiberon
        syncable.baseJson(this)
        syncable.baseToolJson(this)
        put("date", dateTime)
        put("amount", amount)
        // A null notes is still written, as JSON null, rather than left out.
        put("notes", notes)
    }.toString()

    override fun parts(): List<Part<*>> = emptyList()

    override fun parentSlug() = "children"
    override fun slug() = "biberon"

    companion object : FromJson<NetworkBiberon> {
        override fun json(jsonElement: JsonElement): NetworkBiberon {
            val jo = jsonElement.jsonObject
            // The base data is parsed first, so a record missing it fails on that message before
            // amount is checked.
            val base = jo.base()
            val amount = jo.amount()

            return NetworkBiberon(
                parentId = base.childrenID,
                localId = base.appIdentifier,
                serverId = base.serverID,
                updatedDateTime = base.updatedAt,
                createdDateTime = base.createdAt,
                notes = base.notes,
                dateTime = base.date,
                amount = amount
            )
        }

        private fun JsonObject.base(): BaseToolData = BaseToolData.json(this)
            ?: throw SerializationException("base tool data is required")

        /**
         * A missing key, JSON null or fractional value such as 12.5 all throw, while the quoted
         * string "12" is read as 12.
         */
        private fun JsonObject.amount(): Long = get("amount")
            ?.jsonPrimitive?.longOrNull
            ?: throw SerializationException("amount is required (amount)")
    }
}
