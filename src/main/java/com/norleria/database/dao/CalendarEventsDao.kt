/*
 * Reads and writes the calendarEvents table through Room and keeps the bookkeeping for syncing
 * with a server. Each row has both a localId and a serverId. Local changes are flagged with
 * setUnsynced so that getUnsynced can collect them, and setSynced sets the flag back to 1. When
 * the server answers, serverUpdated stores the serverId and the server's field values together.
 * insertOrUpdate merges incoming records and falls back to an update keyed on serverId for any row
 * the insert ignored.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.events.CalendarEvent

@Dao
abstract class CalendarEventsDao {
    @Query("SELECT * FROM calendarEvents ORDER BY dateTime")
    abstract suspend fun getAll(): List<CalendarEvent>

    @Query("SELECT * FROM calendarEvents WHERE synced=0")
    abstract suspend fun getUnsynced(): List<CalendarEvent>

    @Query("SELECT * FROM calendarEvents WHERE localId=:localId")
    abstract suspend fun get(localId: Long): CalendarEvent

    /**
     * With IGNORE, Room returns one row id per argument, in argument order, and -1 for each row
     * the conflict rule skipped; insertOrUpdate depends on that order to map results back to
     * events.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg calendarEvents: CalendarEvent): LongArray

    /**
     * Inserts all events in one call, then sends each one whose insert was ignored to
     * updateByServerId. For example, with three events where the second conflicts, the result is
     * [5, -1, 7], and only the second event is updated. That update leaves the synced, added and
     * edited columns as they are stored.
     */
    open suspend fun insertOrUpdate(vararg calendarEvents: CalendarEvent) {
        val failed = mutableListOf<CalendarEvent>()

        val result = insert(*calendarEvents)
        result.forEachIndexed { index, localId ->
            if (localId == -1L) {
                failed.add(calendarEvents[index])
            }
        }

        failed.forEach {
            updateByServerId(it.serverId, it.dateTimeSeconds, it.title, it.description, it.reminderHours, it.createdSeconds)
        }
    }

    @Update
    abstract suspend fun update(vararg calendarEvents: CalendarEvent)

    @Delete
    abstract suspend fun delete(calendarEvent: CalendarEvent)

    @Query("UPDATE calendarEvents SET dateTime=:dateTimeSeconds, title=:title, description=:description, reminderHours=:reminderHours, created=:createdSeconds WHERE localId=:localId")
    abstract suspend fun update(localId: Long, dateTimeSeconds: Int, title: String?, description: String?, reminderHours: Int?, createdSeconds: Int)

    @Query("UPDATE calendarEvents SET dateTime=:dateTimeSeconds, title=:title, description=:description, reminderHours=:reminderHours, created=:createdSeconds WHERE serverId=:serverId")
    abstract suspend fun updateByServerId(serverId: Long, dateTimeSeconds: Int, title: String?, description: String?, reminderHours: Int?, createdSeconds: Int)

    @Query("DELETE FROM calendarEvents WHERE localId=:localId")
    abstract suspend fun delete(localId: Long)

    @Query("DELETE FROM calendarEvents")
    abstract suspend fun clear()

    @Query("SELECT * FROM calendarEvents WHERE dateTime>=:dayStartSeconds AND dateTime<:dayStartSeconds + 86400")
    abstract suspend fun getInDate(dayStartSeconds: Int): List<CalendarEvent>

    @Query("UPDATE calendarEvents SET synced=0 WHERE localId=:localId")
    abstract suspend fun setUnsynced(localId: Long)

    @Query("UPDATE calendarEvents SET synced=1 WHERE localId=:localId")
    abstract suspend fun setSynced(localId: Long)

    @Query("UPDATE calendarEvents SET serverId=:serverId WHERE localId=:localId")
    abstract suspend fun serverSynced(localId: Long, serverId: Long)

    /**
     * Runs as one transaction, so the serverId and the server's field values are written together
     * or not at all.
     */
    @Transaction
    open suspend fun serverUpdated(localId: Long, serverId: Long, dateTimeSeconds: Int, title: String?, description: String?, reminderHours: Int?, createdSeconds: Int) {
        serverSynced(localId, serverId)
        update(localId, dateTimeSeconds, title, description, reminderHours, createdSeconds)
    }

    @Query("UPDATE calendarEvents SET added=:added WHERE localId=:localId")
    abstract suspend fun setAdded(localId: Long, added: Boolean)

    @Query("UPDATE calendarEvents SET edited=:edited WHERE localId=:localId")
    abstract suspend fun setEdited(localId: Long, edited: Boolean)
}
