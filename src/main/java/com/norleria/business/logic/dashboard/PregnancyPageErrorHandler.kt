/*
 * Handles any ObError by sending the dashboard view model to a new BirthListCreateScreen; it never
 * looks at the error's contents.
 */
package com.norleria.business.logic.dashboard

import com.norleria.business.screens.birthlist.BirthListCreateScreen
import com.norleria.commons.models.ObError

internal class PregnancyPageErrorHandler(
	private val viewModel: DashboardViewModel
) : (ObError) -> Unit {
	override fun invoke(error: ObError) {
		viewModel.navigate(BirthListCreateScreen())
	}
}
