/*
 * Runs CalendarEventsRepository's suspending init() after resolving it through Koin, preferring
 * the task's own scope.
 */
package com.norleria.business.tasks

import com.norleria.data.CalendarEventsRepository
import org.koin.core.component.KoinScopeComponent

suspend fun SetupRepositoriesTask.initCalendarEventsRepository() {
    val scope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
    scope.get<CalendarEventsRepository>().init()
}
