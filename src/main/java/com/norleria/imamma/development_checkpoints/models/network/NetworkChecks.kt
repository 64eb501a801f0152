/*
 * Parses grouped development checks from a JSON object whose arrays motorio, sensoriale and
 * comunicativo become the motor, sensorial and communicative lists. Each array element is handed
 * to NetworkCheck.json, so one malformed check fails the whole parse. All three keys must be
 * present, though an empty array gives an empty list.
 */
package com.norleria.imamma.development_checkpoints.models.network

import com.norleria.core.jsonArrayOrNull
import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

data class NetworkChecks(
    val motorChecks: List<NetworkCheck>,
    val sensorialChecks: List<NetworkCheck>,
    val communicativeChecks: List<NetworkCheck>
) {
    companion object: FromJson<NetworkChecks> {
        override fun json(jsonElement: JsonElement): NetworkChecks {
            val jo = jsonElement.jsonObject

            val motorChecks = motorChecks(jo)
            val sensorialChecks = sensorialChecks(jo)
            val communicativeChecks = communicativeChecks(jo)

            return NetworkChecks(motorChecks, sensorialChecks, communicativeChecks)
        }

        private fun motorChecks(jo: JsonObject): List<NetworkCheck> {
            // The mapping keeps the array's element order, so list positions follow the JSON
            // array, not each check's order field.
            return jo["motorio"]?.jsonArrayOrNull?.map { NetworkCheck.json(it) } ?: throw SerializationException("Missing 'motorio' field in json response for network development checks")
        }

        private fun sensorialChecks(jo: JsonObject): List<NetworkCheck> {
            return jo["sensoriale"]?.jsonArrayOrNull?.map { NetworkCheck.json(it) } ?: throw SerializationException("Missing 'sensoriale' field in json response for network development checks")
        }

        private fun communicativeChecks(jo: JsonObject): List<NetworkCheck> {
            return jo["comunicativo"]?.jsonArrayOrNull?.map { NetworkCheck.json(it) } ?: throw SerializationException("Missing 'comunicativo' field in json response for network development checks")
        }
    }
}
