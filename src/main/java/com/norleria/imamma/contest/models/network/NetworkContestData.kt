/*
 * Turns a contest-configuration JSON object into NetworkContestData. json reads four required keys
 * through private JsonObject extension helpers, and each helper throws SerializationException when
 * its key is absent or JSON null. Each partner image entry is handed to NetworkContestImage.json.
 */
package com.norleria.imamma.contest.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

data class NetworkContestData(
  val guidelines: String,
  val headerImage: String,
  val strings: Map<String, String>,
  val partnerImages: List<NetworkContestImage>,
) {
  companion object : FromJson<NetworkContestData> {
    /**
     * Fields are read in this order, and the first missing one throws, so no partial object is
     * ever built.
     */
    override fun json(jsonElement: JsonElement): NetworkContestData {
      val jo = jsonElement.jsonObject
      val guidelines = jo.guidelinesUrl()
      val headerImage = jo.headerImage()
      val strings = jo.strings()
      val partnerImages = jo.partnerImages()

      return NetworkContestData(
        guidelines = guidelines,
        headerImage = headerImage,
        strings = strings,
        partnerImages = partnerImages
      )
    }

    private fun JsonObject.guidelinesUrl(): String {
      // contentOrNull maps an explicit JSON null to null, so it is reported as missing just like
      // an absent key.
      return get("guidelines_url")?.jsonPrimitive?.contentOrNull
        ?: throw SerializationException("Missing 'guidelines_url' field in json response for contest data")
    }

    private fun JsonObject.headerImage(): String {
      return get("header_image")?.jsonPrimitive?.contentOrNull
        ?: throw SerializationException("Missing 'header_image' field in json response for contest data")
    }

    private fun JsonObject.strings(): Map<String, String> {
      // Null values become empty strings, so {"a": null, "b": "x"} yields a="" and b="x". A nested
      // object or array as a value makes jsonPrimitive throw.
      return get("strings")?.jsonObject?.mapValues { it.value.jsonPrimitive.contentOrNull ?: "" }
        ?: throw SerializationException("Missing 'strings' field in json response for contest data")
    }

    private fun JsonObject.partnerImages(): List<NetworkContestImage> {
      // An empty array gives an empty list, while one malformed entry aborts the whole parse
      // because its exception escapes map.
      return get("partner_images")?.jsonArray?.map { NetworkContestImage.json(it) }
        ?: throw SerializationException("Missing 'partner_images' field in json response for contest data")
    }
  }
}
