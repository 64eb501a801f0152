/*
 * Contract for fetching baby texts, yielding either raw JSON or a KTError.
 */
package com.norleria.imamma.baby_texts.api

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import kotlinx.serialization.json.JsonElement

interface BabyTextsApi {
    suspend fun get(): Either<JsonElement, KTError>
}
