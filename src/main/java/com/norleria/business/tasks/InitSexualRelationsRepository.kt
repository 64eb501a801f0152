/*
 * Resolves the sexual relations repository from Koin and calls its init during repository setup.
 */
package com.norleria.business.tasks

import com.norleria.data.SexualRelationsRepository
import org.koin.core.component.get

internal suspend fun SetupRepositoriesTask.initSexualRelationsRepository() {
    val repository = get<SexualRelationsRepository>()
    repository.init()
}
