/*
 * Does nothing when invoked; a stateless callback object.
 */
package com.norleria.ui.utils

private object InfoGenericAction1 : () -> Unit {

    override fun invoke() {
    }
}
