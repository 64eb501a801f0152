/*
 * A callback for lists of pregnancy week texts that leaves them unused.
 */
package com.norleria.business.logic.dashboard

import com.norleria.models.domain.status.PregnancyWeekText

internal object PregnancyWeekTextListAction : (List<PregnancyWeekText>) -> Unit {
	override fun invoke(texts: List<PregnancyWeekText>) {
		//does nothing
	}
}
