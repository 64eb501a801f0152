/*
 * A callback object whose invoke performs no work and keeps no state.
 */
package com.norleria.ui.utils

private object PregnancyToPostpartumConfirmAction : () -> Unit {

    override fun invoke() {
    }
}
