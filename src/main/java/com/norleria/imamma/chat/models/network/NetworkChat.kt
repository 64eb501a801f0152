/*
 * Maps one chat-room JSON object into a NetworkChat value, with the companion acting as its
 * FromJson parser. json() reads each field through small JsonObject helpers. Required fields throw
 * a SerializationException naming the key. Nullable fields fall back to null.
 */
package com.norleria.imamma.chat.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

data class NetworkChat(
    val id: String,
    val name: String,
    val image: String,
    val order: Int,
    val special: Boolean,
    val usersCount: Int,
    val roomType: String,
    val color: String?,
    val thematic: Boolean,
    val month: Int?,
    val trimester: Int?,
    val twins: Boolean,
    val childMonthsFrom: Int?,
    val childMonthsTo: Int?,
) {

    companion object : FromJson<NetworkChat> {
        override fun json(jsonElement: JsonElement): NetworkChat {
            val jo = jsonElement.jsonObject
            // Keys do not all match property names: id comes from "_id", trimester from "quarter",
            // and the child month bounds from snake_case keys.
            return NetworkChat(
                id = jo.getJsonString("_id"),
                name = jo.getJsonString("name"),
                image = jo.getJsonString("image"),
                order = jo.getJsonInt("order"),
                special = jo.getJsonBoolean("special"),
                usersCount = jo.getJsonInt("usersCount"),
                roomType = jo.getJsonString("roomType"),
                color = jo.getJsonStringOrNull("color"),
                thematic = jo.getJsonBoolean("thematic"),
                month = jo.getJsonIntOrNull("month"),
                trimester = jo.getJsonIntOrNull("quarter"),
                twins = jo.getJsonBoolean("twins"),
                childMonthsFrom = jo.getJsonIntOrNull("child_months_from"),
                childMonthsTo = jo.getJsonIntOrNull("child_months_to"),
            )
        }

        /**
         * Throws when the key is absent or holds JSON null. A number is accepted as its text, so 5
         * becomes "5".
         */
        private fun JsonObject.getJsonString(parameter: String): String {
            return this[parameter]?.jsonPrimitive?.contentOrNull ?: throw buildException(parameter)
        }

        private fun JsonObject.getJsonStringOrNull(parameter: String): String? {
            return this[parameter]?.jsonPrimitive?.contentOrNull
        }

        /**
         * Accepts 12 or "12" alike, giving 12. Values such as 12.5, text or null throw.
         */
        private fun JsonObject.getJsonInt(parameter: String): Int {
            return this[parameter]?.jsonPrimitive?.intOrNull ?: throw buildException(parameter)
        }

        /**
         * Absent, null and non-integer values all give null, so a malformed value looks the same
         * as a missing one.
         */
        private fun JsonObject.getJsonIntOrNull(parameter: String): Int? {
            return this[parameter]?.jsonPrimitive?.intOrNull
        }

        /**
         * Only true or false parse, quoted or not. Anything else, such as 1, throws.
         */
        private fun JsonObject.getJsonBoolean(parameter: String): Boolean {
            return this[parameter]?.jsonPrimitive?.booleanOrNull ?: throw buildException(parameter)
        }

        private fun buildException(parameter: String): SerializationException {
            return SerializationException("Missing '$parameter' field in json response for chat")
        }
    }
}
