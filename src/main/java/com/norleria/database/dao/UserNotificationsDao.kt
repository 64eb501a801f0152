/*
 * Room data access for the user_notifications table, where rows carry a local id, an optional
 * server id and a last_sync_status flag. Server copies arrive through insertOrUpdate, which
 * inserts new notifications and, for any skipped on conflict, rewrites read state, type, title,
 * message and details by server id. serverUpdated links a row created locally to the server, and
 * getUnsynced collects rows that have no server id or are flagged unsynced.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norleria.models.domain.push.NotificationDetail
import com.norleria.models.domain.usersnotifications.Notification

@Dao
abstract class UserNotificationsDao {

    @Query("delete from user_notifications where local_id = :localId")
    abstract suspend fun delete(localId: Long)

    /**
     * On conflict a row is skipped, and its slot in the returned array is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg notifications: Notification): LongArray

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(vararg notifications: Notification)

    @Delete
    abstract suspend fun delete(suitcase: Notification)

    @Query(
        "update user_notifications set server_id = :serverId where local_id = :localId"
    )
    abstract suspend fun serverSynced(localId: Long, serverId: Long)

    /**
     * Links a local notification to its server id, then overwrites its content with the server's
     * values; both statements match on local id.
     */
    suspend fun serverUpdated(localId: Long, serverId: Long, read: Boolean, type: String?, title: String?, message: String?, details: NotificationDetail?) {
        serverSynced(localId, serverId)
        update(localId, read, type, title, message, details)
    }

    @Query(
        "update user_notifications set `read` = :read, type = :type, title = :title, message = :message, details = :details where local_id = :localId"
    )
    abstract suspend fun update(localId: Long, read: Boolean, type: String?, title: String?, message: String?, details: NotificationDetail?)

    @Query("select * from user_notifications where local_id = :localId")
    abstract suspend fun get(localId: Long) : Notification

    /**
     * Newest first, by created_at descending.
     */
    @Query("select * from user_notifications order by created_at desc")
    abstract suspend fun getAll(): List<Notification>

    /**
     * Example: inserting [a, b] with the result [12, -1] keeps a as a new row and updates the
     * existing row whose server id equals b's.
     */
    suspend fun insertOrUpdate(notifications: Array<Notification>) {
        val notInserted = mutableListOf<Notification>()
        val result = insert(*notifications)
        for (i in result.indices) {
            if (result[i] == -1L) {
                notInserted.add(notifications[i])
            }
        }
        for (item in notInserted) {
            updateByServerId(item.serverId, item.read, item.type, item.title, item.message, item.details)
        }
    }

    @Query(
        "update user_notifications set `read` = :read, type = :type, title = :title, message = :message, details = :details where server_id = :serverId"
    )
    abstract suspend fun updateByServerId(
        serverId: Long,
        read: Boolean,
        type: String?,
        title: String?,
        message: String?,
        details: NotificationDetail?
    )

    @Query(
        "select * from user_notifications where (server_id is null) or (last_sync_status = 'unsynced')"
    )
    abstract suspend fun getUnsynced() : List<Notification>

    @Query(
        "update user_notifications set last_sync_status = 'unsynced' where local_id = :localId"
    )
    abstract suspend fun setUnsynced(localId: Long)

    @Query(
        "update user_notifications set last_sync_status = 'synced' where local_id = :localId"
    )
    abstract suspend fun setSynced(localId: Long)

    /**
     * Empties the whole table, including rows that are not yet synced.
     */
    @Query("delete from user_notifications")
    abstract suspend fun clear()

}
