/*
 * No-argument callback that forwards to the fragment's toggleStickers.
 */
package com.norleria.ui.community.fragment

internal class ToggleStickersAction(private val fragment: ChatFragment) : () -> Unit {
	override fun invoke() {
		fragment.toggleStickers()
	}
}
