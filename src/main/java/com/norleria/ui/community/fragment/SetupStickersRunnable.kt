/*
 * When run, passes the given sticker list to the fragment's setupStickersPanel.
 */
package com.norleria.ui.community.fragment

import com.norleria.models.domain.community.Sticker

class SetupStickersRunnable(private val fragment: ChatFragment, private val stickers: List<Sticker>) : Runnable {
	override fun run() {
		fragment.setupStickersPanel(stickers)
	}
}
