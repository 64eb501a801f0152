/*
 * Resolves BloodPressureRepository from the task's Koin scope and awaits its suspending init().
 */
package com.norleria.business.tasks

import com.norleria.data.BloodPressureRepository
import org.koin.core.component.KoinScopeComponent

suspend fun SetupRepositoriesTask.initBloodPressureRepository() {
    val scope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
    // Koin's get throws when no definition is declared.
    scope.get<BloodPressureRepository>().init()
}
