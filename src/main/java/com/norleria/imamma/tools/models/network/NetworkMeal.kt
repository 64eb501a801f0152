/*
 * Converts one meal record to and from JSON so it can sync as a Syncable under a children record.
 * json() writes the shared base fields and then the meal fields. The companion's json(JsonElement)
 * reads a record back through BaseToolData first and then the meal keys. A missing required value
 * throws SerializationException.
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

data class NetworkMeal(
    override val parentId: Long,
    override val localId: Long,
    override val serverId: Long,
    override var updatedDateTime: Long,
    val createdDateTime: Long,
    val dateTime: Long,
    val type: Int,
    val category: Int?,
    val notes: String?,
    ) : Syncable {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and every parsed instance
     * starts out false.
     */
    override var deleted: Boolean = false

    override fun json(): String {
        // The shared base writers fill the builder before the meal keys are put, and a null
        // category or notes is written as a JSON null rather than left out.
        return buildJsonObject {
            val it = this
            baseJson(it)
            baseToolJson(it)
            it.put("date", dateTime)
            it.put("type", type)
            it.put("category", category)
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
        return "meal"
    }

    companion object : FromJson<NetworkMeal> {

        /**
         * Base data is read first, so a record without it throws before type is checked. dateTime
         * and notes come from BaseToolData, not straight from the top-level keys.
         */
        override fun json(jsonElement: JsonElement): NetworkMeal = with(jsonElement.jsonObject) {
            val baseToolData = base()
            val type = type()
            val category = category()
            return NetworkMeal(
                baseToolData.childrenID,
                baseToolData.appIdentifier,
                baseToolData.serverID,
                baseToolData.updatedAt,
                baseToolData.createdAt,
                baseToolData.date,
                type,
                category,
                baseToolData.notes
            )
        }

        private fun JsonObject.base(): BaseToolData =
            BaseToolData.json(this) ?: throw SerializationException("base tool data is required")

        /**
         * A missing key, a JSON null or a non-integer such as 1.5 throws here.
         */
        private fun JsonObject.type(): Int =
            get("type")?.jsonPrimitive?.intOrNull
                ?: throw SerializationException("type is required (type)")

        /**
         * The same inputs that make type throw give null here, so category never fails a parse.
         */
        private fun JsonObject.category(): Int? = get("category")?.jsonPrimitive?.intOrNull


    }
}
