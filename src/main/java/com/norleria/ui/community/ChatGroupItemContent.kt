/*
 * Renders one chat-group entry inside a lazy list. It takes the entry at position from items and
 * puts a fixed 15 dp gap above it. Everything else goes to ChatGroupItem unchanged.
 */
package com.norleria.ui.community

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norleria.carosello.ads.ui.AdLogicProvider
import com.norleria.imamma.community.main_chat.models.MainChatView

@Composable
internal fun LazyItemScope.ChatGroupItemContent(
    items: List<MainChatView.ChatItem>,
    position: Int,
    index: Int,
    adLogicProvider: AdLogicProvider,
    onChatClicked: (chatRoom: Any) -> Unit,
    editMode: Boolean,
    chatGroup: MainChatView.ChatGroup,
    showAd: MutableState<Boolean>,
) {
    // position must lie within items' bounds, or list indexing throws. index is separate from
    // position and is only passed on.
    val item = items[position]
    Spacer(modifier = Modifier.height(15.dp))
    ChatGroupItem(
        item = item,
        index = index,
        adLogicProvider = adLogicProvider,
        onChatClicked = onChatClicked,
        editMode = editMode,
        chatGroup = chatGroup,
        showAd = showAd,
    )
}
