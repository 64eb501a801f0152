/*
 * Callback that hands a picked sticker straight to the chat model's sendSticker, without going
 * through the fragment.
 */
package com.norleria.ui.community.fragment

import com.norleria.business.logic.community.ChatViewModel
import com.norleria.models.domain.community.Sticker

internal class SendStickerAction(private val model: ChatViewModel) : (Sticker) -> Unit {
	override fun invoke(sticker: Sticker) {
		model.sendSticker(sticker)
	}

}
