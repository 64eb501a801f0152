/*
 * A callback that takes a list of periods and ignores it.
 */
package com.norleria.business.logic.dashboard

import com.norleria.models.domain.fertility.Period

internal object PeriodListAction : (List<Period>) -> Unit {
	override fun invoke(periods: List<Period>) {
		//does nothing
	}
}
