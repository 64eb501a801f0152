/*
 * A loading-state callback that ignores the flag it is given.
 */
package com.norleria.business.logic.dashboard

internal object LoadAction : (Boolean) -> Unit {
	override fun invoke(loading: Boolean) {
		//does nothing
	}
}
