/*
 * Parses one development-area article from a JSON object into title, content and image strings.
 * NetworkMonth uses it for each of its three sections. All three keys are required: an absent key
 * or JSON null makes the matching reader throw SerializationException. The readers share only the
 * JsonObject taken in json.
 */
package com.norleria.imamma.development_checkpoints.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

data class NetworkDevelopmentArticle(
    val title: String,
    val content: String,
    val image: String,
) {
    companion object: FromJson<NetworkDevelopmentArticle> {
        override fun json(jsonElement: JsonElement): NetworkDevelopmentArticle {
            val jo = jsonElement.jsonObject
            return NetworkDevelopmentArticle(
                title = title(jo),
                content = content(jo),
                image = image(jo),
            )
        }

        /**
         * contentOrNull accepts any primitive, so a boolean true becomes "true". Only JSON null or
         * a missing key reaches the throw.
         */
        private fun title(jo: JsonObject): String =
            jo["title"]?.jsonPrimitive?.contentOrNull ?:
            throw SerializationException("Missing 'title' field in json response for network checkpoint")

        private fun content(jo: JsonObject): String =
            jo["content"]?.jsonPrimitive?.contentOrNull ?:
            throw SerializationException("Missing 'content' field in json response for network checkpoint")


        private fun image(jo: JsonObject): String =
            jo["image"]?.jsonPrimitive?.contentOrNull ?:
            throw SerializationException("Missing 'image' field in json response for network checkpoint")
    }
}
