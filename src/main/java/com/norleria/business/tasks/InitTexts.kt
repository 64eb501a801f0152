/*
 * Resolves the TextsRepository from Koin and initializes it during repository setup.
 */
package com.norleria.business.tasks

import com.norleria.data.TextsRepository
import org.koin.core.component.get

internal suspend fun SetupRepositoriesTask.initTexts() {
    val repository: TextsRepository = get()
    repository.init()
}
