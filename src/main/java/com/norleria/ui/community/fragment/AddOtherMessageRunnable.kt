/*
 * Adds a message from another user, then either follows it or records its offset as unread,
 * depending on how close the list's last visible row is to it.
 */
package com.norleria.ui.community.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import com.norleria.models.domain.chat.Message

import kotlin.math.abs

class AddOtherMessageRunnable(private val fragment: ChatFragment, private val otherMessage: Message) : Runnable {
    override fun run() {
        val layoutManager = fragment.binding?.rvChat?.layoutManager as? LinearLayoutManager
        // Nothing happens unless the list uses a LinearLayoutManager, because the visibility check
        // below needs one.
        if (layoutManager != null) {
            fragment.chatAdapter?.apply {
                val offset = addMessage(otherMessage)
                // A gap of at most two rows counts as near: with the last visible row at 10,
                // offset 12 scrolls down, while offset 13 is recorded as unread.
                if (abs(layoutManager.findLastVisibleItemPosition() - offset) < 3) {
                    fragment.scrollToLatestMessage()
                } else {
                    fragment.vm.unreadMessages += offset
                }
                // Runs on both paths, so the scroll-to-bottom button reflects the new state.
                fragment.showScrollToBottomButton(layoutManager)
            }
        }
    }
}
