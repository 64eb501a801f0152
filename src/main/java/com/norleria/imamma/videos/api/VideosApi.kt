/*
 * Fetches raw videos JSON, yielding either the JSON element or a KTError.
 */
package com.norleria.imamma.videos.api

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import kotlinx.serialization.json.JsonElement

interface VideosApi {

    suspend fun get(): Either<JsonElement, KTError>
}
