/*
 * Filters a flow of single-event actions: each collection runs the wrapped flow through
 * SingleEventFilterCollector, so only SingleEvent values reach callers.
 */
package com.norleria.business.logic.tools

import com.norleria.imamma.app_mode_switch.models.AppModeSwitch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SingleEventFlow(val flow: Flow<AppModeSwitch.SingleEventAction>) : Flow<AppModeSwitch.SingleEventAction> {
    override suspend fun collect(collector: FlowCollector<AppModeSwitch.SingleEventAction>) {
        // Every collect call starts a fresh collection of the upstream flow.
        flow.collect(SingleEventFilterCollector(collector))
    }
}
