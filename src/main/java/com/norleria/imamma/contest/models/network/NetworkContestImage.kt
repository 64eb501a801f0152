/*
 * Builds a NetworkContestImage from a json object by reading its "url" string; the companion's
 * json requires an object and hands it to image, which does the lookup.
 */
package com.norleria.imamma.contest.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

data class NetworkContestImage(
    val image: String
) {
    companion object : FromJson<NetworkContestImage> {
        override fun json(jsonElement: JsonElement): NetworkContestImage =
            jsonElement.jsonObject.let { jo ->
                NetworkContestImage(
                    image = image(jo)
                )
            }

        /**
         * A missing key or a json null throws, but a numeric primitive such as 5 still yields the
         * string "5".
         */
        private fun image(jo: JsonObject): String =
            jo["url"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'url' field in json response for contest image")
    }
}
