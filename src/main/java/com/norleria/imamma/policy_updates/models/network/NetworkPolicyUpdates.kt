/*
 * Builds the network model of a policy updates response from a JSON object. The companion reads
 * each field through its own helper and throws SerializationException when a key is absent or
 * null, so a partial object is never built.
 */
package com.norleria.imamma.policy_updates.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

data class NetworkPolicyUpdates (
    val content: String,
    val url: String,
    val version: Float,
    val createdDateTime: Long
) {
    companion object : FromJson<NetworkPolicyUpdates> {
        override fun json(jsonElement: JsonElement): NetworkPolicyUpdates {
            val jo = jsonElement.jsonObject

            return NetworkPolicyUpdates(
                content = content(jo),
                url = url(jo),
                version = version(jo),
                createdDateTime = createdDateTime(jo)
            )
        }

        /**
         * contentOrNull yields null for a JSON null, so a null 'content' is reported as missing; a
         * nested object or array makes jsonPrimitive throw IllegalArgumentException instead.
         */
        private fun content(jo: JsonObject) = jo["content"]?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("Missing 'content' field in json response for policy updates data")

        private fun url(jo: JsonObject) = jo["url"]?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("Missing 'url' field in json response for policy updates data")

        /**
         * floatOrNull parses the primitive's text, so both 1.5 and "1.5" are accepted, while "abc"
         * leads to the exception.
         */
        private fun version(jo: JsonObject) = jo["version"]?.jsonPrimitive?.floatOrNull
            ?: throw SerializationException("Missing 'version' field in json response for policy updates data")

        /**
         * Reads the 'created' key as a whole number, so a value such as 1.5 fails longOrNull and
         * throws.
         */
        private fun createdDateTime(jo: JsonObject) = jo["created"]?.jsonPrimitive?.longOrNull
            ?: throw SerializationException("Missing 'created' field in json response for policy updates data")
    }
}
