/*
 * Maps a breast-pump record between the server's JSON and the Syncable model. The companion's
 * json(jsonElement) reads the shared fields through BaseToolData and reads the pump's own amount
 * and breast keys. It throws SerializationException when any required value is missing or not
 * numeric. The instance json() writes everything back, with dateTime under the "date" key. No
 * multipart parts are sent, and the record sits under the "children" parent slug.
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

data class NetworkBreastpump(
    override val parentId: Long,
    override val localId: Long,
    override val serverId: Long,
    override var updatedDateTime: Long,
    val createdDateTime: Long,
    val dateTime: Long,
    val amount: Long,
    val breast: Int,
    val notes: String?,
) : Syncable {

    /**
     * Not a constructor parameter, so every parsed or built instance starts as false, and the
     * data-class equals, hashCode and copy ignore it.
     */
    override var deleted: Boolean = false

    companion object : FromJson<NetworkBreastpump> {
        override fun json(jsonElement: JsonElement): NetworkBreastpump {
            val pjo = jsonElement.jsonObject
            val base = base(jo = pjo)

            return NetworkBreastpump(
                localId = base.appIdentifier,
                serverId = base.serverID,
                updatedDateTime = base.updatedAt,
                createdDateTime = base.createdAt,
                parentId = base.childrenID,
                dateTime = base.date,
                amount = amount(pjo),
                breast = breast(pjo),
                notes = base.notes
            )
        }

        private fun base(jo: JsonObject) =
            BaseToolData.json(jo) ?: throw SerializationException("base tool data is required")

        /**
         * A present but non-integer value, such as "12.5", gives null from longOrNull and throws
         * the same error as a missing key.
         */
        private fun amount(jo: JsonObject) = jo["amount"]
            ?.jsonPrimitive
            ?.longOrNull ?: throw SerializationException("amount is required (amount)")

        private fun breast(jo: JsonObject) = jo["breast"]
            ?.jsonPrimitive
            ?.intOrNull ?: throw SerializationException("breast is required (breast)")
    }

    /**
     * Shared keys come from baseJson and then baseToolJson before the pump keys. A null notes is
     * still written, as a JSON null.
     */
    override fun json(): String = buildJsonObject {
        baseJson(this)
        baseToolJson(this)
        put("date", dateTime)
        put("amount", amount)
        put("breast", breast)
        put("notes", notes)
    }.toString()

    override fun parts(): List<Part<*>> = listOf()

    override fun parentSlug(): String = "children"

    override fun slug(): String = "breastpump"
}
