/*
 * Maps a births row; date and birth together form the key, so one date may repeat with different
 * birth values.
 */
package com.norleria.imamma.migration.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "births", primaryKeys = ["date", "birth"])
data class OldBirth (
        @ColumnInfo(name = "date")
        var date: Long,

        @ColumnInfo(name = "birth")
        var birth: Int
    )
