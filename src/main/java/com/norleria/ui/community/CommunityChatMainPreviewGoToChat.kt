/*
 * Provides a no-op chat click handler that takes a chat item and does nothing.
 */
package com.norleria.ui.community

import com.norleria.imamma.community.main_chat.models.MainChatView

internal object CommunityChatMainPreviewGoToChat : Function1<MainChatView.ChatItem.Chat, Unit> {
  override fun invoke(it: MainChatView.ChatItem.Chat) {
  }
}
