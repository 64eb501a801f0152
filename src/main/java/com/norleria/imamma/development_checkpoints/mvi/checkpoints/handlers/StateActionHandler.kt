/*
 * Applies state actions as copies of IMState, either selecting a filter or setting one check's
 * checked flag.
 */
package com.norleria.imamma.development_checkpoints.mvi.checkpoints.handlers

import com.norleria.imamma.development_checkpoints.models.business.Check
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.models.DevelopmentStagesCheckpoints
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.models.IMState

object StateActionHandler {
    fun handle(
        state: IMState,
        action: DevelopmentStagesCheckpoints.StateAction
    ): IMState {
        return when (action) {
            is DevelopmentStagesCheckpoints.Intent.FilterSelected -> {
                state.copy(filters = state.filters.map {
                    // Each filter is compared with == to action.filter; the equal one becomes
                    // enabled and every other one disabled, so at most one of the three stays
                    // enabled.
                    it.copy(enabled = it == action.filter)
                })
            }
            is DevelopmentStagesCheckpoints.InternalIntent.SetCheck -> {
                // The check is not tied to one category, so all three lists go through updateCheck
                // and only a list that holds it changes.
                state.copy(
                    check = state.check.copy(
                        motorChecks = updateCheck(state.check.motorChecks, action.check, action.checked),
                        sensorialChecks = updateCheck(state.check.sensorialChecks, action.check, action.checked),
                        communicativeChecks = updateCheck(state.check.communicativeChecks, action.check, action.checked),
                    )
                )
            }
        }
    }

    /**
     * Returns the same list when checkToUpdate is absent; otherwise a list [a, b, c] with b
     * updated becomes [a, b', c], where b' is b copied with the new checked flag.
     */
    private fun updateCheck(checks: List<Check>, checkToUpdate: Check, checked: Boolean) =
        checks
            .takeIf {
                it.contains(checkToUpdate)
            }?.map {
                if (it == checkToUpdate) {
                    it.copy(done = checked)
                } else {
                    it
                }
            } ?: checks
}
