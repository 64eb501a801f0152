/*
 * Reduces the screen state for each state action: every branch returns a copy of the given IMState
 * with only that action's fields replaced, so every other field carries over unchanged. The
 * handler has no state of its own.
 */
package com.norleria.imamma.development_checkpoints.mvi.main.handlers

import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain
import com.norleria.imamma.development_checkpoints.mvi.main.models.IMState
import com.norleria.imamma.development_checkpoints.mvi.main.models.LoadingState

internal object StateActionHandler {
    fun handle(
        state: IMState,
        action: DevelopmentStagesMain.StateAction
    ) = when (action) {
        is DevelopmentStagesMain.Intent.FilterSelected -> {
            state.copy(
                monthFilters = state.monthFilters.map {
                    // Marks a filter as selected only if it equals the chosen one and clears every
                    // other, so if nothing matches, no filter stays selected.
                    it.copy(selected = it == action.monthFilter)
                }
            )
        }
        is DevelopmentStagesMain.InternalIntent.LoadFailed -> {
            // Earlier loaded content is kept beside the error.
            state.copy(
                loadingState = LoadingState.Error,
                error = action.error,
                errorMessage = action.errorMessage
            )
        }
        is DevelopmentStagesMain.InternalIntent.Success -> {
            // Replaces the filter list as a whole, so any earlier selection gives way to the flags
            // in the loaded list.
            state.copy(
                loadingState = LoadingState.Success,
                corporateLabel = action.corporateLabel,
                corporateArticle = action.corporateArticle,
                monthFilters = action.monthFilter,
                articles = action.months,
                checks = action.checks
            )
        }
        is DevelopmentStagesMain.InternalIntent.Loading -> {
            state.copy(loadingState = LoadingState.Loading)
        }
        is DevelopmentStagesMain.InternalIntent.UpdateCheckpoints -> {
            // Leaves loadingState as it is, so checkpoints can change at any load stage.
            state.copy(
                checks = action.checks
            )
        }
    }
}
