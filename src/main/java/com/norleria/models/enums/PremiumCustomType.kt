/*
 * Premium feature kinds as plain constants, with no string codes or lookup.
 */
package com.norleria.models.enums

enum class PremiumCustomType {

    MyDates,
    BloodPressure,
    Fitness,
    BirthClass,
    BirthList,
    Pharmap,
    BabyDiaper,
    BabySleep,
    BabyGrowth
}
