/*
 * Does nothing when invoked; a stateless singleton callback.
 */
package com.norleria.ui.utils

private object BannedAction : () -> Unit {

    override fun invoke() {
    }
}
