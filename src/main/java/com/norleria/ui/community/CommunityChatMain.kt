/*
 * The chat tab of the community: while loading a spinner, on error a retry view, and once loaded
 * one list with the last used rooms, the filter buttons, each group of rooms under its title (ads
 * among them), the read-more and read-rules buttons.
 */
package com.norleria.ui.community

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norleria.carosello.ads.ui.AdLogicProvider
import com.norleria.design_system.viewContentHorizontalPadding
import com.norleria.imamma.community.main_chat.models.MainChatView
import com.norleria.ui.community.chat.ChatroomElement
import com.norleria.ui.views.card.AdvertisementCard

/**
 * Callers must opt in to ExperimentalMaterialApi too, because the annotation marks this function
 * itself as experimental. Only the model decides what is drawn, and the callbacks are passed down
 * unchanged to the rows and buttons.
 */
@ExperimentalMaterialApi
@Composable
internal fun CommunityChatMain(
    model: MainChatView.Model,
    editMode: Boolean,
    goToChat: (MainChatView.ChatItem.Chat) -> Unit,
    goToMore: () -> Unit,
    filterEnabled: (MainChatView.Filter) -> Unit,
    onClickRule: () -> Unit,
    adLogicProvider: AdLogicProvider,
    reloadChats: () -> Unit,
) {
    // Loading is matched by equality, while Error and Loaded are matched by type. Any other model
    // falls to the empty else branch and draws nothing.
    when (model) {
        MainChatView.Model.Loading -> QuestionContentLoading()
        is MainChatView.Model.Error -> QuestionContentError(retryAction = reloadChats)
        is MainChatView.Model.Loaded -> LazyColumn {
            item { Spacer(Modifier.height(20.dp)) }
            // The top row is a single lazy item, so it scrolls away with the list. It receives the
            // whole Loaded model with the chat and filter callbacks, and its Content is called
            // inside its own scope.
            item { with(ContentLoadedTopRow(model, goToChat, editMode, filterEnabled)) { Content() } }
            // Groups keep the order of chatList. Each group adds a header item and then one item
            // per entry, so a group with no chats still shows its header.
            model.chatList.forEach { chatGroup ->
                item { with(ChatGroupHeader(chatGroup)) { Content() } }
                // position counts from zero within each group, so groups of 3 and 2 entries give
                // 0,1,2 and then 0,1. The same value goes in as both position and index. The click
                // lambda drops anything that is not a Chat. Each item remembers its own ad flag,
                // which starts as true.
                items(chatGroup.chats.size) { position ->
                    ChatGroupItemContent(
                        items = chatGroup.chats,
                        position = position,
                        index = position,
                        adLogicProvider = adLogicProvider,
                        onChatClicked = { (it as? MainChatView.ChatItem.Chat)?.let(goToChat) },
                        editMode = editMode,
                        chatGroup = chatGroup,
                        showAd = remember { mutableStateOf(true) },
                    )
                }
            }
            // The spacer and the read-more button share one item, so the 30 dp gap stays attached
            // to the button.
            item {
                Spacer(Modifier.height(30.dp))
                ReadMoreButtonContent(model, goToMore)
            }
            item { ReadRulesButtonContent(onClickRule) }
            item { Spacer(Modifier.height(20.dp)) }
        }
        else -> {}
    }
}

/**
 * The top of the loaded chat tab: the last used rooms, then the filter buttons, each a horizontal
 * row keyed by room id and filter type.
 */
@Composable
internal fun CommunityChatTopRow(
    model: MainChatView.Model.Loaded,
    onChatClicked: (MainChatView.ChatItem.Chat) -> Unit,
    editMode: Boolean,
    onFilterClicked: (MainChatView.Filter) -> Unit,
) {
    Column {
        LazyRow(
            contentPadding = PaddingValues(horizontal = viewContentHorizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            val content = LatestChatRoomItemContent(model.lastRooms, editMode, onChatClicked)
            // Rooms are keyed by chatId so Compose can match them when the list changes, which
            // means ids must be unique within the row. The lambda casts whatever it receives to a
            // Chat and throws a ClassCastException for anything else, and the !! below turns a
            // null key into a NullPointerException.
            val key = LatestChatRoomItemKey({ (it as MainChatView.ChatItem.Chat).chatId }, model.lastRooms)
            items(model.lastRooms.size, { key(it)!! }) { with(content) { Content(it) } }
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = viewContentHorizontalPadding, vertical = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            val content = CommunityChatFiltersItemContent(model.filters, onFilterClicked)
            // Filters are keyed by filterType in the same way, so two filters of one type would
            // clash, and a null key throws at the !!.
            val key = CommunityChatFiltersItemKey({ (it as MainChatView.Filter).filterType }, model.filters)
            items(model.filters.size, { key(it)!! }) { with(content) { Content(it) } }
        }
    }
}

/**
 * One row of a chat group: a room opens on tap, an advertising slot shows its ad card.
 */
@ExperimentalMaterialApi
@Composable
internal fun ChatGroupItem(
    item: MainChatView.ChatItem,
    index: Int,
    adLogicProvider: AdLogicProvider,
    onChatClicked: (chatRoom: Any) -> Unit,
    editMode: Boolean,
    chatGroup: MainChatView.ChatGroup,
    showAd: MutableState<Boolean>,
) {
    // A Chat draws a room element whose click hands that same item back. An Advertising entry
    // draws its card with the row index, the shared ChatGroupItemLambda action and the showAd flag
    // the caller remembers.
    when (item) {
        is MainChatView.ChatItem.Chat -> ChatroomElement(
            icon = item.image,
            label = item.title,
            onlineUserCount = item.onlineUsers,
            onClick = { onChatClicked(item) },
            editMode = editMode,
        )
        is MainChatView.ChatItem.Advertising -> AdvertisementCard(
            advertisement = item,
            index = index,
            action = ChatGroupItemLambda,
            adLogicProvider = adLogicProvider,
            showAd = showAd,
        )
    }
}
