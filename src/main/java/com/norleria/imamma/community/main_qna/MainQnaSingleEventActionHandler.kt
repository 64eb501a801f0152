/*
 * Maps a one-shot action and the current screen state to a single navigation or feedback event,
 * without changing the state. The category and ordering pickers are built from the state's current
 * selections through MainQnaUtils. Opening a question and creating one are both gated by the
 * user's external status: login first, then ban, and for creating also silence. Any action without
 * a branch throws, so each new SingleEventAction needs its own case.
 */
package com.norleria.imamma.community.main_qna

import com.norleria.imamma.community.main_qna.models.MainQnaState
import com.norleria.imamma.community.main_qna.models.MainQnaView

object MainQnaSingleEventActionHandler {
    fun handle(singleEventIntent: MainQnaView.SingleEventAction, state: MainQnaState): MainQnaView.SingleEvent {
        return when (singleEventIntent) {

            MainQnaView.Intent.OpenCategories -> {
                MainQnaView.SingleEvent.GoToCategories(MainQnaUtils.getCategories(state.selectedCategory))
            }
            MainQnaView.Intent.OpenOrderings -> {
                MainQnaView.SingleEvent.GoToOrderings(MainQnaUtils.getOrderings(state.selectedOrdering))
            }
            is MainQnaView.Intent.GoToQna -> goToQna(state, singleEventIntent.qna )
            MainQnaView.Intent.GoToNewQna -> {
                goToNewQna(state)
            }
            is MainQnaView.InternalAction.SilentError -> {
                MainQnaView.SingleEvent.SilentError(singleEventIntent.message, singleEventIntent.error)
            }
            else -> {
                // Reaching this branch throws NoWhenBranchMatchedException, which would end event
                // handling for that action.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    fun goToQna(state: MainQnaState, qna: MainQnaView.QnaItem.Qna): MainQnaView.SingleEvent {
        return when {
            // Login is checked before ban, so a logged-out user whose banned flag is also set gets
            // the login prompt.
            !state.externalState.logged -> {
                MainQnaView.SingleEvent.NeedLoginBottomFeedback
            }
            state.externalState.banned -> {
                MainQnaView.SingleEvent.BannedBottomFeedback
            }
            else -> {
                MainQnaView.SingleEvent.GoToQna(qna)
            }
        }
    }

    fun goToNewQna(state: MainQnaState): MainQnaView.SingleEvent {
        return when {
            !state.externalState.logged -> {
                MainQnaView.SingleEvent.NeedLoginBottomFeedback
            }
            state.externalState.banned -> {
                MainQnaView.SingleEvent.BannedBottomFeedback
            }
            // Silence blocks only creating a question, not opening one, and needs a silencedUntil
            // date to show; a silenced user with a null date falls through to GoToNewQna.
            state.externalState.silenced && state.externalState.silencedUntil != null-> {
                MainQnaView.SingleEvent.SilencedBottomFeedback(state.externalState.silencedUntil)
            }
            else -> {
                MainQnaView.SingleEvent.GoToNewQna
            }
        }
    }
}
