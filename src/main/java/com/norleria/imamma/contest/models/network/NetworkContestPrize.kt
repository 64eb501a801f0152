/*
 * Builds a contest prize from a JSON object. The companion's json entry point reads each field
 * through a private extension on JsonObject and passes the results straight to the constructor.
 * Six fields are required and raise SerializationException when absent or null.
 * extraction_type_slug is the only optional one. Gallery entries are delegated one by one to
 * NetworkContestImage's own json parser.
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

data class NetworkContestPrize(
    val name: String,
    val description: String,
    val productAppImage: String,
    val winImage: String,
    val brandImage: String,
    val galleryImages: List<NetworkContestImage>,
    val extractionType: String?,
) {

    companion object: FromJson<NetworkContestPrize> {
        override fun json(jsonElement: JsonElement): NetworkContestPrize {
            // If the element is not a JSON object, this throws IllegalArgumentException instead of
            // SerializationException, so callers that catch only the latter will not see that
            // case.
            val jo = jsonElement.jsonObject
            return NetworkContestPrize(
                name = jo.name(),
                description = jo.description(),
                productAppImage = jo.appProductImage(),
                winImage = jo.winImage(),
                brandImage = jo.brandImage(),
                galleryImages = jo.galleryImages(),
                extractionType = jo.extractionType()
            )
        }

        /**
         * contentOrNull yields null for an explicit JSON null as well as for a missing key, so
         * both end in the exception. A number such as 5 is accepted and read as the string "5".
         */
        private fun JsonObject.name(): String = get("name")?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("Missing '${"name"}' field in json response for contest prize")

        private fun JsonObject.description(): String = get("description")?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("Missing '${"description"}' field in json response for contest prize")

        /**
         * The JSON key is app_product_image, which fills the productAppImage property.
         */
        private fun JsonObject.appProductImage(): String = get("app_product_image")?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("Missing '${"app_product_image"}' field in json response for contest prize")

        private fun JsonObject.winImage(): String = get("win_image")?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("Missing '${"win_image"}' field in json response for contest prize")

        private fun JsonObject.brandImage(): String = get("brand_image")?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("Missing '${"brand_image"}' field in json response for contest prize")

        /**
         * An empty array gives an empty list, not an error. A null or non-array value makes
         * jsonArray throw IllegalArgumentException. Any element that fails its own parse aborts
         * the whole prize.
         */
        private fun JsonObject.galleryImages(): List<NetworkContestImage> = get("gallery_images")?.jsonArray?.map { NetworkContestImage.json(it) }
            ?: throw SerializationException("Missing '${"gallery_images"}' field in json response for contest prize")

        // Optional field: null when absent
        private fun JsonObject.extractionType(): String? = get("extraction_type_slug")?.jsonPrimitive?.contentOrNull
    }
}
