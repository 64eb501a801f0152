/*
 * Registers the process-wide default EventBus as one shared Koin instance.
 */
package com.norleria.imamma

import org.greenrobot.eventbus.EventBus
import org.koin.dsl.ModuleDeclaration

val imEventsModuleDeclaration: ModuleDeclaration = {
    single<EventBus>() { EventBus.getDefault() }
}
