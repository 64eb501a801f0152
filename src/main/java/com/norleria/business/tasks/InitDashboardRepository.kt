/*
 * Gets DashboardRepository from Koin, using the task's scope or else the root scope, then awaits
 * init().
 */
package com.norleria.business.tasks

import com.norleria.data.DashboardRepository
import org.koin.core.component.KoinScopeComponent

suspend fun SetupRepositoriesTask.initDashboardRepository() {
    val scope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
    scope.get<DashboardRepository>().init()
}
