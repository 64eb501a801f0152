/*
 * Collapses the detailed FecundDayType values into four groups: the ten menstrual days, the graded
 * fecund days plus ovulation, the due date, and everything else as Neutral. The mapping is a
 * single `when` over the enum and keeps no state.
 */
package com.norleria.models.domain.fertility

enum class FecundDayGroupType {
    Menstrual,
    Fertility,
    Dpp,
    Neutral;

    companion object {
        fun fromFecundDayType(fecundDayType: FecundDayType) = when (fecundDayType) {
            FecundDayType.Menstrual1,
            FecundDayType.Menstrual2,
            FecundDayType.Menstrual3,
            FecundDayType.Menstrual4,
            FecundDayType.Menstrual5,
            FecundDayType.Menstrual6,
            FecundDayType.Menstrual7,
            FecundDayType.Menstrual8,
            FecundDayType.Menstrual9,
            FecundDayType.Menstrual10 -> Menstrual

            FecundDayType.FecundStrongerMale,
            FecundDayType.FecundStrongMale,
            FecundDayType.FecundWeakMale,
            FecundDayType.FecundWeakerMale,
            FecundDayType.FecundStrongFemale,
            FecundDayType.FecundStrongerFemale,
            FecundDayType.FecundWeakFemale,
            FecundDayType.FecundWeakerFemale,
            FecundDayType.Ovulation -> Fertility

            // Pregnancy and abortion days count as Neutral. Nil is the only value not listed, so
            // it reaches the else branch and is Neutral too.
            FecundDayType.Follicular,
            FecundDayType.Luteal,
            FecundDayType.Neutral,
            FecundDayType.Pregnant,
            FecundDayType.AbortionDay,
            FecundDayType.PostAbortion -> Neutral

            FecundDayType.DueDate -> Dpp

            else -> Neutral
        }
    }
}
