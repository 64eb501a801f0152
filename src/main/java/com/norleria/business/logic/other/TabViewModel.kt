/*
 * Calls resetTo with the arguments' innerScreen, and does nothing while arguments is null.
 */
package com.norleria.business.logic.other

import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.generic.TabScreen

class TabViewModel : AbsViewModel<TabScreen>() {

	fun reset() {
		arguments?.apply {
			resetTo(innerScreen)
		}
	}
}
