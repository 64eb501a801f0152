/*
 * Holds the main chat state in one immutable value: chats grouped per filter type, available
 * filters, load stage, recent chats and error details.
 */
package com.norleria.imamma.community.main_chat.models

import com.norleria.core.errors.KTError
import com.norleria.imamma.community.models.Chat

data class MainChatState(
    val externalState: ExternalState,
    val chatsFiltered: Map<MainChatView.FilterType, List<Chat>>,
    val filters: List<MainChatView.Filter>,
    val loadingState: LoadingState,
    val lastChats: LastChats,
    val errorMessage: String,
    val error: KTError?
)
