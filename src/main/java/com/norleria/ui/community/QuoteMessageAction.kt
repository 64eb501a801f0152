/*
 * A no-argument quote action whose invocation does nothing and returns Unit.
 */
package com.norleria.ui.community

private object QuoteMessageAction : () -> Unit {
    override fun invoke() = Unit
}
