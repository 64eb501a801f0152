/*
 * Parses a response object into one RemoteDataModel, using its "data" entries keyed by slug and
 * its "errors" array of NetworkError entries. Each array- or object-valued data entry goes through
 * the constructor's transform. Successes land in responses by slug, and failures join the network
 * errors. Any exception along the way, from shape checks or from the transform, turns the whole
 * result into a JsonParsingError failure.
 */
package com.norleria.core.network.parsing.base

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.jsonObjectOrNull
import com.norleria.core.network.models.errors.NetworkError
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

abstract class ResponseParser<T>(
    private val parsedObjectTransform: (String, JsonElement) -> Either<T, KTError>,
    private val parseDataDirect: Boolean = false,
) : FromJson<Either<RemoteDataModel<T>, KTError>> {

    override fun json(jsonElement: JsonElement): Either<RemoteDataModel<T>, KTError> {
        return try {
            val obj = jsonElement.jsonObject
            val data = obj["data"]?.jsonObjectOrNull
            var multipleEntities: JsonObject? = data
            // Check if we're parsing object as an array of single item ( With DEFAULT_SLUG ): {data: object} -> {data: { object: Object }}
            if (parseDataDirect && data?.isNotEmpty() == true) {
                multipleEntities = buildJsonObject {
                    put(DEFAULT_SLUG, data)
                }
            }
            // A missing errors key gives no errors, but a non-array value or a malformed entry
            // throws and fails the whole parse.
            val errors = parseNetworkErrors(obj["errors"]?.jsonArray)
            val parsedData = parseData(multipleEntities)
            success(
                RemoteDataModel(
                    data = objectsBySlug(parsedData),
                    errors = errors + getParsingErrors(parsedData)
                )
            )
        } catch (t: Throwable) {
            failure(JsonParsingError(t))
        }
    }

    private fun parseData(dataJson: JsonObject?) = dataJson?.let {
        // Primitive and null values are dropped without a result or error, so their slugs appear
        // in neither responses nor errors.
        dataJson.mapNotNull { mapEntry ->
            when (mapEntry.value) {
                is JsonArray, is JsonObject ->
                    mapEntry.key to parsedObjectTransform(mapEntry.key, mapEntry.value)

                else -> null
            }
        }.toMap()
    } ?: mapOf()

    private fun objectsBySlug(
        parsedData: Map<String, Either<T, KTError>>
    ): Map<String, T> =
        parsedData
            .filter { it.value.isSuccess }
            .map { it.key to it.value.value }
            .toMap()

    private fun getParsingErrors(
        parsedData: Map<String, Either<T, KTError>>
    ): List<KTError> =
        parsedData
            .filter { it.value.isFailure }
            .map { it.value.error }

    private fun parseNetworkErrors(errors: JsonArray?): List<NetworkError> = errors?.mapNotNull {
        NetworkError.json(it)
    } ?: listOf()

    companion object {
        const val DEFAULT_SLUG = "object"
    }
}
