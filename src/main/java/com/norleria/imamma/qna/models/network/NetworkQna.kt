/*
 * Turns one QnA JSON object into a NetworkQna, reading each field through its own helper that
 * throws SerializationException when a required value is absent or not of the expected kind. The
 * id is read first so that every later error message can name the QnA it came from. The user
 * object and each comment element are handed to NetworkQnaUser.json and NetworkQnaComment.json,
 * while 'comments' and 'attachment' are optional and become null when missing.
 */
package com.norleria.imamma.qna.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

data class NetworkQna(
    val serverId: Long,
    val updatedDateTime: Long,
    val createdDateTime: Long,
    val content: String,
    val attachment: String?,
    val category: String,
    val commentsCount: Int,
    val comments: List<NetworkQnaComment>?,
    val user: NetworkQnaUser
) {

    companion object : FromJson<NetworkQna> {
        override fun json(jsonElement: JsonElement): NetworkQna {
            val jo = jsonElement.jsonObject

            // Fields are read in this order rather than constructor order, and the first missing
            // one stops parsing, so a record lacking both 'category' and 'content' reports only
            // 'category'.
            val id = serverId(jo)
            val category = category(id, jo)
            val commentCount = commentsCount(id, jo)
            val createdAt = createdAt(id, jo)
            val updatedAt = updatedAt(id, jo)
            val content = content(id, jo)
            val user = user(id, jo)
            val comments = comments(jo)
            val attachment = attachment(jo)

            return NetworkQna(
                id,
                updatedAt,
                createdAt,
                content,
                attachment,
                category,
                commentCount,
                comments,
                user
            )
        }

        private fun serverId(jo: JsonObject): Long =
            jo["id"]?.jsonPrimitive?.longOrNull
                ?: throw SerializationException("Missing 'id' field in json response of QNA")

        private fun category(serverId: Long, jo: JsonObject): String =
            jo["category"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'category' field in json response for QNA $serverId")

        /**
         * intOrNull yields null for a number outside Int range or one with a fraction, for example
         * 3000000000 or 2.0, so such counts fail as if they were missing.
         */
        private fun commentsCount(serverId: Long, jo: JsonObject): Int =
            jo["comments_count"]?.jsonPrimitive?.intOrNull
                ?: throw SerializationException("Missing 'comments_count' field in json response for QNA $serverId")

        private fun createdAt(serverId: Long, jo: JsonObject): Long =
            jo["created_at"]?.jsonPrimitive?.longOrNull
                ?: throw SerializationException("Missing 'created_at' field in json response for QNA $serverId")

        private fun updatedAt(serverId: Long, jo: JsonObject): Long =
            jo["updated_at"]?.jsonPrimitive?.longOrNull
                ?: throw SerializationException("Missing 'updated_at' field in json response for QNA $serverId")

        private fun content(serverId: Long, jo: JsonObject): String =
            jo["content"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'content' field in json response for QNA $serverId")

        /**
         * A present 'user' value goes straight to NetworkQnaUser.json, so any error from that
         * parser propagates unchanged; only an absent key reaches this message.
         */
        private fun user(serverId: Long, jo: JsonObject): NetworkQnaUser =
            jo["user"]?.let { NetworkQnaUser.json(it) }
                ?: throw SerializationException("Missing 'user' field in json response for QNA $serverId")

        private fun attachment(jo: JsonObject): String? = jo["attachment"]?.jsonPrimitive?.contentOrNull

        /**
         * An absent 'comments' key gives null rather than an empty list, so the two stay distinct;
         * commentsCount is read separately and is never checked against this list's size.
         */
        private fun comments(jo: JsonObject): List<NetworkQnaComment>? =
            jo["comments"]?.jsonArray?.map { NetworkQnaComment.json(it) }

    }
}
