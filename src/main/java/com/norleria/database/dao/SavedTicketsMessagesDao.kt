/*
 * Reads and writes SavedTicketMessage rows of the saved_ticket_messages table through Room.
 * Besides lookups by saved_ticket_message_id, messages can be fetched by their reference_id, and
 * insertOrUpdate writes a batch as inserts for new rows plus updates for rows the insert skipped.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norleria.database.tables.SavedTicketMessage

@Dao
abstract class SavedTicketsMessagesDao {
    @Query("SELECT * FROM saved_ticket_messages")
    abstract suspend fun getAll(): List<SavedTicketMessage>

    /**
     * Neither lookup fails when nothing matches: get gives null, and the reference_id query gives
     * an empty list.
     */
    @Query("SELECT * FROM saved_ticket_messages WHERE saved_ticket_message_id = :savedTicketMessageId")
    abstract suspend fun get(savedTicketMessageId: Int): SavedTicketMessage?

    @Query("SELECT * FROM saved_ticket_messages WHERE reference_id = :ticketReferenceId")
    abstract suspend fun getSavedTicketsForTicket(ticketReferenceId: String): List<SavedTicketMessage>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg savedTicketMessages: SavedTicketMessage): LongArray

    @Update
    abstract suspend fun update(vararg savedTicketMessages: SavedTicketMessage)

    // Rows whose insert was ignored (row id -1) already exist and are updated instead.
    open suspend fun insertOrUpdate(vararg savedTicketMessages: SavedTicketMessage) {
        val list = ArrayList<SavedTicketMessage>()
        insert(*savedTicketMessages).forEachIndexed { index, rowId ->
            if (rowId == -1L) {
                list.add(savedTicketMessages[index])
            }
        }
        list.forEach { update(it) }
    }

    /**
     * Deletes every stored message, whatever its reference_id.
     */
    @Query("DELETE FROM saved_ticket_messages")
    abstract suspend fun clear()
}
