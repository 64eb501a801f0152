/*
 * A shared no-op error callback; any Throwable, including null, is ignored.
 */
package com.norleria.ads.gui.views

/**
 * Error callback variable with lambda impl
 */
internal object ErrorActionLambda : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        //do nothing
    }
}
