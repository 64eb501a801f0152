/*
 * Sends the dashboard view model to one of two birth list screens for a loaded pregnancy page,
 * chosen by whether otpConfirmedDateTimeSeconds is set.
 */
package com.norleria.business.logic.dashboard

import com.norleria.business.screens.birthlist.BirthListManageScreen
import com.norleria.business.screens.birthlist.BirthListOtpScreen
import com.norleria.models.domain.birthlist.PregnancyPage

internal class PregnancyPageHandler(
	private val viewModel: DashboardViewModel
) : (PregnancyPage) -> Unit {
	override fun invoke(page: PregnancyPage) {
		// A null value leads to the otp screen, and any non-null value, including zero, opens the
		// manage screen.
		if (page.otpConfirmedDateTimeSeconds == null) {
			viewModel.navigate(BirthListOtpScreen(page))
		} else {
			viewModel.navigate(BirthListManageScreen(page))
		}
	}
}
