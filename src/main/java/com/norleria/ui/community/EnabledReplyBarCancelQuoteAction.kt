/*
 * Another no-argument action; calling it does nothing and returns Unit.
 */
package com.norleria.ui.community

private object EnabledReplyBarCancelQuoteAction : () -> Unit { override fun invoke() = Unit }
