/*
 * Day kinds with the integer codes used to store them. The codes run from 0 to 26 without gaps.
 * fromInt does a linear search and returns null for an unknown code such as 27.
 */
package com.norleria.models.domain.fertility

enum class FecundDayType(val type: Int) {
    Menstrual1(0),
    Menstrual2(1),
    Menstrual3(2),
    Menstrual4(3),
    Menstrual5(4),
    Menstrual6(5),
    Menstrual7(6),
    Menstrual8(7),
    Menstrual9(8),
    Menstrual10(9),
    FecundStrongerMale(10),
    FecundStrongMale(11),
    FecundWeakMale(12),
    FecundWeakerMale(13),
    FecundStrongFemale(14),
    FecundStrongerFemale(15),
    FecundWeakFemale(16),
    FecundWeakerFemale(17),
    Follicular(18),
    Ovulation(19),
    Luteal(20),
    Neutral(21),
    Nil(22),
    Pregnant(23),
    DueDate(24),
    AbortionDay(25),
    PostAbortion(26);

    companion object {
        fun fromInt(type: Int) = FecundDayType
            .values()
            .find { it.type == type }
    }
}
