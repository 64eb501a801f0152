/*
 * Runnable that shows the fragment's mute dialog with the given reason.
 */
package com.norleria.ui.community.fragment

class MutedUpdateRunnable(private val fragment: ChatFragment, private val reason: String) : Runnable {
	override fun run() {
		fragment.showMuteDialog(reason)
	}
}
