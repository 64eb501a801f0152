/*
 * Holds the screen's internal state: the session, the chosen date (null until picked), both
 * durations and the loading flag that IMState.toModel reads.
 */
package com.norleria.imamma.onboarding.fertility_settings_walkthrough.models

import com.norleria.imamma.onboarding.models.SessionObject

import kotlinx.datetime.LocalDateTime

data class IMState(
    val sessionObject: SessionObject,
    val selectedDateTime: LocalDateTime?,
    val periodDurationDays: Int,
    val mensesDurationDays: Int,
    val loading: Boolean
)
