/*
 * Turns one JSON object into a NetworkCheck, a titled item with an id, an order position and a
 * done flag. The companion's json entry point reads each field through its own private helper. A
 * helper throws SerializationException when its field is absent, null or unreadable as the
 * required type. So a check is either built whole or not at all.
 */
package com.norleria.imamma.development_checkpoints.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

data class NetworkCheck(
    val id: Long,
    val title: String,
    val order: Int,
    val done: Boolean
) {
    companion object: FromJson<NetworkCheck> {
        /**
         * jsonObject throws IllegalArgumentException when the element is not a JSON object, before
         * any field is read.
         */
        override fun json(jsonElement: JsonElement): NetworkCheck {
            val jo = jsonElement.jsonObject

            val id = id(jo)
            val title = title(jo)
            val order = order(jo)
            val done = done(jo)

            return NetworkCheck(id, title, order, done)
        }

        private fun id(jo: JsonObject): Long {
            // longOrNull parses the primitive's content, so both 42 and "42" give 42L, while 4.2
            // or true give null and end in the exception.
            return jo["id"]?.jsonPrimitive?.longOrNull ?: throw SerializationException("Missing 'id' field in json response for network development check")
        }

        private fun title(jo: JsonObject): String {
            return jo["title"]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Missing 'title' field in json response for network development check")
        }

        private fun order(jo: JsonObject): Int {
            return jo["order"]?.jsonPrimitive?.intOrNull ?: throw SerializationException("Missing 'order' field in json response for network development check")
        }

        private fun done(jo: JsonObject): Boolean {
            return jo["done"]?.jsonPrimitive?.booleanOrNull ?: throw SerializationException("Missing 'done' field in json response for network development check")
        }
    }
}
