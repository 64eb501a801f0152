/*
 * A callback for a list of fertility texts that discards the list.
 */
package com.norleria.business.logic.dashboard

import com.norleria.models.domain.status.FertilityText

internal object FertilityTextListAction : (List<FertilityText>) -> Unit {
	override fun invoke(texts: List<FertilityText>) {
		//does nothing
	}
}
