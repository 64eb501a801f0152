/*
 * Does nothing when invoked; a stateless callback object.
 */
package com.norleria.ui.utils

private object InfoGenericDismissAction : () -> Unit {

    override fun invoke() {
    }
}
