/*
 * Keeps the user's notifications in memory from the local database and reports each new list
 * through a callback. init loads the list; marking notifications read updates matching rows by
 * local id, reloads the list, then starts a cloud batch with their server ids.
 */
package com.norleria.data.repositories.impl

import com.norleria.data.UserNotificationsRepository
import com.norleria.data.cloud.requests.batch.NotificationsReadCloudWorker
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.domain.usersnotifications.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserNotificationsRepositoryImpl: AbsImRepository(), 
    UserNotificationsRepository {

    override var notificationsChanged: (List<Notification>)->Unit = {}
    override var notifications = emptyList<Notification>()
    set(value) {
        field = value
        // Runs on every assignment, including the one in init, so listeners also get the first
        // load.
        notificationsChanged(value)
    }

    override suspend fun init() {
        notifications = database.notifications.getAll()
    }

    override suspend fun setNotificationsAsRead(notificationIds: List<Long>) {
        withContext(Dispatchers.Main) {
            val items = database.notifications.getAll().filter {
                notificationIds.contains(it.localId)
            }
            // If no stored notification matches the given ids, nothing is written, reloaded or
            // sent.
            if(items.isEmpty()) return@withContext

            items.forEach {
                it.read = true
                it.synced = false
            }
            database.notifications.update(*items.toTypedArray())
            notifications = database.notifications.getAll()

            // Uses server ids, whereas matching above used local ids.
            cloud.batch(
                localIds = items.map { it.serverId }.toLongArray(), 
                workerClass = NotificationsReadCloudWorker::class)

        }
    }
}
