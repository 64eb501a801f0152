/*
 * Turns one JSON error entry into a NetworkError, which is also an ErrorWithReason. The
 * companion's json reads each field through a small helper and builds the details list. The
 * constructor then derives the reason text from those details.
 */
package com.norleria.core.network.models.errors

import com.norleria.core.errors.ErrorWithReason
import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

data class NetworkError(
    val appIdentifier: Long?,
    val slug: String?,
    val code: String?,
    val details: List<NetworkErrorDetail>,
) : ErrorWithReason(
    reason = details.joinToString { it.messages.joinToString() }
) {
    companion object : FromJson<NetworkError> {
        /**
         * Throws if the element is not an object, or if a detail value is not an array of
         * primitives; missing keys only give null fields or empty details.
         */
        override fun json(jsonElement: JsonElement): NetworkError {
            val obj = jsonElement.jsonObject
            return NetworkError(
                appIdentifier = appIdentifier(obj),
                slug = slug(obj),
                code = code(obj),
                details = details(obj)?.let { details ->
                    details.map { NetworkErrorDetail(it.key, messages(it.value.jsonArray)) }
                } ?: emptyList()
            )
        }

        private fun appIdentifier(obj: JsonObject): Long? {
            return obj["app_identifier"]?.jsonPrimitive?.longOrNull
        }

        private fun slug(obj: JsonObject): String? {
            return obj["entity"]?.jsonPrimitive?.contentOrNull
        }

        private fun code(obj: JsonObject): String? {
            return obj["code"]?.jsonPrimitive?.contentOrNull
        }

        private fun details(obj: JsonObject): JsonObject? {
            return obj["details"]?.jsonObject
        }

        private fun messages(arr: JsonArray): List<String> {
            return arr.map { it.jsonPrimitive.content }
        }
    }
}
