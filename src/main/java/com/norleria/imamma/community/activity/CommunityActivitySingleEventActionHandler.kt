/*
 * Maps each single-event action one to one onto a view SingleEvent, copying the question and
 * comment ids for GoToQna and the error message for SilentError. The when is an expression with no
 * else branch, so any new single-event action type needs a case here before the code compiles.
 */
package com.norleria.imamma.community.activity

import com.norleria.imamma.community.activity.models.CommunityActivityView

object CommunityActivitySingleEventActionHandler {

    fun handleSingleEventAction(
        singleEventIntent: CommunityActivityView.SingleEventAction
    ): CommunityActivityView.SingleEvent {
        return when(singleEventIntent) {
            is CommunityActivityView.Intent.GoToQna ->
                CommunityActivityView.SingleEvent.GoToQna(
                    singleEventIntent.idQuestion,
                    singleEventIntent.idComment
                )
            is CommunityActivityView.InternalActions.ShowBannedBottomFeedback -> CommunityActivityView.SingleEvent.ShowBannedBottomFeedback
            is CommunityActivityView.InternalActions.ShowLoginBottomFeedback -> CommunityActivityView.SingleEvent.ShowLoginBottomFeedback
            is CommunityActivityView.InternalActions.SilentError -> CommunityActivityView.SingleEvent.SilentError(errorMessage = singleEventIntent.messageError)
        }
    }
}
