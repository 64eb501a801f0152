/*
 * Reduces starter walkthrough state: OpenInfo and CloseInfo return a copy with infoOpened set or
 * cleared, and the when must cover every StateAction.
 */
package com.norleria.imamma.onboarding.starter_walkthrough.handlers

import com.norleria.imamma.onboarding.starter_walkthrough.models.IMState
import com.norleria.imamma.onboarding.starter_walkthrough.models.StarterWalkthrough

internal object StateActionHandler {
    fun handle(state: IMState, action: StarterWalkthrough.StateAction): IMState = when (action) {
        StarterWalkthrough.Intent.OpenInfo -> state.copy(infoOpened = true)
        StarterWalkthrough.Intent.CloseInfo -> state.copy(infoOpened = false)
    }
}
