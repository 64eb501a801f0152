/*
 * Binds fixed image data to a click action and passes it on each call.
 */
package com.norleria.ui.community

private class AttachmentClickInvoker(
    private val attachmentClickAction: (Any?) -> Unit,
    private val imageData: Any?
) : () -> Unit {
    override fun invoke() {
        attachmentClickAction(imageData)
    }
}
