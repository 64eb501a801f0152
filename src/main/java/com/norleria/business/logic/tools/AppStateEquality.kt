/*
 * Compares two app states only by app mode and fertility state, so states differing in other
 * fields count as equal.
 */
package com.norleria.business.logic.tools

import com.norleria.imamma.global_state.models.AppState

internal object AppStateEquality: (AppState, AppState) -> Boolean {
    override fun invoke(old: AppState, state: AppState): Boolean {
        return old.appMode == state.appMode &&
                old.fertilityState == state.fertilityState
    }
}
