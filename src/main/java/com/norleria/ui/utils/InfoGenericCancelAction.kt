/*
 * A callback object whose invoke has no effect and holds no state.
 */
package com.norleria.ui.utils

private object InfoGenericCancelAction : () -> Unit {

    override fun invoke() {
    }
}
