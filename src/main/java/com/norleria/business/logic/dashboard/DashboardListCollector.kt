/*
 * Ignores the contents of each emitted list and calls the view model's update once per emission.
 */
package com.norleria.business.logic.dashboard

import kotlinx.coroutines.flow.FlowCollector

class DashboardListCollector(
	private val viewModel: DashboardViewModel
) : FlowCollector<List<*>> {

	override suspend fun emit(value: List<*>) {
		viewModel.update()
	}
}
