/*
 * Builds the chat adapter once, from the first batch of messages, and attaches it to the chat
 * list.
 */
package com.norleria.ui.community.fragment

import com.norleria.business.actions.community.ChatActions
import com.norleria.models.domain.chat.Message
import com.norleria.ui.community.adapters.ChatAdapter

class InitialMessagesRunnable(
    private val fragment: ChatFragment,
    private val initialMessages: List<Message>
) : Runnable {
    override fun run() {
        // Only the first successful run creates an adapter, and later runs do nothing once
        // chatAdapter is set.
        if (fragment.chatAdapter == null) {
            val id = fragment.vm.user?.id
            // Without a known user id no adapter is built and chatAdapter stays null, so a later
            // run can try again.
            if (id != null) {
                val adapter = ChatAdapter(id, fragment.vm as ChatActions, ReplyAction(fragment))
                // Stable ids let the list keep item views across data changes.
                adapter.setHasStableIds(true)

                fragment.binding?.rvChat?.adapter = adapter
                adapter.goToPosition = ScrollToPositionAction(fragment)

                val offset = adapter.init(initialMessages)
                // An offset of zero or less leaves the list where it is.
                if (offset > 0) {
                    fragment.binding?.rvChat?.smoothScrollToPosition(offset)
                }

                // Stored last, after the list already holds the adapter and its initial data.
                fragment.chatAdapter = adapter
            }
        }
    }
}
