/*
 * Builds a NetworkBabyText from one JSON object of a baby-texts response. The companion's json
 * reads each field through its own helper. The six required fields throw SerializationException
 * when they are absent or JSON null, while week and month fall back to null.
 */
package com.norleria.imamma.baby_texts.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

data class NetworkBabyText(
    val activity: String,
    val advice: String,
    val baby: String,
    val createdAt: Long,
    val id: Long,
    val parents: String,
    val week: Int?,
    val month: Int?
) {
    companion object : FromJson<NetworkBabyText> {
        override fun json(jsonElement: JsonElement): NetworkBabyText {
            // jsonObject throws if the element is not an object, so an array or primitive fails
            // before any field is read.
            val json = jsonElement.jsonObject
            return NetworkBabyText(
                activity = activity(json),
                advice = advice(json),
                baby = baby(json),
                createdAt = createdAt(json),
                id = id(json),
                parents = parents(json),
                week = week(json),
                month = month(json),
            )
        }

        private fun activity(jo: JsonObject): String = jo["activity"]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Missing 'activity' field in json response for baby texts")
        private fun advice(jo: JsonObject): String = jo["advice"]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Missing 'advice' field in json response for baby texts")
        private fun baby(jo: JsonObject): String = jo["baby"]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Missing 'baby' field in json response for baby texts")
        /**
         * longOrNull parses the primitive's content, so both 1700000000 and the string
         * "1700000000" are accepted. A present but non-numeric value such as "abc" also ends in
         * this exception.
         */
        private fun createdAt(jo: JsonObject): Long = jo["created_at"]?.jsonPrimitive?.longOrNull ?: throw SerializationException("Missing 'created_at' field in json response for baby texts")
        private fun id(jo: JsonObject): Long = jo["id"]?.jsonPrimitive?.longOrNull ?: throw SerializationException("Missing 'id' field in json response for baby texts")
        private fun parents(jo: JsonObject): String = jo["parents"]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Missing 'parents' field in json response for baby texts")
        /**
         * Unlike the required fields, a missing, null or non-integer value such as 3.5 gives null
         * instead of an exception, so callers must handle week and month being null.
         */
        private fun week(jo: JsonObject): Int? = jo["week"]?.jsonPrimitive?.intOrNull
        private fun month(jo: JsonObject): Int? = jo["month"]?.jsonPrimitive?.intOrNull
    }
}
