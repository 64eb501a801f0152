/*
 * Awaits init() on MoodsRepository, taken from the task's Koin scope when it has one.
 */
package com.norleria.business.tasks

import com.norleria.data.MoodsRepository
import org.koin.core.component.KoinScopeComponent

suspend fun SetupRepositoriesTask.initMoodsRepository() {
    val scope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
    scope.get<MoodsRepository>().init()
}
