/*
 * Builds a NetworkMyQnaComment from JSON through the FromJson companion. json() reads the id first
 * and passes it to every other field reader so each error message names the comment. The nested
 * qna and user objects are delegated to NetworkQna and NetworkQnaUser. A missing or mistyped
 * required field throws SerializationException instead of producing a partial object.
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

data class NetworkMyQnaComment(
    val serverId: Long,
    val updatedDateTime: Long,
    val createdDateTime: Long,
    val content: String?,
    val attachment: String?,
    val likesCount: Int,
    val qna: NetworkQna,
    val user: NetworkQnaUser
) {
    companion object: FromJson<NetworkMyQnaComment> {
        /**
         * jsonObject throws when the element is not an object. The readers run in a fixed order,
         * so the first failing field is the one reported.
         */
        override fun json(jsonElement: JsonElement): NetworkMyQnaComment {
            val json = jsonElement.jsonObject
            val serverId = json.serverId()
            val likesCount = json.likesCount(serverId)
            val createdAt = json.createdAt(serverId)
            val updatedAt = json.updatedAt(serverId)
            val user = json.user(serverId)
            val qna = json.qna(serverId)
            val (content, attachment) = json.contentOrAttachment(serverId)

            return NetworkMyQnaComment(
                serverId = serverId,
                updatedDateTime = updatedAt,
                createdDateTime = createdAt,
                content = content,
                attachment = attachment,
                likesCount = likesCount,
                qna = qna,
                user = user
            )
        }

        /**
         * Runs first because the id is the error context for every later field. A non-numeric id
         * counts as missing, because longOrNull returns null.
         */
        private fun JsonObject.serverId(): Long {
            return get("id")?.jsonPrimitive?.longOrNull ?: throw SerializationException("Missing 'id' field in json response of my QNA comment")
        }

        /**
         * Timestamps stay as raw Long values with no unit conversion here.
         */
        private fun JsonObject.createdAt(serverId: Long): Long {
            return get("created_at")?.jsonPrimitive?.longOrNull ?: throw SerializationException("Missing 'created_at' field in json response for my QNA comment $serverId")
        }

        private fun JsonObject.updatedAt(serverId: Long): Long {
            return get("updated_at")?.jsonPrimitive?.longOrNull ?: throw SerializationException("Missing 'updated_at' field in json response for my QNA comment $serverId")
        }

        /**
         * intOrNull also returns null for numbers outside the Int range, so an oversized count is
         * reported as missing.
         */
        private fun JsonObject.likesCount(serverId: Long): Int {
            return get("likes_count")?.jsonPrimitive?.intOrNull ?: throw SerializationException("Missing 'likes_count' field in json response for my QNA comment $serverId")
        }

        private fun JsonObject.hasLoggedUserLike(serverId: Long): Boolean {
            return get("has_logged_user_like")?.jsonPrimitive?.booleanOrNull ?: throw SerializationException("Missing 'has_logged_user_like' field in json response for my QNA comment $serverId")
        }

        /**
         * Either field may be null, but not both. For example, content "hi" with no attachment
         * gives ("hi", null), while two nulls throw. A JSON null and an absent key both read as
         * null.
         */
        private fun JsonObject.contentOrAttachment(serverId: Long): Pair<String?, String?> {
            val content = this["content"]?.jsonPrimitive?.contentOrNull
            val attachment = this["attachment"]?.jsonPrimitive?.contentOrNull

            if (content == null && attachment == null) {
                throw SerializationException("Both 'content' and 'attachment' are null for my QNA comment $serverId. At least one of the two fields should have a value.")
            }

            return content to attachment
        }

        /**
         * Only an absent key raises this exception. A present value is passed to NetworkQna.json,
         * which does its own parsing.
         */
        private fun JsonObject.qna(serverId: Long): NetworkQna {
            return get("qna")?.let(NetworkQna::json) ?: throw SerializationException("Missing 'qna' field in json response for my QNA comment $serverId")
        }

        private fun JsonObject.user(serverId: Long): NetworkQnaUser {
            return get("user")?.let(NetworkQnaUser::json) ?: throw SerializationException("Missing 'user' field in json response for my QNA comment $serverId")
        }
    }
}
