/*
 * A parameterless callback; invoking it does nothing.
 */
package com.norleria.business.logic.dashboard

internal object ScrollToTopAction : () -> Unit {
	override fun invoke() {
		//does nothing
	}
}
