/*
 * Room row that stores a single ticket request text.
 */
package com.norleria.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "SavedTicket"
)
data class SavedTicket(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val request: String
)
