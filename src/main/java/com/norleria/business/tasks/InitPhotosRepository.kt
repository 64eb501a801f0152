/*
 * Resolves the photos repository from Koin and calls its init during repository setup.
 */
package com.norleria.business.tasks

import com.norleria.data.PhotosRepository
import org.koin.core.component.get

internal suspend fun SetupRepositoriesTask.initPhotosRepository() {
    val repository = get<PhotosRepository>()
    repository.init()
}
