/*
 * A shared no-op load callback; invoking it does nothing.
 */
package com.norleria.ads.gui.views

/**
 * Load callback variable with lambda impl
 */
internal object LoadActionLambda : () -> Unit {
    override fun invoke() {
        //do nothing
    }
}
