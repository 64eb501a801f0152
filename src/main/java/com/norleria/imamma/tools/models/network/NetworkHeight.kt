/*
 * Maps a height measurement to and from the server's JSON, the same way diaper records are handled
 * but carrying a float amount instead of an int type. json() lets baseJson and baseToolJson write
 * the common fields into one builder, then adds date, amount and notes. The companion rebuilds a
 * NetworkHeight from BaseToolData plus the amount key, throwing SerializationException when either
 * is missing. The record has no multipart parts, and its slugs are children and height.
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
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

data class NetworkHeight(
    override val parentId: Long,
    override val localId: Long,
    override val serverId: Long,
    override var updatedDateTime: Long,
    val createdDateTime: Long,
    val dateTime: Long,
    val amount: Float,
    val notes: String?
) : Syncable {
    /**
     * Kept outside the constructor, so equals, hashCode, toString and copy ignore it, and a copied
     * instance has it reset to false.
     */
    override var deleted: Boolean = false

    override fun json(): String {
        return buildJsonObject {
        val jo = this

        baseJson(jo)
        baseToolJson(jo)

        jo.put("date", dateTime)
        // Written as a JSON number, so a value like 52.5f is sent as 52.5.
        jo.put("amount", amount)
        jo.put("notes", notes)

        }.toString()
    }

    override fun parts(): List<Part<*>> = emptyList()

    override fun parentSlug(): String = "children"

    override fun slug(): String = "height"

    companion object : FromJson<NetworkHeight> {
        override fun json(jsonElement: JsonElement): NetworkHeight {
            val jo = jsonElement.jsonObject

            val base = jo.base()

            // The parsed amount is passed into the amount parameter, even though the local
            // variable is named length.
            val length = jo.amount()

            // Positional mapping: childrenID becomes parentId, appIdentifier becomes localId, and
            // createdAt and date become createdDateTime and dateTime.
            return NetworkHeight(
                base.childrenID, base.appIdentifier, base.serverID, base.updatedAt,
                base.createdAt, base.date, length, base.notes
            )
        }

        private fun JsonObject.base(): BaseToolData {
            return BaseToolData.json(this) ?: throw SerializationException("base tool data is required")
        }

        private fun JsonObject.amount(): Float {
            // floatOrNull also takes whole numbers and quoted numbers, so 52 and "52" both give
            // 52.0f, while a non-numeric value gives null and throws.
            return this["amount"]?.jsonPrimitive?.floatOrNull
                ?: throw SerializationException("amount is required (amount)")
        }

    }

}
