/*
 * Navigation key for one chat, parcelled by hand as five fields: chatId, title, image, onlineUsers
 * and roomType. writeToParcel and the secondary constructor must keep the same field order.
 */
package com.norleria.business.screens.community

import android.os.Parcel
import android.os.Parcelable

import com.norleria.imamma.community.models.BaseChat
import com.norleria.imamma.community.models.Chat

import me.aartikov.alligator.Screen

data class ChatScreen(
    val chat: BaseChat,
) : Screen, Parcelable {
    /**
     * Unpacking always builds a Chat, whatever BaseChat subtype was written, and null strings come
     * back as empty strings.
     */
    constructor(parcel: Parcel) : this(
        Chat(
            chatId = parcel.readString().orEmpty(),
            title = parcel.readString().orEmpty(),
            image = parcel.readString().orEmpty(),
            onlineUsers = parcel.readInt(),
            roomType = parcel.readString().orEmpty(),
        )
    ) {
    }

    companion object CREATOR : Parcelable.Creator<ChatScreen> {
        override fun createFromParcel(parcel: Parcel): ChatScreen {
            return ChatScreen(parcel)
        }

        override fun newArray(size: Int): Array<ChatScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null destination writes nothing, and only these five fields survive parcelling.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(chat.chatId)
        dest?.writeString(chat.title)
        dest?.writeString(chat.image)
        dest?.writeInt(chat.onlineUsers)
        dest?.writeString(chat.roomType)
    }
}
