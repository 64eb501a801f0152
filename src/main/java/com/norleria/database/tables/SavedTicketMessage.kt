package com.norleria.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "saved_ticket_messages")
data class SavedTicketMessage(@PrimaryKey(autoGenerate = true)
                              val id: Int = 0,
                              val ticketReferenceId: String,
                              val createdSeconds: Int,
                              val message: String)
