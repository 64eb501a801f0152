/*
 * Parses a contest extraction type JSON object into NetworkContestExtractionType, holding a type,
 * name, description, two color strings and the prizes it offers. All six keys are required. json
 * calls one private JsonObject extension per field, and the first absent or null key throws a
 * SerializationException naming that key. Prize entries reuse NetworkContestPrize.json, the same
 * parser used for won prizes in extractions.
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

data class NetworkContestExtractionType(
  val type: String,
  val name: String,
  val description: String,
  val colorForEnabled: String,
  val colorForDisabled: String,
  val availablePrizes: List<NetworkContestPrize>,
) {
  companion object : FromJson<NetworkContestExtractionType> {
    /**
     * A non-object input fails inside jsonObject with IllegalArgumentException rather than
     * SerializationException, so a caller catching only the latter sees it propagate.
     */
    override fun json(jsonElement: JsonElement): NetworkContestExtractionType {
      val jo = jsonElement.jsonObject

      val type = jo.type()
      val name = jo.name()
      val description = jo.description()
      val enabledColor = jo.colorEnabled()
      val disabledColor = jo.colorDisabled()
      val prizes = jo.availablePrizes()

      return NetworkContestExtractionType(
        type = type,
        name = name,
        description = description,
        colorForEnabled = enabledColor,
        colorForDisabled = disabledColor,
        availablePrizes = prizes
      )
    }

    private fun JsonObject.type(): String {
      // A number or boolean is accepted and returned as its text, so "type": 3 gives "3". An
      // explicit JSON null counts as missing.
      return get("type")?.jsonPrimitive?.contentOrNull
        ?: throw SerializationException("Missing 'type' field in json response for contest extraction type")
    }

    private fun JsonObject.name(): String {
      return get("name")?.jsonPrimitive?.contentOrNull
        ?: throw SerializationException("Missing 'name' field in json response for contest extraction type")
    }

    private fun JsonObject.description(): String {
      return get("description")?.jsonPrimitive?.contentOrNull
        ?: throw SerializationException("Missing 'description' field in json response for contest extraction type")
    }

    private fun JsonObject.colorEnabled(): String {
      // The color is kept as the raw string, with no format check at this point.
      return get("color_enabled")?.jsonPrimitive?.contentOrNull
        ?: throw SerializationException("Missing 'color_enabled' field in json response for contest extraction type")
    }

    private fun JsonObject.colorDisabled(): String {
      return get("color_disabled")?.jsonPrimitive?.contentOrNull
        ?: throw SerializationException("Missing 'color_disabled' field in json response for contest extraction type")
    }

    private fun JsonObject.availablePrizes(): List<NetworkContestPrize> {
      // An empty array is valid and gives an empty list. Any element that NetworkContestPrize.json
      // rejects aborts parsing of the whole type.
      return get("available_prizes")?.jsonArray?.map { NetworkContestPrize.json(it) }
        ?: throw SerializationException("Missing 'available_prizes' field in json response for contest extraction type")
    }
  }

}
