/*
 * Resolves HydrationRepository through Koin and suspends the setup task until its init() finishes.
 */
package com.norleria.business.tasks

import com.norleria.data.HydrationRepository
import org.koin.core.component.KoinScopeComponent

suspend fun SetupRepositoriesTask.initHydrationRepository() {
    val scope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
    scope.get<HydrationRepository>().init()
}
