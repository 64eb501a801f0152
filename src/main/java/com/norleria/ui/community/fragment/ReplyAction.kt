/*
 * Callback that forwards each message it receives to the fragment's reply handling, unchanged.
 */
package com.norleria.ui.community.fragment

import com.norleria.models.domain.chat.Message

internal class ReplyAction(private val fragment: ChatFragment) : (Message) -> Unit {
	override fun invoke(message: Message) {
		fragment.reply(message)
	}

}
