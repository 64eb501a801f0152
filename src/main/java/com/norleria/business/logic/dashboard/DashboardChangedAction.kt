/*
 * A callback for a changed list of dashboard elements that does nothing with it.
 */
package com.norleria.business.logic.dashboard

import com.norleria.models.domain.dashboardV2.DashboardV2Element

internal object DashboardChangedAction : (List<DashboardV2Element>) -> Unit {
	override fun invoke(elements: List<DashboardV2Element>) {
		//does nothing
	}
}
