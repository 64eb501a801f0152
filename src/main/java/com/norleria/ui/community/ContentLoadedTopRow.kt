/*
 * Holds the loaded model, both click callbacks and the editMode flag, and forwards them unchanged
 * to CommunityChatTopRow when drawn as a single lazy list item.
 */
package com.norleria.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norleria.imamma.community.main_chat.models.MainChatView

internal class ContentLoadedTopRow(
  private val model: MainChatView.Model.Loaded,
  private val onChatClicked: Function1<MainChatView.ChatItem.Chat, Unit>,
  private val editMode: Boolean,
  private val onFilterClicked: Function1<MainChatView.Filter, Unit>,
) {
  @Composable
  public fun LazyItemScope.Content() {
    CommunityChatTopRow(model =model, onChatClicked =onChatClicked, editMode =editMode,
        onFilterClicked =onFilterClicked)
  }
}
