/*
 * Maps a calci row; the Long date is the key, so each date value has exactly one count.
 */
package com.norleria.imamma.migration.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "calci",
    primaryKeys = ["date"]
)
data class OldKicks (
        @ColumnInfo(name = "date")
        val date: Long,

        @ColumnInfo(name = "count")
        val count: Int
    )
