/*
 * Models the contest screen's states: loading, an error with message and optional cause, or loaded
 * contest info for a logged-out user or a logged user who is or is not participating, with a
 * policy-accepted flag for logged users.
 */
package com.norleria.imamma.contest.mvi

import com.norleria.core.errors.KTError
import com.norleria.imamma.contest.models.business.ContestInfo

sealed class ContestState {
    data object Loading: ContestState()
    data class Error(val errorMessage: String,
                     val error: KTError?,
    ): ContestState()
    data class NotLogged(val contestInfo: ContestInfo): ContestState()
    data class LoggedNotParticipating(val policyAccepted: Boolean, val contestInfo: ContestInfo): ContestState()
    data class LoggedParticipating(val policyAccepted: Boolean, val contestInfo: ContestInfo): ContestState()
}
