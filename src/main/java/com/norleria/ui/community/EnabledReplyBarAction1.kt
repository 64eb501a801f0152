/*
 * A no-argument action whose invocation does nothing and returns Unit.
 */
package com.norleria.ui.community

private object EnabledReplyBarAction1 : () -> Unit { override fun invoke() = Unit }
