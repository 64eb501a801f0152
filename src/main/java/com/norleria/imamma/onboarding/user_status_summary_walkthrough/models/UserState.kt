/*
 * Represents the user's status as either a pregnancy, with presumed birth date, month and
 * gestational age, or a fertility cycle.
 */
package com.norleria.imamma.onboarding.user_status_summary_walkthrough.models

import com.norleria.imamma.clients.models.GestationalAge

import kotlinx.datetime.LocalDateTime

/**
 * Because it is sealed, a when over these two cases needs no else branch.
 */
sealed class UserState {
    data class Pregnancy (
        val presumedBirthDateTime : LocalDateTime,
        val pregnancyMonth : Int,
        val gestationalAge: GestationalAge,
    ): UserState()
    data class Fertility (
        val currentPhase : UserStatusSummaryWalkthrough.FertilityPhase,
        val nextMenstruationDateTime : LocalDateTime,
        val nextOvulationDateTime : LocalDateTime,
    ): UserState()
}
