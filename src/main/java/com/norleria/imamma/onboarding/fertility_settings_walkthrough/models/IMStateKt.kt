/*
 * Maps IMState to the view Model, deriving each enable flag from the value bounds and the loading
 * flag.
 */
@file:JvmName("IMStateKt")

package com.norleria.imamma.onboarding.fertility_settings_walkthrough.models

import com.norleria.imamma.MAX_MENSES_DURATION_DAYS
import com.norleria.imamma.MAX_PERIOD_DURATION_DAYS
import com.norleria.imamma.MIN_MENSES_DURATION_DAYS
import com.norleria.imamma.MIN_PERIOD_DURATION_DAYS
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.FertilitySettingsWalkthrough.Model

fun IMState.toModel(): Model =
    Model(
        selectedDateTime = selectedDateTime,
        periodDurationDays = periodDurationDays,
        mensesDurationDays = mensesDurationDays,
        periodDurationMinusEnabled = periodDurationDays > MIN_PERIOD_DURATION_DAYS && !loading,
        periodDurationPlusEnabled = periodDurationDays < MAX_PERIOD_DURATION_DAYS && !loading,
        menstruationDurationMinusEnabled = mensesDurationDays > MIN_MENSES_DURATION_DAYS && !loading,
        menstruationDurationPlusEnabled = mensesDurationDays < MAX_MENSES_DURATION_DAYS && !loading,
        confirmEnabled = selectedDateTime != null && !loading,
        dateTimeSelectionEnabled = !loading
    )
