/*
 * Holds the current walkthrough page together with its session object.
 */
package com.norleria.imamma.onboarding.register_walkthrough.models

import com.norleria.imamma.onboarding.models.SessionObject

data class IMState(
    val page: RegisterWalkthrough.Pages,
    val sessionObject: SessionObject
)
