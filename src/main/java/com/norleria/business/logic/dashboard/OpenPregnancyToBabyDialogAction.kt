/*
 * A parameterless callback; invoking it has no effect at all.
 */
package com.norleria.business.logic.dashboard

internal object OpenPregnancyToBabyDialogAction : () -> Unit {
	override fun invoke() {
		//does nothing
	}
}
