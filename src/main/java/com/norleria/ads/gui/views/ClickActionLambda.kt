/*
 * A shared no-op (String) -> Unit click callback; calling it has no effect.
 */
package com.norleria.ads.gui.views

/**
 * Click callback variable with lambda impl
 */
internal object ClickActionLambda : (String) -> Unit {
    override fun invoke(value: String) {
        //do nothing
    }
}
