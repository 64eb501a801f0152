/*
 * Turns a String callback into a no-argument function by binding a fixed attachment.
 */
package com.norleria.ui.views.card

class AnswerContentImageClick(
    private val onImageClicked: (String) -> Unit,
    private val attachment: String
) : () -> Unit {
    override fun invoke() {
        onImageClicked(attachment)
    }
}
