/*
 * Resolves the push notifications repository from Koin and calls its init during repository setup.
 */
package com.norleria.business.tasks

import com.norleria.data.PushNotificationsRepository
import org.koin.core.component.get

internal suspend fun SetupRepositoriesTask.initPushNotificationsRepository() {
    val repository = get<PushNotificationsRepository>()
    repository.init()
}
