/*
 * Acts as the reducer for the community activity state: given the current state and one state
 * action, it returns a new state built with data-class copy and leaves the old one unchanged. The
 * state holds three parallel page statuses, for notifications, the user's questions and the user's
 * comments, plus the selected filter and the external logged and banned flags. The actions come in
 * matching families per page (Loading, Success, Empty, Error, NextPage and Append), and each
 * action rewrites only the page it names.
 */
package com.norleria.imamma.community.activity

import com.norleria.imamma.community.activity.enums.NextPageStatus
import com.norleria.imamma.community.activity.models.ActivityPageStatus
import com.norleria.imamma.community.activity.models.CommunityActivityState
import com.norleria.imamma.community.activity.models.CommunityActivityView
import com.norleria.imamma.community.activity.models.LoadingState

/**
 * Holds no state of its own; everything it needs arrives through the parameters of
 * handleStateAction.
 */
object CommunityActivityStateActionHandler {

    /**
     * Returns a copy in which only the fields tied to stateAction differ. UpdateExternalState and
     * SelectActivityFilter each replace one top-level field, and every other action rewrites a
     * single page status, carrying the other two pages over untouched. Loading actions set only
     * loadingState, so items from an earlier load stay in the state during a reload.
     */
    fun handleStateAction(
        communityActivityState: CommunityActivityState,
        stateAction: CommunityActivityView.StateAction
    ): CommunityActivityState {
        // Success replaces the page's items, paging data and more-pages flag outright, resets
        // nextPageStatus to Idle and sets Success, but leaves messageError and ktError as they
        // were. Error sets Failed with the new message and ktError and keeps any items already
        // held. NextPage changes only nextPageStatus, while Append touches neither it nor
        // loadingState, so the two are set by separate actions. Append adds the new page after the
        // existing list without removing duplicates: 20 held items plus a page of 10 give 30, in
        // that order. pagingData and morePagesAvailable then take the new page's values.
        return when(stateAction) {

            is CommunityActivityView.InternalActions.UpdateExternalState ->
                communityActivityState.copy(
                    externalState = stateAction.externalState
                )

            is CommunityActivityView.InternalActions.LoadingNotifications ->
                communityActivityState.copy(
                    notificationPageStatus = communityActivityState.notificationPageStatus.copy(
                        loadingState = LoadingState.Loading
                    )
                )

            is CommunityActivityView.InternalActions.LoadingMyQuestions ->
                communityActivityState.copy(
                    questionPageStatus = communityActivityState.questionPageStatus.copy(
                        loadingState = LoadingState.Loading
                    )
                )

            is CommunityActivityView.InternalActions.LoadingMyComments ->
                communityActivityState.copy(
                    commentPageStatus = communityActivityState.commentPageStatus.copy(
                        loadingState = LoadingState.Loading
                    )
                )

            is CommunityActivityView.InternalActions.SuccessNotifications ->
                communityActivityState.copy(
                    notificationPageStatus = communityActivityState.notificationPageStatus.copy(
                        activityItems = stateAction.notifications,
                        pagingData = stateAction.pagingData,
                        morePagesAvailable = stateAction.morePagesAvailable,
                        nextPageStatus = NextPageStatus.Idle,
                        loadingState = LoadingState.Success
                    )
                )

            is CommunityActivityView.InternalActions.SuccessMyQuestions ->
                communityActivityState.copy(
                    questionPageStatus = communityActivityState.questionPageStatus.copy(
                        activityItems = stateAction.questions,
                        pagingData = stateAction.pagingData,
                        morePagesAvailable = stateAction.morePagesAvailable,
                        nextPageStatus = NextPageStatus.Idle,
                        loadingState = LoadingState.Success
                    )
                )

            is CommunityActivityView.InternalActions.SuccessMyComments ->
                communityActivityState.copy(
                    commentPageStatus = communityActivityState.commentPageStatus.copy(
                        activityItems = stateAction.answers,
                        pagingData = stateAction.pagingData,
                        morePagesAvailable = stateAction.morePagesAvailable,
                        nextPageStatus = NextPageStatus.Idle,
                        loadingState = LoadingState.Success
                    )
                )

            is CommunityActivityView.InternalActions.ErrorNotifications ->
                communityActivityState.copy(
                    notificationPageStatus = communityActivityState.notificationPageStatus.copy(
                        loadingState = LoadingState.Failed,
                        messageError = stateAction.messageError,
                        error = stateAction.ktError
                    )
                )

            is CommunityActivityView.InternalActions.ErrorMyQuestions ->
                communityActivityState.copy(
                    questionPageStatus = communityActivityState.questionPageStatus.copy(
                        loadingState = LoadingState.Failed,
                        messageError = stateAction.messageError,
                        error = stateAction.ktError
                    )
                )

            is CommunityActivityView.InternalActions.ErrorMyComments ->
                communityActivityState.copy(
                    commentPageStatus = communityActivityState.commentPageStatus.copy(
                        loadingState = LoadingState.Failed,
                        messageError = stateAction.messageError,
                        error = stateAction.ktError
                    )
                )

            is CommunityActivityView.InternalActions.NextPageNotifications ->
                communityActivityState.copy(
                    notificationPageStatus = communityActivityState.notificationPageStatus.copy(
                        nextPageStatus = stateAction.nextPageStatus
                    )
                )

            is CommunityActivityView.InternalActions.NextPageQuestions ->
                communityActivityState.copy(
                    questionPageStatus = communityActivityState.questionPageStatus.copy(
                        nextPageStatus = stateAction.nextPageStatus
                    )
                )

            is CommunityActivityView.InternalActions.NextPageComments ->
                communityActivityState.copy(
                    commentPageStatus = communityActivityState.commentPageStatus.copy(
                        nextPageStatus = stateAction.nextPageStatus
                    )
                )

            is CommunityActivityView.InternalActions.AppendNotifications ->
                communityActivityState.copy(
                    notificationPageStatus = communityActivityState.notificationPageStatus.copy(
                        activityItems = communityActivityState.notificationPageStatus.activityItems + stateAction.notifications,
                        pagingData = stateAction.pagingData,
                        morePagesAvailable = stateAction.morePagesAvailable
                    )
                )

            is CommunityActivityView.InternalActions.AppendMyQuestions ->
                communityActivityState.copy(
                    questionPageStatus = communityActivityState.questionPageStatus.copy(
                        activityItems = communityActivityState.questionPageStatus.activityItems + stateAction.questions,
                        pagingData = stateAction.pagingData,
                        morePagesAvailable = stateAction.morePagesAvailable
                    )
                )

            is CommunityActivityView.InternalActions.AppendMyComments ->
                communityActivityState.copy(
                    commentPageStatus = communityActivityState.commentPageStatus.copy(
                        activityItems = communityActivityState.commentPageStatus.activityItems + stateAction.comments,
                        pagingData = stateAction.pagingData,
                        morePagesAvailable = stateAction.morePagesAvailable
                    )
                )

            is CommunityActivityView.Intent.SelectActivityFilter ->
                communityActivityState.copy(
                    activityFilterSelected = stateAction.activityFilter
                )

            // Empty changes only loadingState, so items, paging data, the more-pages flag and the
            // error fields keep whatever the page held before, including items from an earlier
            // load. The three Empty actions are objects, so they are matched by equality rather
            // than with is.
            CommunityActivityView.InternalActions.EmptyNotifications ->
                communityActivityState.copy(
                    notificationPageStatus = communityActivityState.notificationPageStatus.copy(
                        loadingState = LoadingState.Empty
                    )
                )

            // As with notifications, only the questions page's loadingState becomes Empty, and
            // everything else on that page is kept.
            CommunityActivityView.InternalActions.EmptyMyQuestions ->
                communityActivityState.copy(
                    questionPageStatus = communityActivityState.questionPageStatus.copy(
                        loadingState = LoadingState.Empty
                    )
                )

            // Likewise only the comments page's loadingState becomes Empty. This case completes
            // the exhaustive when, so a new state action type would not compile without a case
            // here.
            CommunityActivityView.InternalActions.EmptyMyComments ->
                communityActivityState.copy(
                    commentPageStatus = communityActivityState.commentPageStatus.copy(
                        loadingState = LoadingState.Empty
                    )
                )
        }
    }

}
