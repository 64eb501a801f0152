/*
 * Contract for sending one session's tracking record. Success carries Unit and failure carries a
 * KTError, so callers get no exception.
 */
package com.norleria.subito.network.api

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.subito.business.models.Page
import kotlinx.datetime.LocalDateTime

interface SubitoApi {
    suspend fun track(
        sessionId: String,
        page: Page,
        sessionStartDateTime: LocalDateTime,
        sessionEndDateTime: LocalDateTime
    ): Either<Unit, KTError>
}
