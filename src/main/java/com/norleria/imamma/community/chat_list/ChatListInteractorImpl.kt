/*
 * Supplies the chat list's reducer and news publisher and runs them in a scope on the main
 * dispatcher. The reducer only stores external state. GoToChat leaves state unchanged and is
 * handled by the news publisher alone, which turns it into navigation or a bottom feedback event
 * based on that stored state.
 */
package com.norleria.imamma.community.chat_list

import com.norleria.imamma.community.chat_list.ChatListView.Intent
import com.norleria.imamma.community.chat_list.ChatListView.SingleEvent
import com.norleria.imamma.community.chat_list.ChatListView.State
import com.norleria.mvi.interactor.ReducerInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ChatListInteractorImpl(

        initialState: State

) : ChatListInteractor(
        initialState = initialState,
        reducer = ChatListReducerImpl(),
        newsPublisher = ChatListNewsImpl(),
        coroutineScope = CoroutineScope(Dispatchers.Main)
) {
    class ChatListReducerImpl : (State, Intent) -> State {

        override fun invoke(state: State, intent: Intent) =
                when (intent) {

                    is Intent.UpdateExternalState -> state.copy(externalState = intent.externalState)

                    is Intent.GoToChat -> state // Only news
                }
    }

    class ChatListNewsImpl : ReducerInteractor.SimpleNewsPublisher<Intent, State, SingleEvent>() {

        override fun invoke(intent: Intent, state: State): SingleEvent? {

            // Intents other than GoToChat produce no event.
            return when (intent) {

                is Intent.GoToChat ->
                    when {

                        // Login is checked before ban, so a user who is both logged out and
                        // banned, for example logged=false and banned=true, gets
                        // ShowLoginBottomFeedback rather than the banned one.
                        state.externalState.logged.not() -> SingleEvent.ShowLoginBottomFeedback
                        state.externalState.banned -> SingleEvent.ShowBannedBottomFeedback
                        else -> SingleEvent.GoToChat(chat = intent.chat)
                    }

                else -> null
            }
        }
    }
}
