/*
 * Callback that takes an adapter position and smooth-scrolls the chat list to it, and does nothing
 * while the fragment has no binding.
 */
package com.norleria.ui.community.fragment

internal class ScrollToPositionAction(private val fragment: ChatFragment) : (Int) -> Unit {
	override fun invoke(i: Int) {
		fragment.binding?.rvChat?.smoothScrollToPosition(i)
	}
}
