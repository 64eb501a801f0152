/*
 * When run, hands the message to the adapter's replaceMessage, and is skipped while no adapter
 * exists.
 */
package com.norleria.ui.community.fragment

import com.norleria.models.domain.chat.Message

class ReplaceMessageRunnable(private val fragment: ChatFragment, private val myMessage: Message)
	: Runnable {

	override fun run() {
		fragment.chatAdapter?.replaceMessage(myMessage)
	}
}
