/*
 * Single-operation worker that fetches the url or returns a KTError.
 */
package com.norleria.pharmap.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

interface GetUrl {

    suspend fun submit(): Either<String, KTError>

}
