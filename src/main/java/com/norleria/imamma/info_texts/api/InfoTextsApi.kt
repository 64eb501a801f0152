/*
 * Contract for fetching info texts as a raw JSON element or a KTError.
 */
package com.norleria.imamma.info_texts.api

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import kotlinx.serialization.json.JsonElement

interface InfoTextsApi {
    suspend fun get(): Either<JsonElement, KTError>
}
