/*
 * Parses one contest extraction JSON object into NetworkContestExtraction. The type slug and won
 * prizes are required, and a missing one throws SerializationException. The hash id and extraction
 * date are optional and become null. Each prize entry is parsed by NetworkContestPrize.json.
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
import kotlinx.serialization.json.longOrNull

data class NetworkContestExtraction(
  val type: String,
  val hashId: String?,
  val extractionDateTime: Long?,
  val wonPrizes: List<NetworkContestPrize>
) {
  companion object : FromJson<NetworkContestExtraction> {
    override fun json(jsonElement: JsonElement): NetworkContestExtraction {
      val jo = jsonElement.jsonObject

      val type = jo.extractionType()
      val hashId = jo.hashId()
      val extractionDate = jo.extractionDate()
      val prizes = jo.wonPrizes()

      return NetworkContestExtraction(
        type = type,
        hashId = hashId,
        extractionDateTime = extractionDate,
        wonPrizes = prizes
      )
    }

    private fun JsonObject.extractionType(): String {
      return get("extraction_type_slug")?.jsonPrimitive?.contentOrNull
        ?: throw SerializationException("Missing 'type' field in json response for contest extraction")
    }

    /**
     * Both an absent key and a JSON null give null, without raising an error.
     */
    private fun JsonObject.hashId(): String? {
      return get("hash_id")?.jsonPrimitive?.contentOrNull
    }

    private fun JsonObject.extractionDate(): Long? {
      // longOrNull also yields null for values that are not whole numbers, so "abc" or 1.5 become
      // null rather than throwing.
      return get("extraction_date")?.jsonPrimitive?.longOrNull
    }

    private fun JsonObject.wonPrizes(): List<NetworkContestPrize> {
      // Only a missing or null key throws. An empty array is accepted, so an extraction with no
      // prizes parses to an empty list.
      return get("won_prizes")?.jsonArray?.map { NetworkContestPrize.json(it) }
        ?: throw SerializationException("Missing 'won_prizes' field in json response for contest extraction")
    }
  }
}
