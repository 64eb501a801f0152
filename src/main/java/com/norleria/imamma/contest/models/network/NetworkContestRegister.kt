/*
 * Parses a contest registration response whose only content is the list of won extractions. Each
 * entry is handed to NetworkContestExtraction's json parser, in array order.
 */
package com.norleria.imamma.contest.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

data class NetworkContestRegister(
    val wonExtractions: List<NetworkContestExtraction>,
) {

    companion object: FromJson<NetworkContestRegister> {
        override fun json(jsonElement: JsonElement): NetworkContestRegister {
            val jo = jsonElement.jsonObject
            return NetworkContestRegister(
                wonExtractions = jo.wonExtractions()
            )
        }

        /**
         * A missing key throws SerializationException. An empty array is valid and yields an empty
         * list. A null or non-array value makes jsonArray throw IllegalArgumentException instead.
         */
        private fun JsonObject.wonExtractions(): List<NetworkContestExtraction> = get("won_extractions")?.jsonArray?.map {
            NetworkContestExtraction.json(it)
        } ?: throw SerializationException("Missing '${"won_extractions"}' field in json response for contest register")
    }
}
