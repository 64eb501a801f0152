/*
 * Builds a NetworkQnaUser from a JSON object and throws as soon as a required field is missing.
 * The companion's json() reads the id first, then username, ranking and the optional picture
 * through private JsonObject extensions, so that errors for the later fields can name the user.
 */
package com.norleria.imamma.qna.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

data class NetworkQnaUser(
    val serverId: Long,
    val username: String,
    val picture: String?,
    val ranking: Int
) {
    companion object : FromJson<NetworkQnaUser> {
        override fun json(jsonElement: JsonElement): NetworkQnaUser {
            val jsonObject = jsonElement.jsonObject
            // The id is read first so the username and ranking errors can include it.
            val id = jsonObject.serverId()
            return NetworkQnaUser(
                serverId = id,
                username = jsonObject.userName(id),
                ranking = jsonObject.ranking(id),
                picture = jsonObject.picture()
            )
        }

        /**
         * A value that is not numeric, or too large for a Long, counts as missing just like an
         * absent key.
         */
        private fun JsonObject.serverId(): Long =
            this["id"]?.jsonPrimitive?.longOrNull
                ?: throw SerializationException("Missing 'id' field in json response of QNA user")

        private fun JsonObject.ranking(serverId: Long): Int =
            this["ranking"]?.jsonPrimitive?.intOrNull
                ?: throw SerializationException("Missing 'ranking' field in json response of QNA user $serverId")

        private fun JsonObject.userName(serverId: Long): String =
            this["username"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'username' field in json response of QNA user $serverId")

        /**
         * Returns null, with no error, when the key is absent or holds JSON null.
         */
        private fun JsonObject.picture(): String? =
            this["picture"]?.jsonPrimitive?.contentOrNull
    }
}
