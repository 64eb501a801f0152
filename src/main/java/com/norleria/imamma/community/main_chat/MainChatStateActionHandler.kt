/*
 * Acts as the pure reducer for state actions: each case copies the state and replaces only the
 * fields that action names. A failed load keeps the previous chats and counters, and a success
 * does not clear an earlier errorMessage or error.
 */
package com.norleria.imamma.community.main_chat

import com.norleria.imamma.community.main_chat.models.LoadingState
import com.norleria.imamma.community.main_chat.models.MainChatState
import com.norleria.imamma.community.main_chat.models.MainChatView

object MainChatStateActionHandler {

    fun handleStateAction(
        state: MainChatState,
        stateAction: MainChatView.StateAction
    ): MainChatState = when (stateAction) {
        is MainChatView.InternalAction.LoadingStarted -> {
            state.copy(loadingState = LoadingState.Loading)
        }
        is MainChatView.InternalAction.LoadingFailed -> {
            state.copy(
                loadingState = LoadingState.Error,
                errorMessage = stateAction.errorMessage,
                error = stateAction.error
            )
        }
        is MainChatView.InternalAction.Success -> {
            state.copy(
                loadingState = LoadingState.Success,
                lastChats = stateAction.lastChats,
                chatsFiltered = stateAction.chatsFiltered
            )
        }
        is MainChatView.InternalAction.UpdateExternalState -> {
            state.copy(externalState = stateAction.externalState)
        }
        is MainChatView.InternalAction.UpdateFilter -> {
            state.copy(filters = stateAction.filters)
        }
        is MainChatView.InternalAction.UpdateLastChat -> {
            state.copy(lastChats = stateAction.lastChats)
        }
    }
}
