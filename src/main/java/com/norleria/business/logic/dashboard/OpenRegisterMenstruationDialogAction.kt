/*
 * Another parameterless callback; calling it changes no state.
 */
package com.norleria.business.logic.dashboard

internal object OpenRegisterMenstruationDialogAction : () -> Unit {
	override fun invoke() {
		//does nothing
	}
}
