/*
 * Takes a text string and discards it; calling it has no effect.
 */
package com.norleria.ui.community

private object EnabledReplyBarTextAction : (String) -> Unit { override fun invoke(text: String) = Unit }
