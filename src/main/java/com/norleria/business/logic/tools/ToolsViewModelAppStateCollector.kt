/*
 * Ignores the emitted app state and asks the view model to update on every emission it collects.
 */
package com.norleria.business.logic.tools

import com.norleria.imamma.global_state.models.AppState

import kotlinx.coroutines.flow.FlowCollector

class ToolsViewModelAppStateCollector(private val viewModel: ToolsViewModel) : FlowCollector<AppState> {
    override suspend fun emit(value: AppState) {
        viewModel.update()
    }
}
