/*
 * Declares what a chat screen can do. It covers typing signals, sending messages, stickers and
 * photos, opening photos and links, reporting messages and paging history.
 */
package com.norleria.business.actions.community

import android.graphics.Rect
import android.net.Uri
import com.norleria.models.domain.chat.Message
import com.norleria.models.domain.community.Sticker

interface ChatActions {
    fun typing()
    fun stopTyping()
    /**
     * Returns a Boolean, unlike the other actions, so the caller learns the outcome of the send.
     */
    fun sendMessage(): Boolean
    fun sendSticker(sticker: Sticker)
    fun photoSelected(selectedPhotoUri: Uri?)
    /**
     * Overloaded for Uri and String sources, and both pass the bounds of the tapped item as a
     * Rect.
     */
    fun openPhoto(imageUri: Uri, itemRect: Rect)
    fun openPhoto(imageUri: String, itemRect: Rect)
    fun openUrl(url: String)
    fun close()
    fun reportMessage(chatMessage: Message)
    fun loadPage()
}
