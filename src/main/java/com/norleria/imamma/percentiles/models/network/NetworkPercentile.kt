/*
 * Turns one percentile json object into a NetworkPercentile with height and weight percentile
 * floats and two url strings. Callers parse through the companion's json, which implements
 * FromJson. That function runs one private helper per key. Each helper throws
 * SerializationException when its key is absent, null or unreadable, so a half-filled instance is
 * never returned.
 */
package com.norleria.imamma.percentiles.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

data class NetworkPercentile(
    val pHeight: Float,
    val pWeight: Float,
    val urlHeight: String,
    val urlWeight: String
) {
    companion object : FromJson<NetworkPercentile> {
        /**
         * Throws IllegalArgumentException before any field is read if the element is not a json
         * object.
         */
        override fun json(jsonElement: JsonElement) = jsonElement.jsonObject.let { jo ->
            NetworkPercentile(
                pHeight = pHeight(jo),
                pWeight = pWeight(jo),
                urlHeight = heightUrl(jo),
                urlWeight = weightUrl(jo)
            )
        }

        /**
         * floatOrNull parses the primitive's content, so both 36.5 and "36.5" give 36.5f. Text
         * such as "abc" or json null gives null, which leads to the throw.
         */
        private fun pHeight(jo: JsonObject) = jo["p_height"]?.jsonPrimitive?.floatOrNull
            ?: throw SerializationException("Missing 'p_height' field in json response for percentiles")

        private fun pWeight(jo: JsonObject) =
            jo["p_weight"]?.jsonPrimitive?.floatOrNull
                ?: throw SerializationException("Missing 'p_weight' field in json response for percentiles")

        /**
         * contentOrNull is null only for json null, so a numeric value is accepted here as its
         * text.
         */
        private fun heightUrl(jo: JsonObject) =
            jo["url_height"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'url_height' field in json response for percentiles")

        private fun weightUrl(jo: JsonObject) =
            jo["url_weight"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'url_weight' field in json response for percentiles")
    }
}
