/*
 * Room row that stores one answer text for a question id.
 */
package com.norleria.database.tables

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "SavedAnswer",
    indices = [Index(value = ["questionId"], unique = false)]
)
/**
 * The questionId index is not unique, so one question can have many answers.
 */
data class SavedAnswer(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val questionId: Long,
    val answer: String
)
