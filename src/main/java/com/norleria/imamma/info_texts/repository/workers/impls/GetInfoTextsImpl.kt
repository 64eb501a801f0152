/*
 * Parses info-text JSON into business categories. The JSON parser can be injected and defaults to
 * kotlinx Json. Each array element is wrapped as a NetworkInfoTextCategory and converted by the
 * injected mapper.
 */
package com.norleria.imamma.info_texts.repository.workers.impls

import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.errors.KTError
import com.norleria.core.network.processNetworkError
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.info_texts.models.business.BusinessInfoTextCategory
import com.norleria.imamma.info_texts.models.network.NetworkInfoTextCategory
import com.norleria.imamma.info_texts.repository.workers.GetInfoTexts

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

internal class GetInfoTextsImpl(
    private val businessInfoTextCategoryMapper: Mapper<
        NetworkInfoTextCategory,
        BusinessInfoTextCategory
    >,
    private val parseJson: (String) -> JsonElement = Json.Default::parseToJsonElement
) : GetInfoTexts {
    /**
     * For example, {"a":[x,y],"b":[z]} yields three categories in the order x, y, z, and the keys
     * are ignored. A root that is not an object, or any value that is not an array, throws and
     * becomes a failure.
     */
    override fun get(jsonString: String): Either<List<BusinessInfoTextCategory>, KTError> = try {
        // Every value of the root object is an array of categories
        parseJson(jsonString)
            .jsonObject
            .flatMap { (_, jsonElement) -> jsonElement.jsonArray }
            .map(NetworkInfoTextCategory::json)
            .map(businessInfoTextCategoryMapper::to)
            .let { success(it) }
    } catch (e: Throwable) {
        // Any throwable, whether from parsing or from mapping, is converted into a KTError by
        // processNetworkError.
        val error = processNetworkError(e)
        failure(t = error)
    }
}
