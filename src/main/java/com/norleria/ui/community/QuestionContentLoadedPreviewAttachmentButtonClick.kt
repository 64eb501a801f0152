/*
 * Private callback that accepts any value, null included, and ignores it.
 */
package com.norleria.ui.community

private object QuestionContentLoadedPreviewAttachmentButtonClick : (Any?) -> Unit {
    override fun invoke(it: Any?) = Unit
}
