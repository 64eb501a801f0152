/*
 * Builds the four first-year baby video categories from one JSON object, reading each category
 * under its own fixed key. json turns the element into an object once, then passes it to one
 * private reader per category. Each reader parses the nested object with NetworkVideoCategory.json
 * or throws SerializationException, so the whole result is built only when all four categories are
 * present.
 */
package com.norleria.imamma.videos.models.network

import com.norleria.core.jsonObjectOrNull
import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Keys of the response object, one per constructor field; changing one stops that category from
 * being found.
 */
private const val VIDEO_FIRST_YEAR_HEALTH_VISITS = "primo_anno_bilanci_salute"
private const val VIDEO_FIRST_YEAR_WEEKLY = "primo_anno_settimane"
private const val VIDEO_FIRST_YEAR_DEVELOPMENT_STAGES = "primo_anno_tappe_sviluppo"
private const val VIDEO_FIRST_YEAR_GROWTH_THEMES = "primo_anno_temi_crescita"

data class NetworkBabyVideos(
	val firstYearHealthVisits: NetworkVideoCategory,
	val firstYearWeekly: NetworkVideoCategory,
	val firstYearDevelopmentStages: NetworkVideoCategory,
	val firstYearGrowthThemes: NetworkVideoCategory,
) {

	companion object : FromJson<NetworkBabyVideos> {

		override fun json(jsonElement: JsonElement): NetworkBabyVideos {
			// jsonObject throws IllegalArgumentException when the element is not a JSON object,
			// before any category is read.
			val jo = jsonElement.jsonObject
			// Arguments are positional, so their order must match the constructor's parameter
			// order.
			return NetworkBabyVideos(
				firstYearHealthVisits(jo),
				firstYearWeekly(jo),
				firstYearDevelopmentStages(jo),
				firstYearGrowthThemes(jo)
			)
		}

		private fun firstYearHealthVisits(jo: JsonObject): NetworkVideoCategory {
			// A missing key and a value for which jsonObjectOrNull returns null both reach the
			// throw; the other three readers work the same way.
			return jo[VIDEO_FIRST_YEAR_HEALTH_VISITS]?.jsonObjectOrNull
				?.let(NetworkVideoCategory.Companion::json)
				?: throw SerializationException("Missing '$VIDEO_FIRST_YEAR_HEALTH_VISITS' field in json response for pregnancy video")
		}

		private fun firstYearWeekly(jo: JsonObject): NetworkVideoCategory {
			return jo[VIDEO_FIRST_YEAR_WEEKLY]?.jsonObjectOrNull
				?.let(NetworkVideoCategory.Companion::json)
				?: throw SerializationException("Missing '$VIDEO_FIRST_YEAR_WEEKLY' field in json response for pregnancy video")
		}

		private fun firstYearDevelopmentStages(jo: JsonObject): NetworkVideoCategory {
			return jo[VIDEO_FIRST_YEAR_DEVELOPMENT_STAGES]?.jsonObjectOrNull
				?.let(NetworkVideoCategory.Companion::json)
				?: throw SerializationException("Missing '$VIDEO_FIRST_YEAR_DEVELOPMENT_STAGES' field in json response for pregnancy video")
		}

		private fun firstYearGrowthThemes(jo: JsonObject): NetworkVideoCategory {
			return jo[VIDEO_FIRST_YEAR_GROWTH_THEMES]?.jsonObjectOrNull
				?.let(NetworkVideoCategory.Companion::json)
				?: throw SerializationException("Missing '$VIDEO_FIRST_YEAR_GROWTH_THEMES' field in json response for pregnancy video")
		}
	}
}
