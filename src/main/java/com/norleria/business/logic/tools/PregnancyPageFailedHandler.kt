/*
 * On any pregnancy-page error, navigates to the birth-list creation screen without inspecting the
 * error's contents.
 */
package com.norleria.business.logic.tools

import com.norleria.business.screens.birthlist.BirthListCreateScreen
import com.norleria.commons.models.ObError

internal class PregnancyPageFailedHandler(private val viewModel: ToolsViewModel): (ObError) -> Unit {
    override fun invoke(it: ObError) {
        viewModel.navigate(screen = BirthListCreateScreen())
    }
}
