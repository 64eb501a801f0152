/*
 * Renders the chat at a given lazy list index as a recently used chatroom element. It passes the
 * chat's image and title plus the shared editMode flag, and a click reports that same chat through
 * onChatClicked.
 */
package com.norleria.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norleria.imamma.community.main_chat.models.MainChatView
import com.norleria.ui.community.chat.LastUsedChatroomElement

public class LatestChatRoomItemContent(
  private val items: List<MainChatView.ChatItem.Chat>,
  private val editMode: Boolean,
  private val onChatClicked: Function1<MainChatView.ChatItem.Chat, Unit>,
) {
  @Composable
  public fun LazyItemScope.Content(index: Int) {
    val chat = items[index]
    LastUsedChatroomElement(icon =chat.image, label =chat.title, editMode =editMode, onClick =  {
        onChatClicked(chat)})
  }
}
