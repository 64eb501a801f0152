/*
 * Turns a SetCheck intent into an optimistic update. The switch is set in state first, then the
 * repository is called, and on failure the switch is set back and an error feedback is raised.
 */
package com.norleria.imamma.development_checkpoints.mvi.checkpoints.handlers

import com.norleria.core.errors.describeError
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.models.DevelopmentStagesCheckpoints
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.models.IMState
import com.norleria.imamma.development_checkpoints.repository.DevelopmentStagesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object AsyncActionHandler {
    /**
     * Each call returns a cold flow, so nothing runs, not even the first emit, until the flow is
     * collected.
     */
    fun handle(
        state: IMState,
        action: DevelopmentStagesCheckpoints.AsyncAction,
        developmentCheckpoints: DevelopmentStagesRepository
    ): Flow<DevelopmentStagesCheckpoints.SyncAction> {
        return when (action) {
            is DevelopmentStagesCheckpoints.Intent.SetCheck -> {
                // The repository receives only the child's localID and the check id, not the
                // checked value. For example, if a check is turned on with checked true and the
                // call fails, a SetCheck with false follows, then ShowTopFeedback carrying
                // describeError(result.error) and the error itself.
                flow {
                    // first we toggle the switch
                    emit(DevelopmentStagesCheckpoints.InternalIntent.SetCheck(action.check, action.checked))

                    // then we call the repository
                    val result = developmentCheckpoints.check(state.child.localID, action.check.id)

                    // if the call fails, we revert
                    if (result.isFailure) {
                        // we revert the check
                        emit(DevelopmentStagesCheckpoints.InternalIntent.SetCheck(action.check, !action.checked))
                        // and show the feedback
                        emit(
                            DevelopmentStagesCheckpoints.SingleEvent.ShowTopFeedback(
                                DevelopmentStagesCheckpoints.TopFeedbackError.CheckFailed(
                                    describeError(result.error),
                                    result.error
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
