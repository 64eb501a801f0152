/*
 * Decodes a category of info texts from a JSON object with three required scalar fields and a
 * required array. Each array element is decoded by NetworkInfoText's companion. Fields are read in
 * declaration order, and any failure aborts the whole category, so one malformed text discards its
 * siblings too.
 */
package com.norleria.imamma.info_texts.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

data class NetworkInfoTextCategory(
    val categoryID: Long,
    val macroCategory: String,
    val categoryName: String,
    val texts: List<NetworkInfoText>
) {
    companion object : FromJson<NetworkInfoTextCategory> {
        override fun json(jsonElement: JsonElement): NetworkInfoTextCategory {
            val json = jsonElement.jsonObject
            val categoryID = this.categoryID(json)
            val macroCategory = this.macroCategory(json)
            val categoryName = this.categoryName(json)
            val texts = this.texts(json)

            return NetworkInfoTextCategory(categoryID, macroCategory, categoryName, texts)
        }

        /**
         * The same long rule as for created applies here: a quoted "7" is accepted, while 7.5 is
         * rejected as missing.
         */
        private fun categoryID(jo: JsonObject): Long = jo["category_id"]?.jsonPrimitive?.longOrNull
            ?: throw SerializationException("Missing 'category_id' field in json response for category info texts")

        private fun macroCategory(jo: JsonObject): String = jo["macro_category"]?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("Missing 'macro_category' field in json response for category info texts")

        private fun categoryName(jo: JsonObject): String = jo["category_name"]?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("Missing 'category_name' field in json response for category info texts")

        /**
         * An empty array gives an empty list, not an error. A value that is not an array makes
         * jsonArray throw IllegalArgumentException instead of the SerializationException below.
         */
        private fun texts(jo: JsonObject): List<NetworkInfoText> = jo["texts"]?.jsonArray?.map(NetworkInfoText::json)
            ?: throw SerializationException("Missing 'texts' field in json response for category info texts")
    }
}
