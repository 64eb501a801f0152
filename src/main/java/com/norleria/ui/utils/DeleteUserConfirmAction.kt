/*
 * Does nothing when invoked; a stateless object used as a callback.
 */
package com.norleria.ui.utils

private object DeleteUserConfirmAction : () -> Unit {

    override fun invoke() {
    }
}
