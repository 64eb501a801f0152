/*
 * Maps a weights row holding one Float weight per date value, with the date as key.
 */
package com.norleria.imamma.migration.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "weights", primaryKeys = ["date"])
data class OldWeight (
        @ColumnInfo(name = "date")
        val date: Long,

        @ColumnInfo(name = "weight")
        var weight: Float
    )
