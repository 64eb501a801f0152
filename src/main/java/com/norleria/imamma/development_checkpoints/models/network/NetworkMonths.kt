/*
 * Turns a JSON object with arbitrary string keys into a map of parsed months.
 */
package com.norleria.imamma.development_checkpoints.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

data class NetworkMonths(
    val months: Map<String, NetworkMonth>,
){

    companion object: FromJson<NetworkMonths> {
        override fun json(jsonElement: JsonElement): NetworkMonths {
            return NetworkMonths(
                months = months(jsonElement.jsonObject)
            )
        }

        /**
         * mapValues keeps the JsonObject's keys and iteration order. One bad month fails the whole
         * map: {"1":{...},"2":{}} throws on "2" because 'motorio' is missing.
         */
        private fun months(jo: JsonObject): Map<String, NetworkMonth> =
            jo.mapValues { NetworkMonth.json(it.value) }
    }
}
