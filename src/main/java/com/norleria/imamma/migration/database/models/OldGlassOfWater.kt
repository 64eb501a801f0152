/*
 * Maps a hydration row holding a glass count per timestamp. Converters turns the stored date into
 * a LocalDateTime, and that value is the key, so each timestamp has one count.
 */
package com.norleria.imamma.migration.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import com.norleria.imamma.migration.database.Converters
import org.threeten.bp.LocalDateTime

@Entity(
    tableName = "hydration",
    primaryKeys = ["date"]
)
data class OldGlassOfWater (
    @field:TypeConverters(Converters::class)
    @ColumnInfo(name = "date")
    var dateTimestamp: LocalDateTime,

    @ColumnInfo(name = "count")
    var count: Int
)
