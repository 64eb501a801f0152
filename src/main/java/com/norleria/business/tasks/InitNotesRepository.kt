/*
 * Initializes NotesRepository by awaiting init(), resolving it from the task's Koin scope or the
 * root scope.
 */
package com.norleria.business.tasks

import com.norleria.data.NotesRepository
import org.koin.core.component.KoinScopeComponent

suspend fun SetupRepositoriesTask.initNotesRepository() {
    val scope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
    scope.get<NotesRepository>().init()
}
