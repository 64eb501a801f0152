/*
 * No-argument callback that closes the given chat model, exactly as closing the chat does.
 */
package com.norleria.ui.community.fragment

import com.norleria.business.logic.community.ChatViewModel

internal class CloseRulesAction(private val model: ChatViewModel) : () -> Unit {
	override fun invoke() {
		model.close()
	}
}
