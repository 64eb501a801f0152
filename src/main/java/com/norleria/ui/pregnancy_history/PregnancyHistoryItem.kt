/*
 * Entries of a pregnancy history, each with a type and a start and end date; births add names and
 * baby details, while abortions carry only these shared fields.
 */
package com.norleria.ui.pregnancy_history

import com.norleria.models.enums.PregnancyType
import org.threeten.bp.LocalDate

sealed class PregnancyHistoryItem(
    open val pregnancyType: PregnancyType,
    open val startDate: LocalDate,
    open val endDate: LocalDate
) {
    /**
     * babyInfo is either BabyInfo.Add or BabyInfo.Age, so a birth may have no recorded birth time
     * or images.
     */
    data class Birth(
        override val pregnancyType: PregnancyType,
        override val startDate: LocalDate,
        override val endDate: LocalDate,
        val names: String,
        val babyInfo: BabyInfo
    ) : PregnancyHistoryItem(pregnancyType, startDate, endDate)

    data class Abortion(
        override val pregnancyType: PregnancyType,
        override val startDate: LocalDate,
        override val endDate: LocalDate
    ) : PregnancyHistoryItem(pregnancyType, startDate, endDate)
}
