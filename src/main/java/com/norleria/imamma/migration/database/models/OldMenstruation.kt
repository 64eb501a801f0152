/*
 * Maps a menstruations row that holds only a date, so each stored date value appears once.
 */
package com.norleria.imamma.migration.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "menstruations",
    primaryKeys = ["date"]
)
data class OldMenstruation (
        @ColumnInfo(name = "date")
        val date: Long
    )
