/*
 * Translates each single-event action into the one-off view event it stands for, carrying over its
 * data: the chat to open, the error message and cause, or the chats and filter for the "more"
 * screen. The when is exhaustive, so every new SingleEventAction type must be mapped here.
 */
package com.norleria.imamma.community.main_chat

import com.norleria.imamma.community.main_chat.models.MainChatView

object MainChatSingleEventActionHandler {

    fun handleSingleEventAction(singleEventIntent: MainChatView.SingleEventAction): MainChatView.SingleEvent =
        when (singleEventIntent) {
            is MainChatView.Intent.GoToChat -> {
                MainChatView.SingleEvent.GoToChat(
                    chat = singleEventIntent.chat
                )
            }
            // ShowNeedLogin and ShowBanned carry no data and are matched by equality, not with is.
            MainChatView.InternalAction.ShowNeedLogin -> MainChatView.SingleEvent.NeedLoginBottomFeedback
            MainChatView.InternalAction.ShowBanned ->
                MainChatView.SingleEvent.BannedBottomFeedback
            is MainChatView.InternalAction.SilentError -> MainChatView.SingleEvent.SilentError(
                errorMessage = singleEventIntent.errorMessage,
                ktError = singleEventIntent.ktError
            )
            is MainChatView.InternalAction.GoToMore ->  MainChatView.SingleEvent.GoToMore(
               chats = singleEventIntent.chats,
                filter = singleEventIntent.filter
            )
        }
}
