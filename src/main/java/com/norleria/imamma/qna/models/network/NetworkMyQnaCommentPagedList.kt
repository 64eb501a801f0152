/*
 * Parses one page of NetworkMyQnaComment items from a JSON object. Each element of the 'data'
 * array is passed to NetworkMyQnaComment.json, and 'pagination.more_pages_available' tells the
 * caller whether another page can be requested. Either value being absent stops parsing with a
 * SerializationException.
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

data class NetworkMyQnaCommentPagedList(
    override val list: List<NetworkMyQnaComment>,
    override val morePagesAvailable: Boolean
) : NetworkPagedList<NetworkMyQnaComment> {

    /**
     * The companion is the FromJson entry point, so callers write
     * NetworkMyQnaCommentPagedList.json(element) and get the interface type back; input that is
     * not a JSON object fails in jsonObject before any field is read.
     */
    companion object : FromJson<NetworkPagedList<NetworkMyQnaComment>> {
        override fun json(jsonElement: JsonElement): NetworkPagedList<NetworkMyQnaComment> {
            val jo = jsonElement.jsonObject

            return NetworkMyQnaCommentPagedList(
                networkMyQnaCommentList(jo),
                morePagesAvailable(jo)
            )
        }

        private fun networkMyQnaCommentList(jo: JsonObject): List<NetworkMyQnaComment> =
            jo["data"]?.jsonArray?.map { NetworkMyQnaComment.json(it) }
                ?: throw SerializationException("Missing 'data' field in json response of my QNA comment")

        /**
         * An absent key and a value booleanOrNull rejects, such as JSON null or the string "yes",
         * both end in this exception, so the flag is never defaulted to false.
         */
        private fun morePagesAvailable(jo: JsonObject): Boolean =
            jo["pagination"]?.jsonObject?.get("more_pages_available")?.jsonPrimitive?.booleanOrNull
                ?: throw SerializationException("Missing 'pagination' field in json response of my QNA comment")
    }
}
