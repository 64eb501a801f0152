/*
 * Builds the main chat screen's state machine from a chat repository, key-value storage and the
 * app-wide interactor. Actions flow through actorInvoke, which turns them into sync actions.
 * reducerInvoke turns state actions into new state, and newsPublisherInvoke turns single-event
 * actions into one-off events. The starting state and every later app state change are reduced to
 * an ExternalState snapshot, so the screen reads only login, ban, fertility and mode fields from
 * the global state.
 */
package com.norleria.imamma.community.main_chat

import com.norleria.core.storage.KeyValueStorage
import com.norleria.imamma.chat.repository.ChatRepository
import com.norleria.imamma.community.main_chat.models.ExternalState
import com.norleria.imamma.community.main_chat.models.LastChats
import com.norleria.imamma.community.main_chat.models.LoadingState
import com.norleria.imamma.community.main_chat.models.MainChatState
import com.norleria.imamma.community.main_chat.models.MainChatView
import com.norleria.imamma.community.main_chat.models.getChatFilters
import com.norleria.imamma.community.main_chat.models.toMainChatViewModel
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.mvi.AppInteractorSimpleComponentFactory
import com.norleria.mvi.Interactor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.component.KoinComponent

class MainChatComponentFactory(
    val chatRepository: ChatRepository,
    val keyValueStorage: KeyValueStorage,
    appInteractorManager: AppInteractorManager
) : AppInteractorSimpleComponentFactory<
        MainChatView.Model,
        MainChatState,
        MainChatView.SingleEvent,
        MainChatView.Action,
        MainChatView.SyncAction,
        MainChatView.AsyncAction,
        MainChatView.StateAction,
        MainChatView.SingleEventAction>(appInteractorManager), KoinComponent {

    /**
     * Reads the interactor's current AppState three times: once for externalState and twice to get
     * the fertility state and app mode that getChatFilters uses to build the filter list. The
     * screen starts Unloaded, with no chats, no filtered chats and an empty error.
     */
    override fun initialState(): MainChatState = MainChatState(
        externalState = externalStateFromAppInteractor(appInteractor.state.value),
        chatsFiltered = emptyMap(),
        filters = getChatFilters(
            externalStateFromAppInteractor(appInteractor.state.value).fertilityState,
            externalStateFromAppInteractor(appInteractor.state.value).appMode
        ),
        loadingState = LoadingState.Unloaded,
        lastChats = LastChats(emptyList()),
        errorMessage = "",
        error = null
    )

    override fun mapper(state: MainChatState): MainChatView.Model = state.toMainChatViewModel()

    /**
     * The flow holds a single LoadChats intent, so that intent is what the bootstrapper feeds into
     * the actor.
     */
    override fun bootstrapperInvoke(): Flow<MainChatView.Action> =
        flowOf(MainChatView.Intent.LoadChats)

    /**
     * The when must be exhaustive, so every Action is either async or sync. Async ones go to
     * MainChatAsyncActionHandler together with the repository and storage, which returns a flow of
     * sync actions. Sync ones are wrapped unchanged as a one-element flow.
     */
    override fun actorInvoke(
        state: MainChatState,
        action: MainChatView.Action
    ): Flow<MainChatView.SyncAction> = when (action) {
        is MainChatView.AsyncAction -> MainChatAsyncActionHandler.handleAsyncAction(
            state = state,
            asyncAction = action,
            chatRepository = chatRepository,
            keyValueStorage = keyValueStorage
        )
        is MainChatView.SyncAction -> flowOf(action)
    }

    /**
     * Single-event actions leave state untouched, because their only effect is the event built in
     * newsPublisherInvoke.
     */
    override fun reducerInvoke(
        state: MainChatState,
        syncAction: MainChatView.SyncAction
    ): MainChatState = when (syncAction) {
        is MainChatView.StateAction -> MainChatStateActionHandler.handleStateAction(
            state = state,
            stateAction = syncAction
        )
        is MainChatView.SingleEventAction -> state
    }

    override fun newsPublisherInvoke(
        intent: MainChatView.Action,
        syncAction: MainChatView.SyncAction,
        state: MainChatState
    ): MainChatView.SingleEvent? {

        // Only single-event actions produce an event; any state action returns null, so it changes
        // state without notifying the view.
        return when (syncAction) {
            is MainChatView.SingleEventAction -> MainChatSingleEventActionHandler.handleSingleEventAction(
                singleEventIntent = syncAction
            )
            else -> null
        }
    }

    /**
     * Converts the new AppState to an ExternalState and emits it as an internal action. It then
     * goes through the actor and reducer like any other sync action, instead of writing state
     * directly.
     */
    override suspend fun keyChanged(
        value: AppState,
        interactor: Interactor<MainChatView.Action, MainChatState, MainChatView.SingleEvent>,
        coroutineScope: CoroutineScope
    ) {
        interactor.emit(MainChatView.InternalAction.UpdateExternalState(externalStateFromAppInteractor(value)))
    }

    /**
     * Copies only the four fields the chat screen uses, so other AppState changes reach the
     * reducer only as an unchanged snapshot.
     */
    private fun externalStateFromAppInteractor(appState: AppState): ExternalState = ExternalState(
        fertilityState = appState.fertilityState,
        logged = appState.logged,
        banned = appState.banned,
        appMode = appState.appMode
    )

}
