package com.norleria.business.tasks

import com.norleria.data.StickersRepository
import org.koin.core.component.get

/**
 * Resolves the stickers repository from Koin and calls its init during repository setup.
 */
internal suspend fun SetupRepositoriesTask.initStickersRepository() {
    val repository = get<StickersRepository>()
    repository.init()
}
