/*
 * Takes no input and does nothing when invoked; a placeholder callback.
 */
package com.norleria.business.logic.tools

internal object RegisterMenstruationDialogAction : () -> Unit {
    override fun invoke() {
    }
}
