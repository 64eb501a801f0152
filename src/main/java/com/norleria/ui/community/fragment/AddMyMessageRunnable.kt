/*
 * Appends the user's own message to the adapter and scrolls to the offset that addMessage returns
 * when it is positive, and does nothing before the adapter exists.
 */
package com.norleria.ui.community.fragment

import com.norleria.models.domain.chat.Message

class AddMyMessageRunnable(private val fragment: ChatFragment, private val myMessage: Message)
	: Runnable {

	override fun run() {
		fragment.chatAdapter?.apply {
			val offset = addMessage(myMessage)
			if (offset > 0) {
				fragment.binding?.rvChat?.smoothScrollToPosition(offset)
			}
		}
	}
}
