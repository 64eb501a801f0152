/*
 * Supplies a private no-argument callback that does nothing when invoked.
 */
package com.norleria.ui.community

private object QuestionContentLoadedPreviewLoadMoreClick : () -> Unit {
    override fun invoke() = Unit
}
