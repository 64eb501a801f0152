/*
 * Backs the chat list screen by joining a reducer interactor to the mapping that builds its view
 * model, and keeps the interactor's view of login and ban status current. The secondary
 * constructor builds that interactor from a chat list and a screen title. While the lifecycle jobs
 * run, app state changes become UpdateExternalState intents, so later GoToChat intents are judged
 * against the current flags.
 */
package com.norleria.imamma.community.chat_list

import com.norleria.imamma.community.chat_list.ChatListView.ExternalState
import com.norleria.imamma.community.chat_list.ChatListView.Intent
import com.norleria.imamma.community.chat_list.ChatListView.Model
import com.norleria.imamma.community.chat_list.ChatListView.SingleEvent
import com.norleria.imamma.community.chat_list.ChatListView.State
import com.norleria.imamma.community.models.BaseChat
import com.norleria.imamma.global_state.AppInteractor
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.mvi.component.SimpleComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ChatListComponent(
        chatListInteractor: ChatListInteractor,
        private val appInteractor: AppInteractor

) : SimpleComponent<Model, Intent, SingleEvent, State>(
        interactor = chatListInteractor,
        mapperStateToModel = State::toChatListViewModel
) {

    // Constructors
    constructor(
            appInteractorManager: AppInteractorManager,
            chatList: List<BaseChat>,
            screenTitle: String
    ) : this(
            appInteractor = appInteractorManager.appInteractor,
            chatListInteractor = ChatListInteractorImpl(
                    State(
                            chatList = chatList,
                            screenTitle = screenTitle
                    )
            )
    )

    // Lifecycle coroutine jobs
    internal fun appInteractorStateToIntentUpdateExternalState(scope: CoroutineScope) {

        // The collection runs until the given scope is cancelled and sends one intent for each
        // change of the logged and banned pair.
        scope.launch {

            appInteractor.state
                    // Only forward app states whose login or ban flag changed
                    .distinctUntilChanged { old, new -> old.banned == new.banned && old.logged == new.logged }
                    .collect { state -> interactor.emit(Intent.UpdateExternalState(ExternalState(state.logged, state.banned))) }
        }
    }

    // LifeCycle
    init {
        // Registered so the base component runs it with a scope. It is the only source of
        // UpdateExternalState here, so without it the login and ban flags keep their initial
        // values.
        startStopCoroutineJobs.add(::appInteractorStateToIntentUpdateExternalState)
    }
}
