/*
 * Room row that stores a single question text.
 */
package com.norleria.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "SavedQuestion"
)
data class SavedQuestion(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val question: String
)
