/*
 * A single object instance that implements the zero-argument Unit function type with an empty
 * body.
 */
package com.norleria.design_system

// No-op default click handler for PinkButton.
internal object PinkButtonNoOpClick : () -> Unit {
    override fun invoke() {
    }
}
