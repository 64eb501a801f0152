/*
 * Prepends older messages to the adapter and then stops the pull-to-refresh indicator; with no
 * adapter, neither step runs.
 */
package com.norleria.ui.community.fragment

import com.norleria.models.domain.chat.Message

class PaginationRunnable(private val fragment: ChatFragment, private val previousMessages: List<Message>) : Runnable {
	override fun run() {
		fragment.chatAdapter?.apply {
			addPreviousMessages(previousMessages)
			fragment.binding?.prChat?.setRefreshing(false)
		}
	}
}
