/*
 * A singleton zero-argument Unit function; its invoke body is empty, so calling it does nothing.
 */
package com.norleria.design_system

// No-op default click handler for CloseButton.
internal object CloseButtonNoOpClick : () -> Unit {
    override fun invoke() {
    }
}
