/*
 * Draws a chat room list screen from a ChatListView.Model, with a titled toolbar above a scrolling
 * column of chat rooms. ChatList renders a screen only when the model is Loaded; for any other
 * model state it emits nothing. Each row shows one BaseChat's image, title and online user count.
 * Tapping a row hands that chat back through onChatClicked, and the toolbar's left button calls
 * backAction. ChatListPreview feeds it fixed sample data for the design tool.
 */
package com.norleria.ui.community

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.cementColor
import com.norleria.design_system.whiteColor
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.imamma.community.chat_list.ChatListView
import com.norleria.imamma.community.models.BaseChat
import com.norleria.imamma.community.models.Chat
import com.norleria.models.enums.RoomType
import com.norleria.ui.community.chat.ChatroomElement

@Preview(showBackground = true)
@Composable
fun ChatListPreview() {
    // The three samples use the Fertility, Direct and Pregnancy room types, so the preview shows
    // one row of each kind.
    val chatroomList: List<BaseChat> = listOf(
        Chat("chat_1", "Chatroom 1", "https://darksouls.wiki.fextralife.com/file/Dark-Souls/Darksign.png", 99, RoomType.Fertility.type),
        Chat("chat_2", "Chatroom 2", "https://darksouls.wiki.fextralife.com/file/Dark-Souls/Darksign.png", 99, RoomType.Direct.type),
        Chat("chat_3", "Chatroom 3", "https://darksouls.wiki.fextralife.com/file/Dark-Souls/Darksign.png", 99, RoomType.Pregnancy.type)
    )
    // editMode is true here, so the preview shows the rows in their edit-mode look, and both
    // callbacks do nothing.
    ChatList(
        model = ChatListView.Model.Loaded(chatList = chatroomList, screenTitle = "Test Title"),
        editMode = true,
        onChatClicked = {},
        backAction = {}
    )
}

@Composable
fun ChatList(
    modifier: Modifier = Modifier,
    model: ChatListView.Model,
    editMode: Boolean = false,
    onChatClicked: (BaseChat) -> Unit,
    backAction: () -> Unit = {}
) {
    // Only the Loaded state is matched, so the screen appears once the model carries a chat list
    // and a title.
    when (model) {
        is ChatListView.Model.Loaded -> {
            // The caller's modifier comes first, and fillMaxSize and the white background are
            // added after it.
            Scaffold(
                modifier = modifier
                    .fillMaxSize()
                    .background(whiteColor()),
                topBar = {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The title column fills the toolbar's title slot so the text is centred
                        // both ways.
                        Toolbar(
                            title = {
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = model.screenTitle,
                                        color = blackColor(),
                                        style = IMammaFontStyle.Body1.textStyle
                                    )
                                }
                            },
                            backAction = backAction
                        )
                        Divider(color = cementColor(), thickness = 1.dp)
                    }
                }) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Rows are built by count and looked up by index, and each row gets a 20dp
                    // spacer above it, including the first. For three chats that makes six
                    // children: spacer, row, spacer, row, spacer, row.
                    items(model.chatList.size) { index ->
                        val item = model.chatList[index]
                        Spacer(modifier = Modifier.height(20.dp))
                        // The click lambda captures this row's item, so onChatClicked receives the
                        // exact BaseChat that was tapped. roundEnd follows editMode.
                        ChatroomElement(
                            icon = item.image,
                            label = item.title,
                            onlineUserCount = item.onlineUsers,
                            onClick = { onChatClicked(item) },
                            editMode = editMode
                        )
                    }
                    item {
                    }
                }
            }
        }
    }
}
