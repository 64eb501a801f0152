/*
 * Builds the MVI component for the community activity screen: it supplies the initial state,
 * starts the first load on creation, and sends each action to the matching handler object.
 * Asynchronous actions go to CommunityActivityAsyncActionHandler, which turns them into a flow of
 * synchronous actions. Each synchronous action is then either reduced by
 * CommunityActivityStateActionHandler or turned into a one-off event by
 * CommunityActivitySingleEventActionHandler. Changes to the global AppState reach the state as an
 * UpdateExternalState action, so the reducer is the only place the state is rewritten.
 */
package com.norleria.imamma.community.activity

import com.norleria.imamma.community.activity.enums.ActivityFilter
import com.norleria.imamma.community.activity.enums.NextPageStatus
import com.norleria.imamma.community.activity.models.ActivityPageStatus
import com.norleria.imamma.community.activity.models.CommunityActivityState
import com.norleria.imamma.community.activity.models.CommunityActivityView
import com.norleria.imamma.community.activity.models.ExternalState
import com.norleria.imamma.community.activity.models.LoadingState
import com.norleria.imamma.community.activity.models.toCommunityActivityModel
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.mvi.AppInteractorSimpleComponentFactory
import com.norleria.imamma.notifications.repository.NotificationsRepository
import com.norleria.imamma.qna.repository.QnaRepository
import com.norleria.mvi.Interactor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.Clock

class CommunityActivityComponentFactory(
    private val notificationsRepository: NotificationsRepository,
    private val qnaRepository: QnaRepository,
    appInteractorManager: AppInteractorManager
): AppInteractorSimpleComponentFactory<CommunityActivityView.Model, CommunityActivityState, CommunityActivityView.SingleEvent, CommunityActivityView.Action, CommunityActivityView.SyncAction, CommunityActivityView.AsyncAction, CommunityActivityView.StateAction, CommunityActivityView.SingleEventAction>(
    appInteractorManager
) {
    /**
     * The three page statuses start identical: no items, no paging data, more pages assumed
     * available, Idle next-page status, Unloaded, and no error. The notification filter starts
     * selected.
     */
    override fun initialState(): CommunityActivityState = CommunityActivityState(
        ActivityPageStatus(emptyList(), null, true, NextPageStatus.Idle, LoadingState.Unloaded, "", null),
        ActivityPageStatus(emptyList(), null, true, NextPageStatus.Idle, LoadingState.Unloaded, "", null),
        ActivityPageStatus(emptyList(), null, true, NextPageStatus.Idle, LoadingState.Unloaded, "", null),
        ActivityFilter.Notification,
        ExternalState.default
    )

    override fun mapper(state: CommunityActivityState): CommunityActivityView.Model = state.toCommunityActivityModel()

    /**
     * Emits a single LoadFirstData intent, so loading begins without any user action.
     */
    override fun bootstrapperInvoke(): Flow<CommunityActivityView.Action> {
        return flow {
            emit(CommunityActivityView.Intent.LoadFirstData)
        }
    }

    /**
     * An asynchronous action can yield any number of synchronous actions over time. A synchronous
     * action passes through unchanged as a one-element flow, so both kinds reach the reducer the
     * same way.
     */
    override fun actorInvoke(state: CommunityActivityState, action: CommunityActivityView.Action): Flow<CommunityActivityView.SyncAction> {
        return when(action) {
            is CommunityActivityView.AsyncAction -> {
                // Clock.System is passed in as an argument, so the handler gets its time source
                // from this caller.
                CommunityActivityAsyncActionHandler.handleAsyncAction(
                    state,
                    action,
                    notificationsRepository,
                    qnaRepository,
                    Clock.System
                )
            }
            is CommunityActivityView.SyncAction -> {
                flowOf(action)
            }
        }
    }

    /**
     * A single-event action returns the same state instance, so it never changes state and only
     * matters to newsPublisherInvoke.
     */
    override fun reducerInvoke(state: CommunityActivityState, syncAction: CommunityActivityView.SyncAction): CommunityActivityState {
        return when(syncAction) {
            is CommunityActivityView.StateAction -> {
                CommunityActivityStateActionHandler.handleStateAction(
                    communityActivityState = state,
                    stateAction = syncAction
                )
            }
            is CommunityActivityView.SingleEventAction -> state
        }
    }

    /**
     * Returns null for every synchronous action that is not a single-event action, so no event is
     * published for it.
     */
    override fun newsPublisherInvoke(intent: CommunityActivityView.Action, syncAction: CommunityActivityView.SyncAction, state: CommunityActivityState): CommunityActivityView.SingleEvent? {
        return if (syncAction is CommunityActivityView.SingleEventAction) {
            CommunityActivitySingleEventActionHandler.handleSingleEventAction(syncAction)
        } else {
            null
        }
    }

    /**
     * Only the logged and banned flags of the AppState are copied, so no other AppState field
     * reaches this screen's state.
     */
    override suspend fun keyChanged(
        value: AppState,
        interactor: Interactor<CommunityActivityView.Action, CommunityActivityState, CommunityActivityView.SingleEvent>,
        coroutineScope: CoroutineScope
    ) {
        val logged = value.logged
        val banned = value.banned
        interactor.emit(CommunityActivityView.InternalActions.UpdateExternalState(
            ExternalState(
                logged,
                banned
            )
        ))
    }
}
