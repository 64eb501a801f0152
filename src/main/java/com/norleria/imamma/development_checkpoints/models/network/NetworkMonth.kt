/*
 * Parses one month entry into three development articles read from the keys 'motorio',
 * 'sensoriale' and 'comunicativo', each through NetworkDevelopmentArticle. NetworkMonths calls
 * json once per map entry. The readers run in that order, so the first failing key decides which
 * exception surfaces. An optional 'checks' object is read through NetworkChecks; other keys are
 * ignored.
 */
package com.norleria.imamma.development_checkpoints.models.network

import com.norleria.core.jsonObjectOrNull
import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

data class NetworkMonth(
    val motorDevelopment: NetworkDevelopmentArticle,
    val sensorialDevelopment: NetworkDevelopmentArticle,
    val communicativeDevelopment: NetworkDevelopmentArticle,
    val checks: NetworkChecks?,
) {

    companion object: FromJson<NetworkMonth> {
        override fun json(jsonElement: JsonElement): NetworkMonth {
            val jo = jsonElement.jsonObject
            return NetworkMonth(
                motorDevelopment = motorDevelopment(jo),
                sensorialDevelopment = sensorialDevelopment(jo),
                communicativeDevelopment = communicativeDevelopment(jo),
                checks = jo["checks"]?.jsonObjectOrNull?.let { NetworkChecks.json(it) },
            )
        }

        /**
         * The chain yields null when the key is absent or when jsonObjectOrNull returns null
         * for it, and both cases raise the same exception.
         */
        private fun motorDevelopment(jo: JsonObject): NetworkDevelopmentArticle {
            val developmentArticle = jo["motorio"]
                ?.jsonObjectOrNull
                ?.let { NetworkDevelopmentArticle.json(it) }
            if (developmentArticle == null) throw SerializationException("Missing 'motorio' field in json response for network development checkpoints")
            return developmentArticle
        }

        /**
         * If a 'sensoriale' object lacks, say, 'image', parsing fails inside
         * NetworkDevelopmentArticle.json with that class's message, not this one.
         */
        private fun sensorialDevelopment(jo: JsonObject): NetworkDevelopmentArticle {
            val developmentArticle = jo["sensoriale"]
                ?.jsonObjectOrNull
                ?.let { NetworkDevelopmentArticle.json(it) }
            if (developmentArticle == null) throw SerializationException("Missing 'sensoriale' field in json response for network development checkpoints")
            return developmentArticle
        }

        /**
         * The JSON key 'comunicativo' is fixed here, so renaming the Kotlin property does not
         * change what is read.
         */
        private fun communicativeDevelopment(jo: JsonObject): NetworkDevelopmentArticle {
            val developmentArticle = jo["comunicativo"]
                ?.jsonObjectOrNull
                ?.let { NetworkDevelopmentArticle.json(it) }
            if (developmentArticle == null) throw SerializationException("Missing 'comunicativo' field in json response for network development checkpoints")
            return developmentArticle
        }
    }
}
