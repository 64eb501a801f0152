/*
 * Builds a NetworkVideoCategory from a JSON object. Small key-lookup helpers read five required
 * text and number fields, and the nested videos array is parsed with NetworkVideo.json. Any
 * missing or JSON-null field throws SerializationException naming its key, and a failure in any
 * single video aborts the whole category.
 */
package com.norleria.imamma.videos.models.network

import com.norleria.core.jsonArrayOrNull
import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

data class NetworkVideoCategory(
  val category: String,
  val categoryOrder: Int,
  val image: String,
  val slug: String,
  val macroCategory: String,
  val videos: List<NetworkVideo>
) {
  companion object : FromJson<NetworkVideoCategory> {
    override fun json(jsonElement: JsonElement): NetworkVideoCategory {
      val jo: JsonObject = jsonElement.jsonObject
      return NetworkVideoCategory(
        category = category(jo),
        categoryOrder = categoryOrder(jo),
        image = image(jo),
        slug = slug(jo),
        macroCategory = macroCategory(jo),
        videos = videos(jo)
      )
    }

    private fun category(jo: JsonObject): String =
      jo["category"]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Missing 'category' field in json response for video category")

    /**
     * The JSON key is category_order. A value that can't be read as an Int, such as 2.5, is
     * reported as missing.
     */
    private fun categoryOrder(jo: JsonObject): Int =
      jo["category_order"]?.jsonPrimitive?.intOrNull ?: throw SerializationException("Missing 'category_order' field in json response for video category")

    private fun image(jo: JsonObject): String =
      jo["category_image"]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Missing 'category_image' field in json response for video category")

    private fun slug(jo: JsonObject): String =
      jo["category_slug"]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Missing 'category_slug' field in json response for video category")

    private fun macroCategory(jo: JsonObject): String =
      jo["macro_category"]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Missing 'macro_category' field in json response for video category")

    /**
     * Videos are mapped in array order, so an empty array yields an empty list. An absent key, or
     * a null result from jsonArrayOrNull, throws. Errors thrown by NetworkVideo.json for one
     * element propagate unchanged.
     */
    private fun videos(jo: JsonObject): List<NetworkVideo> =
      jo["videos"]?.jsonArrayOrNull?.map { NetworkVideo.json(it) } ?: throw SerializationException("Missing 'videos' field in json response for video category")
  }
}
