/*
 * Callback that dismisses the stickers panel only while it is showing, so calling it when the
 * panel is hidden does nothing.
 */
package com.norleria.ui.community.fragment

import com.norleria.ui.views.stickers.StickersPanel

internal class DismissStickersPanelAction(private val stickersPanel: StickersPanel) : () -> Unit {
	override fun invoke() {
		if (stickersPanel.isShowing) {
			stickersPanel.dismiss()
		}
	}
}
