/*
 * Parses the contest info response. json takes the top-level object and fills each field through
 * its own private reader, and each reader parses nested elements with the matching network model's
 * json. Extractions, extraction types, prizes and contest are required and throw
 * SerializationException when their reader finds nothing, while participant may be null.
 */
package com.norleria.imamma.contest.models.network

import com.norleria.core.jsonArrayOrNull
import com.norleria.core.jsonObjectOrNull
import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Contest info parsed from the json response; the companion is its [FromJson] implementation
 */
data class NetworkContestInfo(
    val extractions: List<NetworkContestExtraction>,
    val extractionTypes: List<NetworkContestExtractionType>,
    val prizes: List<NetworkContestPrize>,
    val participant: NetworkContestParticipant?,
    val contest: NetworkContestData
) {
    companion object : FromJson<NetworkContestInfo> {
        /**
         * Arguments are evaluated in the order written, so when several fields are bad the error
         * reported is for the first of extractions, extraction_types, participant, prizes and
         * contest, not the first in constructor order.
         */
        override fun json(jsonElement: JsonElement): NetworkContestInfo = jsonElement.jsonObject.let { jo ->
            NetworkContestInfo(
                extractions = extractions(jo),
                extractionTypes = extractionTypes(jo),
                participant = participant(jo),
                prizes = prizes(jo),
                contest = contest(jo)
            )
        }

        /**
         * An empty array gives an empty list rather than an error, and a failure while parsing any
         * element propagates out of map.
         */
        private fun extractions(jo: JsonObject): List<NetworkContestExtraction> =
            jo["extractions"]?.jsonArrayOrNull?.map { NetworkContestExtraction.json(it) }
                ?: throw SerializationException("Missing 'extractions' field in json response for contest info")

        private fun extractionTypes(jo: JsonObject): List<NetworkContestExtractionType> =
            jo["extraction_types"]?.jsonArrayOrNull?.map { NetworkContestExtractionType.json(it) }
                ?: throw SerializationException("Missing 'extraction_types' field in json response for contest info")

        private fun prizes(jo: JsonObject): List<NetworkContestPrize> =
            jo["prizes"]?.jsonArrayOrNull?.map { NetworkContestPrize.json(it) }
                ?: throw SerializationException("Missing 'prizes' field in json response for contest info")

        /**
         * This reader never throws: an absent key, or a null result from jsonObjectOrNull,
         * leaves participant null.
         */
        private fun participant(jo: JsonObject): NetworkContestParticipant? =
            jo["participant"]?.jsonObjectOrNull
                ?.let { NetworkContestParticipant.json(it) }

        private fun contest(jo: JsonObject): NetworkContestData =
            jo["contest"]?.jsonObjectOrNull?.let { NetworkContestData.json(it) }
                ?: throw SerializationException("Missing 'contest' field in json response for contest info")
    }
}
