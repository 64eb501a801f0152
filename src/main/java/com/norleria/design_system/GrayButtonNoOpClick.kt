/*
 * A shared stateless object that is callable with no arguments, and calling it returns Unit
 * without acting.
 */
package com.norleria.design_system

// No-op default click handler for GrayButton.
internal object GrayButtonNoOpClick : () -> Unit {
    override fun invoke() {
    }
}
