/*
 * Builds an immutable info-text record from a JSON object through the companion's FromJson
 * implementation. json() calls one private reader per field in the order title, content, image,
 * created. The first field in that order that is absent or null decides which
 * SerializationException is thrown, and no partial object is ever returned.
 */
package com.norleria.imamma.info_texts.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

data class NetworkInfoText(
    val title: String,
    val content: String,
    val image: String,
    val created: Long
) {
    companion object : FromJson<NetworkInfoText> {
        override fun json(jsonElement: JsonElement): NetworkInfoText {
            val json = jsonElement.jsonObject
            val title = this.title(json)
            val content = this.content(json)
            val image = this.image(json)
            val created = this.created(json)

            return NetworkInfoText(title, content, image, created)
        }

        /**
         * A JSON null makes contentOrNull return null, so it counts as missing; a number such as 5
         * is accepted and becomes the text "5".
         */
        private fun title(jo: JsonObject): String = jo["title"]?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("Missing 'title' field in json response for info text")

        private fun content(jo: JsonObject): String = jo["content"]?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("Missing 'content' field in json response for info texts")

        private fun image(jo: JsonObject): String = jo["image"]?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("Missing 'image' field in json response for info texts")

        /**
         * longOrNull parses the primitive's content, so both 1700 and "1700" give 1700, while 12.5
         * or "abc" give null and are reported as missing.
         */
        private fun created(jo: JsonObject): Long = jo["created"]?.jsonPrimitive?.longOrNull
            ?: throw SerializationException("Missing 'created' field in json response for info texts")
    }
}
