/*
 * Parses a JSON object into a corporate article with title, content and image strings.
 * NetworkDevelopmentStages calls json on its 'corporate' object. Each private reader takes one key
 * from the same JsonObject and throws SerializationException when that key is absent or JSON null.
 */
package com.norleria.imamma.development_checkpoints.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

data class NetworkCorporateArticle(
    val title: String,
    val content: String,
    val image: String,
) {

    companion object: FromJson<NetworkCorporateArticle> {
        /**
         * jsonObject throws IllegalArgumentException if the element is not an object, so callers
         * must pass an object.
         */
        override fun json(jsonElement: JsonElement): NetworkCorporateArticle {
            val jo = jsonElement.jsonObject
            return NetworkCorporateArticle(
                title = title(jo),
                content = content(jo),
                image = image(jo),
            )
        }

        /**
         * A nested object or array here makes jsonPrimitive throw IllegalArgumentException instead
         * of SerializationException. A number such as 5 is accepted as the string "5".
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
