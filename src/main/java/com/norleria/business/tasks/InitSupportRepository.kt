package com.norleria.business.tasks

import com.norleria.data.SupportRepository
import org.koin.core.component.get

/**
 * Resolves the support repository from Koin and calls its init during repository setup.
 */
internal suspend fun SetupRepositoriesTask.initSupportRepository() {
    val repository = get<SupportRepository>()
    repository.init()
}
