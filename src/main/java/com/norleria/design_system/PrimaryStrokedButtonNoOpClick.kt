/*
 * A stateless singleton function object; invoking it returns immediately without any side effects.
 */
package com.norleria.design_system

// No-op default click handler for PrimaryStrokedButton.
internal object PrimaryStrokedButtonNoOpClick : () -> Unit {
    override fun invoke() {
    }
}
