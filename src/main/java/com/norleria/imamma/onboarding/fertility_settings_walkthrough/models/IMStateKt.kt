/*
 * Maps IMState to the view Model, deriving each enable flag from the value bounds and the loading
 * flag.
 */
@file:JvmName("IMStateKt")

package com.norleria.imamma.onboarding.fertility_settings_walkthrough.models

import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.FertilitySettingsWalkthrough.Model

fun IMState.toModel(): Model =
    Model(
        selectedDateTime = selectedDateTime,
        periodDurationDays = periodDurationDays,
        mensesDurationDays = mensesDurationDays,
        periodDurationMinusEnabled = periodDurationDays > 21 && !loading,
        periodDurationPlusEnabled = periodDurationDays < 45 && !loading,
        menstruationDurationMinusEnabled = mensesDurationDays > 3 && !loading,
        menstruationDurationPlusEnabled = mensesDurationDays < 10 && !loading,
        confirmEnabled = selectedDateTime != null && !loading,
        dateTimeSelectionEnabled = !loading
    )
