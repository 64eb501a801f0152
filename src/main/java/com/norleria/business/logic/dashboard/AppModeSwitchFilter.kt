/*
 * Wraps a flow of app mode switch actions so that collecting it sends every upstream value through
 * AppModeSwitchFilterCollector, which passes on only single events.
 */
package com.norleria.business.logic.dashboard

import com.norleria.imamma.app_mode_switch.models.AppModeSwitch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppModeSwitchFilter(
	private val flow: Flow<AppModeSwitch.SingleEventAction>
) : Flow<AppModeSwitch.SingleEventAction> {

	override suspend fun collect(collector: FlowCollector<AppModeSwitch.SingleEventAction>) {
		this.flow.collect(AppModeSwitchFilterCollector(collector))
	}
}
