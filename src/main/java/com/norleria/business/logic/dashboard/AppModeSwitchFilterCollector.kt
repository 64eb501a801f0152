/*
 * Forwards to the wrapped collector only values that are AppModeSwitch.SingleEvent; every other
 * action is dropped without an error.
 */
package com.norleria.business.logic.dashboard

import com.norleria.imamma.app_mode_switch.models.AppModeSwitch

import kotlinx.coroutines.flow.FlowCollector

class AppModeSwitchFilterCollector(
	private val collector: FlowCollector<AppModeSwitch.SingleEventAction>
) : FlowCollector<AppModeSwitch.SingleEventAction> {

	override suspend fun emit(value: AppModeSwitch.SingleEventAction) {
		if (value is AppModeSwitch.SingleEvent) collector.emit(value)
	}
}
