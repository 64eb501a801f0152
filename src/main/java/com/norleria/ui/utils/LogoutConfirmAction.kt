/*
 * Does nothing when invoked; a singleton callback with no fields.
 */
package com.norleria.ui.utils

private object LogoutConfirmAction : () -> Unit {

    override fun invoke() {
    }
}
