/*
 * Accepts a UI error and ignores it; calling it has no effect.
 */
package com.norleria.business.logic.tools

import com.norleria.models.utils.UiError

internal object ErrorActionObserver : (UiError) -> Unit {
    override fun invoke(it: UiError) {
    }
}
