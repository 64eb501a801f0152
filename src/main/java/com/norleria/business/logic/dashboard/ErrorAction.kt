/*
 * A UiError callback that ignores the error it receives.
 */
package com.norleria.business.logic.dashboard

import com.norleria.models.utils.UiError

internal object ErrorAction : (UiError) -> Unit {
	override fun invoke(error: UiError) {
		//does nothing
	}
}
