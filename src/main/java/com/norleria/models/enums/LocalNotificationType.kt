/*
 * Pairs local notification kinds with snake_case codes in t; no reverse lookup is defined here.
 */
package com.norleria.models.enums

enum class LocalNotificationType(val t: String)
{
    PregnancyMonth("pregnancy_month"),
    PregnancyQuarter("pregnancy_quarter"),
    FertilePhase("fertile_phase"),
    OvulationDay("ovulation_day"),
    NextPeriod("next_period"),
    Event("event")
}
