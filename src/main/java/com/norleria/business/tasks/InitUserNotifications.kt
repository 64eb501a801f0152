/*
 * Fetches UserNotificationsRepository from Koin within SetupRepositoriesTask and suspends until
 * its init call returns.
 */
package com.norleria.business.tasks

import com.norleria.data.UserNotificationsRepository
import org.koin.core.component.get

internal suspend fun SetupRepositoriesTask.initUserNotifications() {
    val repository: UserNotificationsRepository = get()
    repository.init()
}
