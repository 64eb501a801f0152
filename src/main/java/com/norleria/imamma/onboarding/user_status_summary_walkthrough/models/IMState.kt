/*
 * Holds the session, an optional user state and a loading flag together.
 */
package com.norleria.imamma.onboarding.user_status_summary_walkthrough.models

import com.norleria.imamma.onboarding.models.SessionObject

data class IMState (
    val sessionObject : SessionObject,
    val userState: UserState?,
    val loading: Boolean,
)
