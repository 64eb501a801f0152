/*
 * Turns a JSON string into a list of BabyTexts. It parses the string into a JsonElement, requires
 * the root to be an array, builds one NetworkBabyText per element and maps each to the business
 * model. Any exception at any step is turned into a failure by processNetworkError, so callers
 * always get an Either. parseJson defaults to kotlinx Json and can be replaced in the constructor.
 */
package com.norleria.imamma.baby_texts.repository.workers.impls

import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.network.processNetworkError
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.baby_texts.models.business.BabyTexts
import com.norleria.imamma.baby_texts.models.network.NetworkBabyText
import com.norleria.imamma.baby_texts.repository.workers.GetBabyTexts
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray

class GetBabyTextsImpl(
    private val babyTextsMapper: Mapper<NetworkBabyText, BabyTexts>,
    private val parseJson: (json: String) -> JsonElement = { Json.parseToJsonElement(it) },
) : GetBabyTexts {

    // region Api

    override fun get(babyTextsJsonString: String): Either<List<BabyTexts>, KTError> {
        return try {
            // jsonArray throws when the root is not an array (for example an object), and the
            // catch below turns that into a failure. An empty array "[]" yields a successful empty
            // list.
            val babyTextsJson = parseJson(babyTextsJsonString).jsonArray
            val networkBabyTexts = babyTextsJson.map {
                NetworkBabyText.json(it)
            }

            success(networkBabyTexts.map {
                babyTextsMapper.to(it)
            })
        } catch (throwable: Throwable) {
            // Catching Throwable means a mapping error inside babyTextsMapper.to also fails the
            // whole list instead of dropping one item.
            failure(processNetworkError(throwable))
        }
    }

    // endregion
}
