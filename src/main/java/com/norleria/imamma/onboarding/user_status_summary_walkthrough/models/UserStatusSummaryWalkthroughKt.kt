/*
 * Maps every FecundDayType to the coarser fertility phase the status walkthrough shows, grouping
 * related day types into one phase each. The JvmName annotation fixes the Java class name holding
 * this top-level function.
 */
@file:JvmName("UserStatusSummaryWalkthroughKt")

package com.norleria.imamma.onboarding.user_status_summary_walkthrough.models

import com.norleria.imamma.clients.models.FecundDayType

fun FecundDayType.toFertilityPhase(): UserStatusSummaryWalkthrough.FertilityPhase = when(this) {
    // All ten numbered menstrual types collapse into one phase, so the day number is dropped.
    FecundDayType.Menstrual1,
    FecundDayType.Menstrual2,
    FecundDayType.Menstrual3,
    FecundDayType.Menstrual4,
    FecundDayType.Menstrual5,
    FecundDayType.Menstrual6,
    FecundDayType.Menstrual7,
    FecundDayType.Menstrual8,
    FecundDayType.Menstrual9,
    FecundDayType.Menstrual10
    -> UserStatusSummaryWalkthrough.FertilityPhase.Menstrual

    // Every strength of the Female fecund types counts as Follicular, alongside Follicular itself.
    FecundDayType.FecundStrongFemale,
    FecundDayType.FecundStrongerFemale,
    FecundDayType.FecundWeakFemale,
    FecundDayType.FecundWeakerFemale,
    FecundDayType.Follicular
    -> UserStatusSummaryWalkthrough.FertilityPhase.Follicular

    FecundDayType.FecundStrongerMale,
    FecundDayType.FecundStrongMale,
    FecundDayType.FecundWeakMale,
    FecundDayType.FecundWeakerMale,
    FecundDayType.Luteal
    -> UserStatusSummaryWalkthrough.FertilityPhase.Luteal

    FecundDayType.Ovulation
    -> UserStatusSummaryWalkthrough.FertilityPhase.Ovulation

    // Neutral, Nil and the pregnancy and abortion types have no cycle phase here, so they map to
    // Unknown.
    FecundDayType.Neutral,
    FecundDayType.Nil,
    FecundDayType.Pregnant,
    FecundDayType.DueDate,
    FecundDayType.AbortionDay,
    FecundDayType.PostAbortion,
    -> UserStatusSummaryWalkthrough.FertilityPhase.Unknown

}
