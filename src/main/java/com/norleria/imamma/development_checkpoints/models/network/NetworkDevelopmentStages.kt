/*
 * Builds the top-level development-stages model from a JSON object holding a 'months' object and a
 * 'corporate' object. json reads months before the corporate article, so a response lacking both
 * reports the 'months' error. Each reader passes its value through jsonObjectOrNull and then to
 * the nested parser, and throws SerializationException when that chain yields null.
 */
package com.norleria.imamma.development_checkpoints.models.network

import com.norleria.core.jsonObjectOrNull
import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

data class NetworkDevelopmentStages(
    val months: NetworkMonths,
    val corporateInfo: NetworkCorporateArticle
) {

    companion object : FromJson<NetworkDevelopmentStages> {
        override fun json(jsonElement: JsonElement): NetworkDevelopmentStages {
            val jo = jsonElement.jsonObject
            return NetworkDevelopmentStages(
                months = months(jo),
                corporateInfo = corporateArticle(jo)
            )
        }

        /**
         * Errors thrown inside NetworkMonths.json, such as a month missing 'motorio', are not
         * caught here and propagate with their own message.
         */
        private fun months(jo: JsonObject): NetworkMonths {
            val month = jo["months"]
                ?.jsonObjectOrNull
                ?.let { NetworkMonths.json(it) }

            if (month == null) throw SerializationException("Missing 'months' field in json response for network development checkpoints")

            return month
        }

        private fun corporateArticle(jo: JsonObject): NetworkCorporateArticle {
            val article = jo["corporate"]
                ?.jsonObjectOrNull
                ?.let { NetworkCorporateArticle.json(it) }

            if (article == null) throw SerializationException("Missing 'corporate' field in json response for network development checkpoints")

            return article
        }
    }
}
