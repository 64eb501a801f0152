/*
 * Turns one JSON object into a source-user record with an id, a username, an optional picture and
 * a ranking. The companion implements FromJson, so callers pass it a JsonElement and get the data
 * class back. json reads the id first so that a failure on username or ranking can name the user
 * in its message. A missing required field throws SerializationException, and so does one of the
 * wrong type; an absent picture becomes null.
 */
package com.norleria.imamma.notifications.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

data class NetworkNotificationSourceUser(
    val id: Long,
    val username: String,
    val picture: String?,
    val ranking: Int
) {
    companion object : FromJson<NetworkNotificationSourceUser> {

        override fun json(jsonElement: JsonElement): NetworkNotificationSourceUser {
            // jsonObject throws if the element is not a JSON object, before any field is read.
            val jsonObject = jsonElement.jsonObject
            val id = id(jsonObject = jsonObject)
            val username = userName(id = id, jsonObject = jsonObject)
            val ranking = ranking(id = id, jsonObject = jsonObject)
            val picture = picture(jsonObject = jsonObject)

            return NetworkNotificationSourceUser(
                id = id,
                username = username,
                picture = picture,
                ranking = ranking
            )
        }

        private fun id(
            jsonObject: JsonObject
        ): Long {
            // longOrNull gives null for non-numeric content such as "abc", so a malformed id is
            // reported the same way as a missing one.
            return jsonObject["id"]?.jsonPrimitive?.longOrNull
                ?: throw SerializationException("Missing 'id' field in json response of Source user")
        }

        private fun userName(
            id: Long,
            jsonObject: JsonObject
        ): String {
            return jsonObject["username"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'username' field in json response of Source user ${id}")
        }

        private fun picture(
            jsonObject: JsonObject
        ): String? {
            // contentOrNull also returns null for an explicit JSON null, so both cases produce a
            // record without a picture.
            return jsonObject["picture"]?.jsonPrimitive?.contentOrNull
        }

        private fun ranking(
            id: Long,
            jsonObject: JsonObject
        ): Int {
            // intOrNull rejects values outside the Int range, so a ranking of 3000000000 counts as
            // missing and throws.
            return jsonObject["ranking"]?.jsonPrimitive?.intOrNull
                ?: throw SerializationException("Missing 'ranking' field in json response of Source user ${id}")
        }
    }
}
