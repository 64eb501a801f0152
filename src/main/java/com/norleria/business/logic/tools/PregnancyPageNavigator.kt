/*
 * Sends a pregnancy page to the birth list OTP screen or to its manage screen.
 */
package com.norleria.business.logic.tools

import com.norleria.business.screens.birthlist.BirthListManageScreen
import com.norleria.business.screens.birthlist.BirthListOtpScreen
import com.norleria.models.domain.birthlist.PregnancyPage

internal class PregnancyPageNavigator(private val viewModel: ToolsViewModel) : (PregnancyPage) -> Unit {
    override fun invoke(it: PregnancyPage) {
        // A null confirmation time means the OTP step is not done, so it comes first.
        if (it.otpConfirmedDateTimeSeconds == null) {
            viewModel.navigate(BirthListOtpScreen(it))
        } else {
            viewModel.navigate(BirthListManageScreen(it))
        }
    }
}
