/*
 * Holds the starter walkthrough state, which is only whether info is opened.
 */
package com.norleria.imamma.onboarding.starter_walkthrough.models

data class IMState(
    val infoOpened: Boolean
)
