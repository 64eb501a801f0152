/*
 * No-argument callback that asks the fragment's view model to send its message.
 */
package com.norleria.ui.community.fragment

internal class SendMessageAction(private val fragment: ChatFragment) : () -> Unit {
	override fun invoke() {
		fragment.vm.sendMessage()
	}
}
