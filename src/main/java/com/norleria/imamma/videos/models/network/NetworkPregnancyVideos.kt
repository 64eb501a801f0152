/*
 * Builds the pregnancy video set from a JSON object that holds one nested category under a fixed
 * key. It fails with SerializationException when that category cannot be read.
 */
package com.norleria.imamma.videos.models.network

import com.norleria.core.jsonObjectOrNull
import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

private const val VIDEO_FORTY_WEEKS_CATEGORY = "quaranta_settimane"

data class NetworkPregnancyVideos(
	val fortyWeeksCategory: NetworkVideoCategory,
) {
	companion object : FromJson<NetworkPregnancyVideos> {

		override fun json(jsonElement: JsonElement): NetworkPregnancyVideos {
			// jsonObject throws IllegalArgumentException if the element is not a JSON object.
			return NetworkPregnancyVideos(
				fortyWeeksCategory = fortyWeeksCategory(jsonElement.jsonObject)
			)
		}

		private fun fortyWeeksCategory(jo: JsonObject): NetworkVideoCategory {
			// An absent key or a null from jsonObjectOrNull reaches the throw.
			return jo[VIDEO_FORTY_WEEKS_CATEGORY]?.jsonObjectOrNull
				?.let(NetworkVideoCategory.Companion::json)
				?: throw SerializationException("Missing '$VIDEO_FORTY_WEEKS_CATEGORY' field in json response for pregnancy video")
		}
	}

}
