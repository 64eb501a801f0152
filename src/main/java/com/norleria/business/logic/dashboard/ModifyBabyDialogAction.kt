/*
 * A Child callback that does nothing with the child passed in.
 */
package com.norleria.business.logic.dashboard

import com.norleria.imamma.tools.models.business.Child

internal object ModifyBabyDialogAction : (Child) -> Unit {
	override fun invoke(child: Child) {
		//does nothing
	}
}
