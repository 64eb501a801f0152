/*
 * Connects the Q&A detail screen to the app-interactor MVI framework. It picks the starting
 * parameters, builds an UnloadedState holding a snapshot of the login data, and emits the
 * bootstrap actions. Each action then goes through actorInvoke: async actions go to
 * QnaDetailAsyncActionHandler and sync actions pass straight through. Every resulting sync action
 * reaches reducerInvoke for state changes and newsPublisherInvoke for one-off events. App-wide
 * state changes and QnaUpdated events are turned back into actions on the same interactor, so the
 * screen's externalState and question follow the rest of the app.
 */
package com.norleria.imamma.community.qna_detail

import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.community.models.BaseQna
import com.norleria.imamma.community.qna_detail.models.ExternalState
import com.norleria.imamma.community.qna_detail.models.QnaDetailModels
import com.norleria.imamma.community.qna_detail.models.QnaDetailState
import com.norleria.imamma.community.qna_detail.models.QnaDetailView
import com.norleria.imamma.global_state.AppInteractor
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.mvi.AppInteractorSimpleComponentFactory
import com.norleria.imamma.qna.repository.QnaRepository
import com.norleria.mvi.Interactor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Component factory for the Q&A detail screen.
 */
class QnaDetailComponentFactory(
    /**
     * Parameters required for the QNA detail screen.
     */
    private val qnaParam: QnaParam,
    /**
     * Repository for Q&A item operations.
     */
    private val qnaRepository: QnaRepository,
    appInteractorManager: AppInteractorManager
) : AppInteractorSimpleComponentFactory<
        QnaDetailView.Model,
        QnaDetailState,
        QnaDetailView.SingleEvent,
        QnaDetailView.Action,
        QnaDetailView.SyncAction,
        QnaDetailView.AsyncAction,
        QnaDetailView.StateAction,
        QnaDetailView.SingleEventAction
        >
    (
    appInteractorManager = appInteractorManager
) {

    /**
     * Secondary constructor for initializing with a [BaseQna] object.
     *
     * @param qna Base question object.
     * @param qnaRepository Repository for Q&A item operations.
     * @param appInteractorManager The manager of the app interactor.
     */
    constructor(
        qna: BaseQna,
        qnaRepository: QnaRepository,
        appInteractorManager: AppInteractorManager
    ) : this(
        qnaParam = QnaParam.WithQna(
            qna = qna
        ),
        qnaRepository = qnaRepository,
        appInteractorManager = appInteractorManager,
    )

    /**
     * Secondary constructor for initializing with a QNA ID and optional comment ID.
     *
     * @param qnaID Unique identifier for the Q&A.
     * @param commentID Optional comment ID.
     * @param qnaRepository Repository for Q&A item operations.
     * @param appInteractorManager The manager of the app interactor.
     */
    constructor(
        qnaID: Long,
        commentID: Long?,
        qnaRepository: QnaRepository,
        appInteractorManager: AppInteractorManager
    ) : this(
        qnaParam = QnaParam.WithQnaAndComment(
            qnaID = qnaID,
            commentID = commentID
        ),
        qnaRepository = qnaRepository,
        appInteractorManager = appInteractorManager,
    )

    /**
     * Maps [QnaDetailState] to the corresponding [QnaDetailView.Model].
     *
     * @param state Current state of the Q&A detail screen.
     * @return Corresponding view model for the given state.
     */
    override fun mapper(state: QnaDetailState): QnaDetailView.Model {
        // Each state variant maps to one of three model builders, and only LoadedState passes its
        // data along, so the loading and error models carry no question content.
        return when (state) {
            is QnaDetailState.UnloadedState -> QnaDetailModels.loading()
            is QnaDetailState.ErrorState -> QnaDetailModels.error()
            is QnaDetailState.LoadedState -> QnaDetailModels.loaded(state)
        }
    }

    /**
     * Provides the initial state for the Q&A detail screen.
     *
     * @return Initial [QnaDetailState.UnloadedState].
     */
    override fun initialState(): QnaDetailState = QnaDetailState.UnloadedState(
        externalState = appInteractor.state.value.externalStateFromAppInteractor(),
    )

    /**
     * Provides the bootstrapper for the Q&A detail screen.
     * Emits QuestionLoaded and Load actions based on the given qnaParam.
     *
     * @return Flow of [QnaDetailView.Action].
     */
    override fun bootstrapperInvoke(): Flow<QnaDetailView.Action> = flow {
        // The constructor used decides the branch. A caller that already holds the question gets a
        // QuestionLoaded action emitted before the Load request, while a caller holding only IDs
        // gets the Load request alone.
        when (qnaParam) {
            is QnaParam.WithQna -> {
                // Seeds the state with the question passed in and an empty answer list, with
                // morePagesAvailable set to true so the list is not marked complete and Popular as
                // the starting sort order.
                emit(
                    QnaDetailView.InternalActions.QuestionLoaded(
                        qna = qnaParam.qna,
                        answers = listOf(),
                        morePagesAvailable = true,
                        ordering = QnaOrder.Popular
                    )
                )
                // Emitted after QuestionLoaded, so that order holds in the stream. The ID comes
                // from the question's serverID, and commentID is null because this entry path
                // carries no comment.
                emit(
                    QnaDetailView.InternalActions.Load(
                        qnaID = qnaParam.qna.serverID,
                        commentID = null
                    )
                )
            }

            is QnaParam.WithQnaAndComment -> {
                // Only IDs are known here, so Load is the only action emitted; commentID may be
                // null when no specific comment is targeted.
                emit(
                    QnaDetailView.InternalActions.Load(
                        qnaID = qnaParam.qnaID,
                        commentID = qnaParam.commentID
                    )
                )
            }
        }
    }

    /**
     * Handles the invocation of actions.
     * If action is of type [QnaDetailView.AsyncAction], it delegates to [QnaDetailAsyncActionHandler].
     * Otherwise, if the action is of type [QnaDetailView.SyncAction], it is emitted directly.
     *
     * @param state Current state of the Q&A detail screen.
     * @param action Action to be handled, e.g., an async or sync action.
     * @return Flow of resulting [QnaDetailView.SyncAction].
     */
    override fun actorInvoke(
        state: QnaDetailState,
        action: QnaDetailView.Action
    ): Flow<QnaDetailView.SyncAction> {
        // The when is an expression, so the compiler requires these two branches to cover every
        // Action. The async handler receives qnaParam, the repository and appInteractor as
        // arguments on every call.
        return when (action) {
            is QnaDetailView.AsyncAction -> {
                QnaDetailAsyncActionHandler.handle(
                    qnaParam = qnaParam,
                    state = state,
                    asyncAction = action,
                    qnaRepository = qnaRepository,
                    appInteractor = appInteractor
                )
            }

            is QnaDetailView.SyncAction -> {
                // Sync actions need no extra work, so they come out unchanged as a one-element
                // flow.
                flowOf(action)
            }
        }
    }

    /**
     * Processes the sync actions and returns the updated state.
     *
     * @param state Current state before processing the sync action.
     * @param syncAction Sync action to process.
     * @return Updated state after processing the sync action.
     */
    override fun reducerInvoke(
        state: QnaDetailState,
        syncAction: QnaDetailView.SyncAction
    ): QnaDetailState {

        // Starts as the incoming state, so any branch that does not assign it returns the state
        // untouched.
        var newState = state

        // SyncAction splits into StateAction, which may produce a new state, and
        // SingleEventAction, which only leads to an event in newsPublisherInvoke.
        when (syncAction) {
            is QnaDetailView.StateAction -> {
                // All state transitions are delegated, so this function only routes.
                newState = QnaDetailStateActionHandler.handle(
                    state = state, stateAction = syncAction,
                )
            }

            is QnaDetailView.SingleEventAction -> {
                // Single event actions leave the state unchanged
            }
        }

        return newState
    }

    /**
     * Publishes single events based on the received intents and emitted actions.
     *
     * @param intent Received intent which initiated the action.
     * @param syncAction Synchronized action to be processed.
     * @param state Current state after processing the action.
     * @return A single event if applicable; otherwise, null.
     */
    override fun newsPublisherInvoke(
        intent: QnaDetailView.Action,
        syncAction: QnaDetailView.SyncAction,
        state: QnaDetailState
    ): QnaDetailView.SingleEvent? {

        // Only a SingleEventAction can produce a one-off event, and the handler picks the event
        // from the action together with the state's variant.
        return when (syncAction) {
            is QnaDetailView.SingleEventAction -> {
                QnaDetailSingleEventActionHandler.handle(
                    singleEventIntent = syncAction,
                    state = state
                )
            }

            else -> {
                // StateActions never publish an event.
                null
            }
        }

    }

    /**
     * Handles changes in the application state and may trigger emission of new actions.
     *
     * @param value
     * Current application state.
     * @param interactor
     * Interactor handling the qna detail actions.
     * @param coroutineScope
     * Coroutine scope in which the operations are being performed.
     */
    override suspend fun keyChanged(
        value: AppState,
        interactor: Interactor<QnaDetailView.Action, QnaDetailState, QnaDetailView.SingleEvent>,
        coroutineScope: CoroutineScope
    ) {
        // Each AppState change is cut down to the four ExternalState fields and sent back through
        // the interactor as an action. This way login, ban, silence and username updates reach the
        // screen state through the normal action path.
        interactor.emit(
            QnaDetailView.InternalActions.UpdateExternalState(
                value.externalStateFromAppInteractor()
            )
        )
    }

    /**
     * Transforms an instance of [AppState] into an [ExternalState].
     */
    private fun AppState.externalStateFromAppInteractor(): ExternalState {
        // Copies only the login, ban, silence and username fields. initialState and keyChanged
        // both use this, so the first snapshot and later updates have the same shape.
        return ExternalState(
            logged = logged,
            banned = banned,
            silenced = silencedUntil,
            username = username,
        )
    }

    /**
     * Handles received app-wide single events and emits the appropriate actions.
     *
     * @param appSingleEvent The app-wide single event that was received.
     * @param interactor The interactor for handling actions and events.
     * @param coroutineScope The coroutine scope for executing operations.
     */
    override suspend fun receivedAppSingleEvent(
        appSingleEvent: AppInteractor.AppSingleEvent,
        interactor: Interactor<QnaDetailView.Action, QnaDetailState, QnaDetailView.SingleEvent>,
        coroutineScope: CoroutineScope
    ) {
        when (appSingleEvent) {
            is AppInteractor.AppSingleEvent.QnaUpdated -> {
                // Re-emitted as an Intent, so an update to the question made elsewhere in the app
                // enters actorInvoke the same way user input does.
                interactor.emit(
                    QnaDetailView.Intent.QnaUpdated(
                        qna = appSingleEvent.qna
                    )
                )
            }

            else -> {
                // Other app events are ignored
            }
        }
    }
}
