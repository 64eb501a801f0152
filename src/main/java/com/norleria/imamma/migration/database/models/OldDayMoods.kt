/*
 * Maps a dayMoods row, one per day, with the emoji column kept whole as moodsString. Converters
 * turns the stored date into the LocalDate that serves as key.
 */
package com.norleria.imamma.migration.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.norleria.imamma.migration.database.Converters
import org.threeten.bp.LocalDate

@Entity(tableName = "dayMoods")
data class OldDayMoods(
    @PrimaryKey
    @ColumnInfo(name = "date")
    @field:TypeConverters(Converters::class)
    val date: LocalDate,
    @ColumnInfo(name = "emoji")
    val moodsString: String)
