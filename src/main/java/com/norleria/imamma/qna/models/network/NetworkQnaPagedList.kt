/*
 * Parses one page of Q&A entries the same way as the comment page: items come from the 'data'
 * array through NetworkQna.json, and the next-page flag comes from
 * 'pagination.more_pages_available'. The companion returns the NetworkPagedList interface type.
 * The first entry that fails to parse aborts the whole page, so no partial list is returned.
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

data class NetworkQnaPagedList(
    override val list: List<NetworkQna>,
    override val morePagesAvailable: Boolean,
) : NetworkPagedList<NetworkQna> {
    companion object : FromJson<NetworkPagedList<NetworkQna>> {
        override fun json(jsonElement: JsonElement): NetworkPagedList<NetworkQna> {
            val jo: JsonObject = jsonElement.jsonObject
            val list: List<NetworkQna> = networkQnaList(jo)
            val morePagesAvailable: Boolean = morePagesAvailable(jo)
            return NetworkQnaPagedList(
                list = list,
                morePagesAvailable = morePagesAvailable
            )
        }

        private fun networkQnaList(jo: JsonObject): List<NetworkQna> {
            // Items keep the array's order. An empty array gives an empty list, while a missing
            // key throws.
            return jo["data"]?.jsonArray?.map { NetworkQna.json(it) }
                ?: throw SerializationException("Missing 'data' array in qna response")
        }

        private fun morePagesAvailable(jo: JsonObject): Boolean {
            // A 'pagination' value that is not an object makes jsonObject throw
            // IllegalArgumentException. A missing object or flag gives the SerializationException
            // below.
            return jo["pagination"]?.jsonObject?.get("more_pages_available")?.jsonPrimitive?.booleanOrNull
                ?: throw SerializationException("Missing 'pagination' field in json response of QNA")
        }
    }
}
