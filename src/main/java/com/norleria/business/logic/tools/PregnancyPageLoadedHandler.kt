/*
 * Routes a loaded pregnancy page to one of two birth-list screens through the view model and hands
 * the page itself to that screen.
 */
package com.norleria.business.logic.tools

import com.norleria.business.screens.birthlist.BirthListManageScreen
import com.norleria.business.screens.birthlist.BirthListOtpScreen
import com.norleria.models.domain.birthlist.PregnancyPage

internal class PregnancyPageLoadedHandler(private val viewModel: ToolsViewModel) : (PregnancyPage) -> Unit {
    override fun invoke(it: PregnancyPage) {
        //If user already confirmed OTP, we move to the pregnancy page management,
        // otherwise we navigate to the OTP enter screen
        if (it.otpConfirmedDateTimeSeconds == null)
            // Only null counts as unconfirmed, so any non-null timestamp, even zero, leads to the
            // manage screen instead.
            viewModel.navigate(screen = BirthListOtpScreen(it))
        else
            viewModel.navigate(screen = BirthListManageScreen(it))

    }
}
