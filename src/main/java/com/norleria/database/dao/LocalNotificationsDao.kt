/*
 * Reads, inserts and deletes local notifications in the notifications table, selecting them by id,
 * by stored date seconds, by type or by category. It has no update method.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norleria.database.tables.LocalNotification
import com.norleria.models.enums.LocalNotificationCategory
import com.norleria.models.enums.LocalNotificationType

@Dao
abstract class LocalNotificationsDao {
    /**
     * Because of IGNORE, a notification whose key already exists leaves the stored row unchanged,
     * and its slot in the returned array is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg localNotifications: LocalNotification): LongArray

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM notifications WHERE id=:id")
    abstract suspend fun get(id: Long): LocalNotification?

    @Query("SELECT * FROM notifications WHERE date_seconds=:daySeconds")
    abstract suspend fun getInDate(daySeconds: Int) : LocalNotification?

    @Query("SELECT * FROM notifications")
    abstract suspend fun getAll(): List<LocalNotification>

    @Query("SELECT * FROM notifications WHERE type == :type")
    abstract suspend fun getType(type: LocalNotificationType): List<LocalNotification>

    @Query("SELECT * FROM notifications WHERE category == :category")
    abstract suspend fun getCategory(category: LocalNotificationCategory): List<LocalNotification>

    @Query("DELETE FROM notifications")
    abstract suspend fun clear()

    @Query("DELETE FROM notifications WHERE id = :id")
    abstract suspend fun delete(id: Long)

    @Query("DELETE FROM notifications WHERE category = :category")
    abstract suspend fun deleteCategory(category: LocalNotificationCategory)

    /**
     * Matches rows by the primary key of each given notification, not by its other fields.
     */
    @Delete
    abstract suspend fun delete(vararg localNotifications: LocalNotification)
}
