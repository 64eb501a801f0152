/*
 * A no-argument action whose invocation does nothing and returns Unit.
 */
package com.norleria.ui.community

private object EnabledReplyBarPublishAction : () -> Unit { override fun invoke() = Unit }
