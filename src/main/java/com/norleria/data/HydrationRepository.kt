/*
 * Declares the hydration list with an optional change callback, suspend add and delete that return
 * Either a result or an ObError, and a per-date lookup that may return null.
 */
package com.norleria.data

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.hydration.Hydration
import org.threeten.bp.LocalDate

interface HydrationRepository: ImRepository {
    var hydrations: List<Hydration>
    var hydrationsChanged: (List<Hydration>) -> Unit
    suspend fun addHydration(hydration: Hydration): Either<Hydration, ObError>
    suspend fun deleteHydration(hydration: Hydration): Either<Empty, ObError>
    fun hydrationForDay(localDate: LocalDate): Hydration?
}
