/*
 * Resolves the UserRepository from Koin and runs its suspending initialization during setup.
 */
package com.norleria.business.tasks

import com.norleria.data.UserRepository
import org.koin.core.component.get

internal suspend fun SetupRepositoriesTask.initUser() {
    val repository: UserRepository = get()
    repository.init()
}
