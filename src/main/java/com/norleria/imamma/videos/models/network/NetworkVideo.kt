/*
 * Builds a NetworkVideo from a parsed JSON object. Each field comes from a private helper that
 * looks up one key, takes the value as a JSON primitive and converts it. Ten fields are required:
 * a missing key, a JSON null or, for numeric fields, a value that can't be read as a number throws
 * SerializationException naming the key. Only week and month are optional and fall back to null.
 * An object or array where a primitive is expected makes jsonPrimitive throw
 * IllegalArgumentException instead. The companion is the FromJson entry point, and
 * NetworkVideoCategory calls it for each element of its videos array.
 */
package com.norleria.imamma.videos.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

data class NetworkVideo(
  val description: String,
  val duration: Int,
  val label: String,
  val special: Int,
  val thematic: Int,
  val thumb: String,
  val title: String,
  val urlMobile: String,
  val urlWeb: String,
  val id: Long,
  val week: Int?,
  val month: Int?
) {
  companion object : FromJson<NetworkVideo> {
    /**
     * jsonObject throws IllegalArgumentException when the element is not an object. The arguments
     * are evaluated in the order written, so the first failing field in that order decides which
     * error is reported: an object missing both description and duration reports description.
     */
    override fun json(jsonElement: JsonElement): NetworkVideo {
      val jo: JsonObject = jsonElement.jsonObject
      return NetworkVideo(
        description = description(jo),
        duration = duration(jo),
        label = label(jo),
        special = special(jo),
        thematic = thematic(jo),
        thumb = thumb(jo),
        title = title(jo),
        urlMobile = urlMobile(jo),
        urlWeb = urlWeb(jo),
        id = id(jo),
        week = week(jo),
        month = month(jo)
      )
    }

    private fun duration(jo: JsonObject): Int =
      jo["duration"]?.jsonPrimitive?.intOrNull ?: throw SerializationException("Missing 'duration' field in json response for video")

    private fun description(jo: JsonObject): String =
      jo["description"]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Missing 'description' field in json response for video")

    private fun label(jo: JsonObject): String =
      jo["label"]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Missing 'label' field in json response for video")

    private fun special(jo: JsonObject): Int =
      jo["special"]?.jsonPrimitive?.intOrNull ?: throw SerializationException("Missing 'special' field in json response for video")

    private fun thematic(jo: JsonObject): Int =
      jo["thematic"]?.jsonPrimitive?.intOrNull ?: throw SerializationException("Missing 'thematic' field in json response for video")

    private fun thumb(jo: JsonObject): String =
      jo["thumb"]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Missing 'thumb' field in json response for video")

    private fun title(jo: JsonObject): String =
      jo["title"]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Missing 'title' field in json response for video")

    private fun urlMobile(jo: JsonObject): String =
      jo["url_mobile"]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Missing 'url_mobile' field in json response for video")

    private fun urlWeb(jo: JsonObject): String =
      jo["url_web"]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Missing 'url_web' field in json response for video")

    /**
     * The id is read from the video_id key, and as a Long, while every other number in this class
     * is an Int.
     */
    private fun id(jo: JsonObject): Long =
      jo["video_id"]?.jsonPrimitive?.longOrNull ?: throw SerializationException("Missing 'video_id' field in json response for video")

    /**
     * A missing key, a JSON null or a non-numeric value all give null here instead of an error, so
     * callers must handle an absent week; month behaves the same.
     */
    private fun week(jo: JsonObject): Int? =
      jo["week"]?.jsonPrimitive?.intOrNull

    private fun month(jo: JsonObject): Int? =
      jo["month"]?.jsonPrimitive?.intOrNull
  }
}
