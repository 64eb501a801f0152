/*
 * A stateless singleton zero-argument function whose invoke returns Unit with no side effects.
 */
package com.norleria.design_system

// No-op default click handler for BorderlessButton.
internal object BorderlessButtonNoOpClick : () -> Unit {
    override fun invoke() {
    }
}
