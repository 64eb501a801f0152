/*
 * Maps an intercourses row holding a count per day. Converters turns the date column into a
 * LocalDate, which is the key, so each day has only one row.
 */
package com.norleria.imamma.migration.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.norleria.imamma.migration.database.Converters
import org.threeten.bp.LocalDate

@Entity(tableName = "intercourses")
data class OldIntercourse(
    @PrimaryKey
    @ColumnInfo(name = "date")
    @field:TypeConverters(Converters::class)
    val date: LocalDate,
    @ColumnInfo(name = "count")
    val count: Int
)
