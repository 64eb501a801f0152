/*
 * Parses the videos JSON response into NetworkVideos by reading its "pregnancy" and "baby" objects
 * and handing each to its own parser. A missing or non-object entry aborts the whole parse with a
 * SerializationException rather than giving a partial result.
 */
package com.norleria.imamma.videos.models.network

import com.norleria.core.jsonObjectOrNull
import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

data class NetworkVideos(
    val pregnancyVideos: NetworkPregnancyVideos,
    val babyVideos: NetworkBabyVideos
) {
    companion object : FromJson<NetworkVideos> {
        /**
         * The root must be a JSON object, since jsonObject throws for any other kind of element.
         */
        override fun json(jsonElement: JsonElement): NetworkVideos {
            val jo = jsonElement.jsonObject
            return NetworkVideos(pregnancyVideos(jo), babyVideos(jo))
        }

        private fun pregnancyVideos(jo: JsonObject): NetworkPregnancyVideos =
            (jo["pregnancy"]?.jsonObjectOrNull?.let { NetworkPregnancyVideos.json(it) }
                ?: throw SerializationException("Missing 'pregnancy' field in json response for videos"))

        private fun babyVideos(jo: JsonObject): NetworkBabyVideos =
            (jo["baby"]?.jsonObjectOrNull?.let { NetworkBabyVideos.json(it) }
                ?: throw SerializationException("Missing 'baby' field in json response for videos"))
    }
}
