/*
 * Pairs the session object with an optional edit/delete index, null when unset.
 */
package com.norleria.imamma.onboarding.baby.babylist_walkthrough.models

import com.norleria.imamma.onboarding.models.SessionObject

data class IMState(
    val sessionObject: SessionObject,
    val editDeleteOpenIndex: Int?,
)
