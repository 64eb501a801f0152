/*
 * A no-op handler for avatar URL callbacks; it ignores the URL.
 */
package com.norleria.business.logic.dashboard

internal object AvatarUrlAction : (String) -> Unit {
	override fun invoke(url: String) {
		//does nothing
	}
}
