/*
 * A zero-argument Unit function singleton; its empty invoke means that callers get no effect.
 */
package com.norleria.design_system

// No-op default click handler for WhiteStrokedButton.
internal object WhiteStrokedButtonNoOpClick : () -> Unit {
    override fun invoke() {
    }
}
