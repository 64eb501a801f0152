/*
 * Parses one page of Q&A comments: the 'data' array becomes NetworkQnaComment items, and
 * 'pagination.more_pages_available' tells whether another page can be requested. The companion is
 * typed as FromJson of the NetworkPagedList interface, so callers get the interface rather than
 * this class. If any one comment fails to parse, the whole page fails.
 */
package com.norleria.imamma.qna.models.network

import com.norleria.core.cloud.models.NetworkPagedList
import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

data class NetworkQnaCommentPagedList(
    override val list: List<NetworkQnaComment>,
    override val morePagesAvailable: Boolean,
) : NetworkPagedList<NetworkQnaComment> {
    companion object : FromJson<NetworkPagedList<NetworkQnaComment>> {
        override fun json(jsonElement: JsonElement): NetworkPagedList<NetworkQnaComment> {
            val jo: JsonObject = jsonElement.jsonObject
            val list: List<NetworkQnaComment> = networkQnaCommentList(jo)
            val morePagesAvailable: Boolean = morePagesAvailable(jo)
            return NetworkQnaCommentPagedList(
                list = list,
                morePagesAvailable = morePagesAvailable
            )
        }

        private fun networkQnaCommentList(jo: JsonObject): List<NetworkQnaComment> {
            // An empty array yields an empty list. A 'data' value that is not an array makes
            // jsonArray throw IllegalArgumentException, not SerializationException.
            return jo["data"]?.jsonArray?.map {
                NetworkQnaComment.json(it)
            } ?: throw SerializationException("Missing 'data' field in json response of QNA")
        }

        private fun morePagesAvailable(jo: JsonObject): Boolean {
            // The same message covers a missing 'pagination' object and a missing or non-boolean
            // flag inside it.
            return jo["pagination"]?.jsonObject?.get("more_pages_available")?.jsonPrimitive?.booleanOrNull
                ?: throw SerializationException("Missing 'pagination' field in json response of QNA")
        }
    }
}
