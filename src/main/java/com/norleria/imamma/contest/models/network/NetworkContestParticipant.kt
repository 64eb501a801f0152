/*
 * Reads a contest participant object into whether the policy was accepted and the won extractions,
 * each parsed by NetworkContestExtraction.json; both fields are required.
 */
package com.norleria.imamma.contest.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

data class NetworkContestParticipant(
    val policyAccepted: Boolean,
    val wonExtractions: List<NetworkContestExtraction>
) {
    companion object : FromJson<NetworkContestParticipant> {
        override fun json(jsonElement: JsonElement): NetworkContestParticipant = jsonElement.jsonObject.let { jo ->
            NetworkContestParticipant(
                policyAccepted = policyAccepted(jo),
                wonExtractions = wonExtractions(jo)
            )
        }

        /**
         * booleanOrNull yields null for non-boolean content such as "yes" or 1, so those values
         * throw the same missing-field error as an absent key.
         */
        private fun policyAccepted(jo: JsonObject): Boolean =
            jo["policy_accepted"]?.jsonPrimitive?.booleanOrNull
                ?: throw SerializationException("Missing 'policy_accepted' field in json response for contest participant")

        /**
         * jsonArray is used directly, so a present value that is not an array, including json
         * null, fails with IllegalArgumentException; the SerializationException below covers only
         * an absent key.
         */
        private fun wonExtractions(jo: JsonObject): List<NetworkContestExtraction> =
            jo["won_extractions"]?.jsonArray?.map { NetworkContestExtraction.json(it) }
                ?: throw SerializationException("Missing 'won_extractions' field in json response for contest participant")
    }
}
