/*
 * A one-argument action that ignores its value of any type, including null.
 */
package com.norleria.ui.community

private object EnabledReplyBarAttachmentAction : (Any?) -> Unit { override fun invoke(imageData: Any?) = Unit }
