/*
 * Contract for a repository that keeps the mood options, the user's per-day mood entries, the time
 * they were last updated and a callback fired with the new list. Reads and writes are suspending
 * and return Either with the result or an ObError.
 */
package com.norleria.data

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.models.domain.moods.Mood
import com.norleria.models.domain.moods.Moods
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface MoodsRepository : ImRepository {

    var availableMoods: List<Mood>

    var moods: List<Moods>

    var moodsLastUpdate: LocalDateTime?

    var moodsChanged: (List<Moods>) -> Unit

    suspend fun getMoodsInDate(day: LocalDate): Either<Moods, ObError>

    suspend fun setMoods(mood: Moods): Either<Moods, ObError>

}
