/*
 * Fetches AuthRepository from Koin and suspends until its init() returns.
 */
package com.norleria.business.tasks

import com.norleria.data.AuthRepository
import org.koin.core.component.KoinScopeComponent

suspend fun SetupRepositoriesTask.initAuthRepository() {
    // Tasks that are not a KoinScopeComponent fall back to the root scope.
    val scope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
    scope.get<AuthRepository>().init()
}
