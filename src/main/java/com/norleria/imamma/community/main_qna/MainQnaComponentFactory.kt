/*
 * Wires the question-list screen into the app's MVI machinery by supplying its initial state,
 * bootstrap action, actor, reducer and single-event publisher. Actions flow through actorInvoke,
 * which hands async ones to MainQnaAsyncActionHandler and passes sync ones straight through.
 * reducerInvoke then applies state actions through MainQnaStateActionHandler, and
 * newsPublisherInvoke turns single-event actions into one-off events. App-wide state changes and
 * QnA create, update and delete events from the app interactor are fed back in as actions on this
 * screen's interactor.
 */
package com.norleria.imamma.community.main_qna

import com.norleria.core.utils.time.currentLocalDateTime
import com.norleria.imamma.community.activity.enums.NextPageStatus
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.community.main_qna.models.ExternalState
import com.norleria.imamma.community.main_qna.models.MainQnaState
import com.norleria.imamma.community.main_qna.models.MainQnaView
import com.norleria.imamma.community.main_qna.models.MainQnaView.Action
import com.norleria.imamma.community.main_qna.models.MainQnaView.AsyncAction
import com.norleria.imamma.community.main_qna.models.MainQnaView.Intent
import com.norleria.imamma.community.main_qna.models.MainQnaView.InternalAction
import com.norleria.imamma.community.main_qna.models.MainQnaView.SingleEvent
import com.norleria.imamma.community.main_qna.models.MainQnaView.SingleEventAction
import com.norleria.imamma.community.main_qna.models.MainQnaView.StateAction
import com.norleria.imamma.community.main_qna.models.MainQnaView.SyncAction
import com.norleria.imamma.community.main_qna.models.toMainQnaViewModel
import com.norleria.imamma.community.models.InternalLoadingState
import com.norleria.imamma.global_state.AppInteractor
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.mvi.AppInteractorSimpleComponentFactory
import com.norleria.imamma.paging.PagingData
import com.norleria.imamma.qna.repository.QnaRepository
import com.norleria.mvi.Interactor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class MainQnaComponentFactory(
    val qnaRepository: QnaRepository,
    appInteractorManager: AppInteractorManager,
) : AppInteractorSimpleComponentFactory<
        MainQnaView.Model,
        MainQnaState,
        SingleEvent,
        Action,
        SyncAction,
        AsyncAction,
        StateAction,
        SingleEventAction>(appInteractorManager) {

    override fun mapper(state: MainQnaState): MainQnaView.Model = state.toMainQnaViewModel()

    /**
     * The screen starts Unloaded with an empty list and next-page status Loading, so paging stays
     * blocked until a successful load changes that status. Paging starts at page 0 with the
     * current date-time captured once at creation.
     */
    override fun initialState() = MainQnaState(
        loadingState = InternalLoadingState.Unloaded,
        selectedCategory = QnaCategory.AllCategories,
        selectedOrdering = QnaOrder.Popular,
        questions = MainQnaView.Questions(
            items = emptyList(),
            nextPageStatus = NextPageStatus.Loading,
        ),
        errorMessage = "",
        null,
        externalState = externalStateFromAppInteractor(appInteractor.state.value),
        pagingData = PagingData(currentLocalDateTime(), 0)
    )

    /**
     * Emitting LoadQnas at start is what moves the screen out of Unloaded, since that is the only
     * intent the Unloaded branch accepts.
     */
    override fun bootstrapperInvoke(): Flow<Action> = flowOf(Intent.LoadQnas)

    /**
     * Sync actions go through as a one-element flow, so internal actions emitted by the handler
     * and sync intents take the same path to the reducer.
     */
    override fun actorInvoke(state: MainQnaState, action: Action): Flow<SyncAction> = when (action) {
        is AsyncAction -> MainQnaAsyncActionHandler.handle(state, action, qnaRepository)
        is SyncAction -> flowOf(action)
    }

    /**
     * Single-event actions leave the state untouched; their only effect is through
     * newsPublisherInvoke.
     */
    override fun reducerInvoke(state: MainQnaState, syncAction: SyncAction): MainQnaState = when (syncAction) {
        is StateAction -> MainQnaStateActionHandler.handle(state, syncAction)
        is SingleEventAction -> state
    }

    /**
     * Only SingleEventAction can produce an event; every state action publishes null.
     */
    override fun newsPublisherInvoke(
        intent: Action,
        syncAction: SyncAction,
        state: MainQnaState
    ): SingleEvent? = when (syncAction) {
        is SingleEventAction -> MainQnaSingleEventActionHandler.handle(
            syncAction,
            state
        )
        else -> null
    }

    /**
     * On every change of the watched app state, the login and moderation flags are rebuilt and
     * pushed in as an UpdateExternalState action rather than being set on the state directly.
     */
    override suspend fun keyChanged(
        value: AppState,
        interactor: Interactor<Action, MainQnaState, SingleEvent>,
        coroutineScope: CoroutineScope
    ) {
        interactor.emit(InternalAction.UpdateExternalState(externalStateFromAppInteractor(value)))
    }

    /**
     * The same mapping builds the initial external state, so the startup state and later updates
     * carry the same fields.
     */
    private fun externalStateFromAppInteractor(appState: AppState): ExternalState = ExternalState(
        logged = appState.logged,
        banned = appState.banned,
        silenced = appState.silenced,
        silencedUntil = appState.silencedUntil,
    )

    override suspend fun receivedAppSingleEvent(
        appSingleEvent: AppInteractor.AppSingleEvent,
        interactor: Interactor<Action, MainQnaState, SingleEvent>,
        coroutineScope: CoroutineScope
    ) {
        // QnA create, update and delete events from elsewhere in the app are forwarded as intents
        // to this screen; all other app events are ignored.
        when(appSingleEvent) {
            is AppInteractor.AppSingleEvent.QnaDeleted -> {
                interactor.emit(Intent.QnaDeleted(appSingleEvent.qnaID))
            }
            is AppInteractor.AppSingleEvent.QnaUpdated -> {
                interactor.emit(Intent.QnaUpdated(appSingleEvent.qna))
            }
            is AppInteractor.AppSingleEvent.QnaCreated -> {
                interactor.emit(Intent.QnaCreated(appSingleEvent.qna))
            }
            else -> Unit
        }
    }


}
