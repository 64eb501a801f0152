/*
 * Another no-argument action; calling it does nothing and returns Unit.
 */
package com.norleria.ui.community

private object EnabledReplyBarAction4 : () -> Unit { override fun invoke() = Unit }
