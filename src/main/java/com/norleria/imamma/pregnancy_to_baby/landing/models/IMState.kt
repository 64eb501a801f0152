/*
 * Holds onboarding children, a loading flag and an optional pregnancy end date-time.
 */
package com.norleria.imamma.pregnancy_to_baby.landing.models

import com.norleria.imamma.onboarding.models.OnboardingChild
import kotlinx.datetime.LocalDateTime

data class IMState(val children: List<OnboardingChild>, val loading: Boolean, val pregnancyEndDateTime: LocalDateTime?)
