/*
 * Ignores the error it receives and always opens a new birth list create screen.
 */
package com.norleria.business.logic.tools

import com.norleria.business.screens.birthlist.BirthListCreateScreen
import com.norleria.commons.models.ObError

internal class BirthListCreateNavigator(private val viewModel: ToolsViewModel) : (ObError) -> Unit {
    override fun invoke(it: ObError) {
        viewModel.navigate(BirthListCreateScreen())
    }
}
