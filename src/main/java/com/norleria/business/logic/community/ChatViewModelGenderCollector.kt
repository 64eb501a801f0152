/*
 * Each emitted app state overwrites the chat view model's gender state with that state's user
 * gender, so emitted states must be non-null.
 */
package com.norleria.business.logic.community

import com.norleria.imamma.global_state.models.AppState

import kotlinx.coroutines.flow.FlowCollector

class ChatViewModelGenderCollector(private val viewModel: ChatViewModel): FlowCollector<AppState?> {
	override suspend fun emit(value: AppState?) {
		viewModel._genderState.value = value!!.userGender
	}
}
