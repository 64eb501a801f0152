/*
 * Pairs a SessionObject with the skip-confirmation flag as one immutable value.
 */
package com.norleria.imamma.onboarding.condition_walkthrough.models

import com.norleria.imamma.onboarding.models.SessionObject

data class IMState(
    val sessionObject: SessionObject,
    val skipConfirmationOpen: Boolean
)
