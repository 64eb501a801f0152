/*
 * Turns one Q&A comment JSON object into an immutable NetworkQnaComment, with the companion acting
 * as its FromJson parser. json reads the id first and passes it to each field reader, so every
 * error message names the comment. Each reader either returns a value or throws
 * SerializationException, so the first absent or malformed field stops parsing and later fields
 * are never checked. The nested user object is handed to NetworkQnaUser.json.
 */
package com.norleria.imamma.qna.models.network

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

/**
 * When built through json, content and attachment are never both null, though either one alone may
 * be.
 */
data class NetworkQnaComment(
    val serverId: Long,
    val updatedDateTime: Long,
    val createdDateTime: Long,
    val content: String?,
    val attachment: String?,
    val likesCount: Int,
    val hasLoggedUserLike: Boolean,
    val user: NetworkQnaUser,
) {
    companion object : FromJson<NetworkQnaComment> {
        override fun json(jsonElement: JsonElement): NetworkQnaComment {
            val jo = jsonElement.jsonObject
            // Read first because every later reader puts this id into its error message.
            val serverId: Long = serverId(jo)
            // intOrNull gives null for a number outside Int range, such as 3000000000, so that
            // count is reported as missing.
            val likesCount: Int = likesCount(serverId, jo)
            val hasLoggedUserLike: Boolean = hasLoggedUserLike(serverId, jo)
            val createdAt: Long = createdAt(serverId, jo)
            val updatedAt: Long = updatedAt(serverId, jo)
            val user: NetworkQnaUser = user(serverId, jo)
            // Returns a pair so that both nullable fields come out of one check that rejects the
            // case where neither is present.
            val (content: String?, attachment: String?) = contentOrAttachment(
                serverId,
                jo
            )

            return NetworkQnaComment(
                serverId = serverId,
                likesCount = likesCount,
                hasLoggedUserLike = hasLoggedUserLike,
                createdDateTime = createdAt,
                updatedDateTime = updatedAt,
                user = user,
                content = content,
                attachment = attachment
            )
        }

        private fun serverId(jo: JsonObject): Long {
            // A JSON null or a non-numeric string such as "abc" also gives null and is reported as
            // missing. A non-primitive value such as an object makes jsonPrimitive throw
            // IllegalArgumentException instead.
            return jo["id"]?.jsonPrimitive?.longOrNull
                ?: throw SerializationException("Missing 'id' field in json response of QNA comment")
        }

        private fun createdAt(serverId: Long, jo: JsonObject): Long {
            return jo["created_at"]?.jsonPrimitive?.longOrNull
                ?: throw SerializationException("Missing 'created_at' field in json response for QNA comment $serverId")
        }

        private fun updatedAt(serverId: Long, jo: JsonObject): Long {
            return jo["updated_at"]?.jsonPrimitive?.longOrNull
                ?: throw SerializationException("Missing 'updated_at' field in json response for QNA comment $serverId")
        }

        private fun likesCount(serverId: Long, jo: JsonObject): Int {
            return jo["likes_count"]?.jsonPrimitive?.intOrNull
                ?: throw SerializationException("Missing 'likes_count' field in json response for QNA comment $serverId")
        }

        private fun hasLoggedUserLike(serverId: Long, jo: JsonObject): Boolean {
            return jo["has_logged_user_like"]?.jsonPrimitive?.booleanOrNull
                ?: throw SerializationException("Missing 'has_logged_user_like' field in json response for QNA comment $serverId")
        }

        private fun contentOrAttachment(serverId: Long, jo: JsonObject): Pair<String?, String?> {
            // contentOrNull gives null for an explicit JSON null, so "content": null counts the
            // same as an absent key.
            val content: String? = jo["content"]?.jsonPrimitive?.contentOrNull
            val attachment: String? = jo["attachment"]?.jsonPrimitive?.contentOrNull
            // Only both being null is rejected; both present is accepted, and content "hi" with no
            // attachment yields ("hi", null).
            if (content == null && attachment == null) {
                throw SerializationException(
                    "Both 'content' and 'attachment' are null for QNA comment $serverId. " +
                            "At least one of the two fields should have a value."
                )
            } else {
                return Pair(content, attachment)
            }
        }

        private fun user(serverId: Long, jo: JsonObject): NetworkQnaUser {
            // An explicit JSON null under 'user' is still passed to NetworkQnaUser.json, because
            // only an absent key reaches the throw.
            return jo["user"]?.let {
                NetworkQnaUser.json(it)
            } ?: throw SerializationException("Missing 'user' field in json response for QNA comment $serverId")
        }
    }
}
