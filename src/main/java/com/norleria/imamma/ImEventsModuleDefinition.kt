/*
 * Registers the process-wide default EventBus as one shared Koin instance.
 */
package com.norleria.imamma

import org.greenrobot.eventbus.EventBus
import org.koin.core.module.Module
import org.koin.dsl.module

val imEventsModule: Module = module {
    single<EventBus>() { EventBus.getDefault() }
}
