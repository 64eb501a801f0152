/*
 * Describes the reply bar state: either silenced until a date-time, or enabled with the draft's
 * attachment, text, button states, optional character count and quoted message.
 */
package com.norleria.business.logic.community

import com.norleria.imamma.community.models.CharacterCount
import kotlinx.datetime.LocalDateTime

sealed class ChatReplyBar {
    data class Silenced(val untilDate: LocalDateTime) : ChatReplyBar()

    data class Enabled(
        val attachment: Attachment,
        val text: String,
        val sendButtonEnabled: Boolean,
        val stickerButtonActive: Boolean,
        val stickerButtonVisible: Boolean,
        val characterCount: CharacterCount?,
        val quotedMessage: QuotedMessage?,
    ) : ChatReplyBar()
}
