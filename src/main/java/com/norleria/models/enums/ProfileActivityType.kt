/*
 * Plain constants for profile activity entries, with no codes or lookups.
 */
package com.norleria.models.enums

enum class ProfileActivityType {

    MyActivities,
    PregnancyHistory,
    MenstrualHistory,
    AddCondition
    ;


}
