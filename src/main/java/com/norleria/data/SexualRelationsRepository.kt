/*
 * Declares a list of sexual relations with a last-update time and change callback, plus suspending
 * calls to set one entry and to look up the entry for a day.
 */
package com.norleria.data

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.models.domain.sexualrelations.SexualRelation
import kotlin.Unit
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface SexualRelationsRepository : ImRepository {

    var sexualRelationsLastUpdate: LocalDateTime?

    var sexualRelations: List<SexualRelation>

    var sexualRelationsChanged: (List<SexualRelation>) -> Unit

    suspend fun setSexualRelation(sexualRelation: SexualRelation): Either<SexualRelation, ObError>

    /**
     * A day with no entry fails with RecordNotFound.
     */
    suspend fun getSexualRelationsInDate(day: LocalDate): Either<SexualRelation, ObError>
}
