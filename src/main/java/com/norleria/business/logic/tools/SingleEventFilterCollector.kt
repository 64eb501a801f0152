/*
 * Wraps a downstream collector and forwards only values that are AppModeSwitch.SingleEvent
 * instances; every other SingleEventAction is silently dropped.
 */
package com.norleria.business.logic.tools

import com.norleria.imamma.app_mode_switch.models.AppModeSwitch

import kotlinx.coroutines.flow.FlowCollector

class SingleEventFilterCollector(val collector: FlowCollector<AppModeSwitch.SingleEventAction>) :
    FlowCollector<AppModeSwitch.SingleEventAction> {
    override suspend fun emit(value: AppModeSwitch.SingleEventAction) {
        if (value is AppModeSwitch.SingleEvent) collector.emit(value)
    }
}
