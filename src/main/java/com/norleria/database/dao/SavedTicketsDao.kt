/*
 * Reads and writes SavedTicket rows of the saved_tickets table through Room, with insertOrUpdate
 * turning a batch into inserts for new rows and updates for rows already stored.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norleria.database.tables.SavedTicket

@Dao
abstract class SavedTicketsDao {
    @Query("SELECT * FROM saved_tickets")
    abstract suspend fun getAll(): List<SavedTicket>

    @Query("SELECT * FROM saved_tickets WHERE saved_ticket_id = :savedTicketId")
    abstract suspend fun get(savedTicketId: Int): SavedTicket?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg savedTickets: SavedTicket): LongArray

    @Update
    abstract suspend fun update(vararg savedTickets: SavedTicket)

    // Rows whose insert was ignored (row id -1) already exist and are updated instead.
    open suspend fun insertOrUpdate(vararg savedTickets: SavedTicket) {
        // Stays empty when every insert succeeds or the argument list is empty, and then no update
        // runs.
        val list = ArrayList<SavedTicket>()
        insert(*savedTickets).forEachIndexed { index, rowId ->
            if (rowId == -1L) {
                list.add(savedTickets[index])
            }
        }
        // Each skipped ticket is updated on its own, matched by primary key.
        list.forEach { update(it) }
    }

    @Query("DELETE FROM saved_tickets")
    abstract suspend fun clear()
}
