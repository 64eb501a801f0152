/*
 * Accepts an avatar URL string and does nothing with it.
 */
package com.norleria.business.logic.tools

internal object AvatarUrlObserver : (String) -> Unit {
    override fun invoke(it: String) {}
}
