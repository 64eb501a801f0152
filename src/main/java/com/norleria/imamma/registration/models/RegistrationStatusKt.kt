/*
 * Maps each fertility state to an integer registration status, clamping pregnancy months into
 * 1..9, so 12 becomes 9.
 */
@file:JvmName("RegistrationStatusKt")

package com.norleria.imamma.registration.models

import com.norleria.imamma.global_state.models.FertilityState

fun FertilityState.registrationStatus(): Int =
    when (this) {
        FertilityState.Fertility -> 0
        FertilityState.PostPartum -> 99
        is FertilityState.Pregnancy -> months.coerceIn(1, 9)
        FertilityState.NoCondition -> -1
    }
