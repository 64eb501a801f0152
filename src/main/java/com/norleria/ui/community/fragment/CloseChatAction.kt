/*
 * Adapts a no-argument callback so that invoking it closes the given chat model.
 */
package com.norleria.ui.community.fragment

import com.norleria.business.logic.community.ChatViewModel

internal class CloseChatAction(private val model: ChatViewModel) : () -> Unit {
	override fun invoke() {
		model.close()
	}
}
