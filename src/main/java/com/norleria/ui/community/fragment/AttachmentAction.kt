/*
 * Callback that first hides the soft keyboard, then passes the attachment, which may be null, to
 * the fragment's attachmentAction.
 */
package com.norleria.ui.community.fragment

import com.norleria.commons.hideKeyboard

internal class AttachmentAction(private val fragment: ChatFragment) : (Any?) -> Unit {
	override fun invoke(attachment: Any?) {
		fragment.view?.hideKeyboard()
		fragment.attachmentAction(attachment)
	}
}
