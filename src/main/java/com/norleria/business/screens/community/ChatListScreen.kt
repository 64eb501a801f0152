/*
 * Navigation key carrying a list of chats and a screen title, parcelled by hand rather than
 * through Parcelize. writeToParcel writes the chat count, then each chat's five fields, then the
 * title. The secondary constructor reads them back in exactly that order through chatListParcel,
 * so any change to the fields or their order must be made on both sides.
 */
package com.norleria.business.screens.community

import android.os.Parcel
import android.os.Parcelable

import com.norleria.imamma.community.main_chat.models.MainChatView

import me.aartikov.alligator.Screen

data class ChatListScreen(
    val chats: List<MainChatView.ChatItem.Chat>,
    val title: String,
) : Screen, Parcelable {
    constructor(parcel: Parcel) : this(
        chatListParcel(parcel),
        parcel.readString().orEmpty(),
    )

    /**
     * With a null destination nothing is written. For two chats the parcel holds the Int 2, then
     * ten chat values, then the title.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeInt(chats.size)
        for (chat in chats) {
            dest?.writeString(chat.chatId)
            dest?.writeString(chat.title)
            dest?.writeString(chat.image)
            dest?.writeInt(chat.onlineUsers)
            dest?.writeString(chat.roomType)
        }
        dest?.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatListScreen> {
        private fun chatListParcel(parcel: Parcel): List<MainChatView.ChatItem.Chat> {
            // A zero or negative count yields an empty list, and null strings read back as empty
            // strings.
            val listSize = parcel.readInt()
            val result = mutableListOf<MainChatView.ChatItem.Chat>()
            if (listSize == 0) {
                return result
            } else if (listSize > 0) {
                for (i in 0 until listSize) {
                    val item = MainChatView.ChatItem.Chat(
                        chatId = parcel.readString().orEmpty(),
                        title = parcel.readString().orEmpty(),
                        image = parcel.readString().orEmpty(),
                        onlineUsers = parcel.readInt(),
                        roomType = parcel.readString().orEmpty(),
                    )
                    result.add(item)
                }
            }
            return result
        }

        override fun createFromParcel(parcel: Parcel): ChatListScreen {
            return ChatListScreen(parcel)
        }

        override fun newArray(size: Int): Array<ChatListScreen?> {
            return arrayOfNulls(size)
        }
    }
}
