/*
 * A no-argument action whose invocation has no effect and returns Unit.
 */
package com.norleria.ui.community

private object EnabledReplyBarStickerAction : () -> Unit { override fun invoke() = Unit }
