/*
 * Maps a contractions row; date is the sole key, so each date value has exactly one duration.
 */
package com.norleria.imamma.migration.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "contractions",
    primaryKeys = ["date"]
)
data class OldContraction (
        @ColumnInfo(name = "date")
        val date: Long,

        @ColumnInfo(name = "duration")
        val duration: Int
    )
