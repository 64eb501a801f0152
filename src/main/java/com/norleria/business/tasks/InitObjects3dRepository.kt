/*
 * Resolves Objects3dRepository through Koin and suspends until its init() completes.
 */
package com.norleria.business.tasks

import com.norleria.data.Objects3dRepository
import org.koin.core.component.KoinScopeComponent

suspend fun SetupRepositoriesTask.initObjects3dRepository() {
    val scope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
    // Fails with a Koin exception when no definition exists.
    scope.get<Objects3dRepository>().init()
}
