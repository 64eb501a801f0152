/*
 * A callback object whose invoke has no effect and holds no state.
 */
package com.norleria.ui.utils

private object InfoGenericAction2 : () -> Unit {

    override fun invoke() {
    }
}
