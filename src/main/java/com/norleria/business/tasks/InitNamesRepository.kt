/*
 * Looks up NamesRepository in Koin and suspends on its init() call.
 */
package com.norleria.business.tasks

import com.norleria.data.NamesRepository
import org.koin.core.component.KoinScopeComponent

suspend fun SetupRepositoriesTask.initNamesRepository() {
    val scope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
    // Resolution throws if no definition is found.
    scope.get<NamesRepository>().init()
}
