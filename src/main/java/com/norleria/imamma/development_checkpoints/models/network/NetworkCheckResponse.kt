/*
 * Parses a JSON object into two lists of long ids, processed and failed. Both arrays are required:
 * the json entry point reads them through private helpers, and a missing field ends parsing with
 * SerializationException.
 */
package com.norleria.imamma.development_checkpoints.models.network

import com.norleria.core.jsonArrayOrNull
import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

data class NetworkCheckResponse(
    val processed: List<Long>,
    val failed: List<Long>
) {
    companion object: FromJson<NetworkCheckResponse> {
        override fun json(jsonElement: JsonElement): NetworkCheckResponse {
            val jo = jsonElement.jsonObject

            val processed = processed(jo)
            val failed = failed(jo)

            return NetworkCheckResponse(processed, failed)
        }

        private fun processed(jo: JsonObject): List<Long> {
            // Unlike NetworkCheck's field readers, each element is read with long rather than
            // longOrNull. So an element such as "abc" throws from number parsing instead of being
            // reported as a missing field. An empty array yields an empty list.
            return jo["processed"]?.jsonArrayOrNull?.map { it.jsonPrimitive.long } ?: throw SerializationException("Missing 'processed' field in json response for network check response")
        }

        private fun failed(jo: JsonObject): List<Long> {
            return jo["failed"]?.jsonArrayOrNull?.map { it.jsonPrimitive.long } ?: throw SerializationException("Missing 'failed' field in json response for network check response")
        }
    }
}
