/*
 * Does nothing when invoked; a stateless singleton function object.
 */
package com.norleria.ui.utils

private object PregnancyToFertilityConfirmAction : () -> Unit {

    override fun invoke() {
    }
}
