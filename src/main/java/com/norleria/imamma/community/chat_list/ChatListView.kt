/*
 * MVI contract for a chat list screen: a Loaded model with chats and a title, intents to open a
 * chat or pass in login and ban status, and one-off events for login or ban feedback or
 * navigation. State keeps the list beside ExternalState, which starts as logged out and not
 * banned.
 */
package com.norleria.imamma.community.chat_list

import com.norleria.imamma.community.models.BaseChat
import com.norleria.mvi.AbstractMviView

class ChatListView : AbstractMviView<ChatListView.Model, ChatListView.SingleEvent, ChatListView.Intent>() {

    sealed class Model {
        data class Loaded(val chatList: List<BaseChat>, val screenTitle: String) : Model()
    }

    sealed class Intent {
        data class GoToChat(val chat: BaseChat) : Intent()
        data class UpdateExternalState(val externalState: ExternalState) : Intent()
    }

    sealed class SingleEvent {
        object ShowLoginBottomFeedback : SingleEvent()
        object ShowBannedBottomFeedback : SingleEvent()
        data class GoToChat(val chat: BaseChat) : SingleEvent()
    }

    override fun render(model: Model) {
    }

    override fun singleEvent(singleEvent: SingleEvent) {
    }

    data class State(
        val chatList: List<BaseChat>,
        val screenTitle: String,
        val externalState: ExternalState = ExternalState.default
    )

    data class ExternalState(val logged: Boolean, val banned: Boolean) {
        companion object {
            /**
             * A getter, so each read builds a new instance.
             */
            val default get() = ExternalState(false, false)
        }
    }
}
