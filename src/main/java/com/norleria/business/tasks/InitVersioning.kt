/*
 * Fetches VersioningRepository from Koin inside SetupRepositoriesTask and awaits its init call.
 */
package com.norleria.business.tasks

import com.norleria.data.VersioningRepository
import org.koin.core.component.get

internal suspend fun SetupRepositoriesTask.initVersioning() {
    val repository: VersioningRepository = get()
    repository.init()
}
