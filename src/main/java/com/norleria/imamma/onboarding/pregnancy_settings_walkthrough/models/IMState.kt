/*
 * Bundles the session, the pregnancy type on screen, an optional chosen date and a loading flag
 * into one immutable value.
 */
package com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.models

import com.norleria.imamma.models.IMPregnancyType
import com.norleria.imamma.onboarding.models.SessionObject
import kotlinx.datetime.LocalDateTime

data class IMState(
    val sessionObject: SessionObject,
    val screenType: IMPregnancyType,
    val selectedDateTime: LocalDateTime?,
    val loading: Boolean,
)
