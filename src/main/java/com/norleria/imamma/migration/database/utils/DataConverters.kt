/*
 * Room type converters that store dates and times as epoch milliseconds. The ToTimestamp methods
 * treat LocalDate and LocalDateTime as UTC, while ZonedDateTime uses its own offset. Every
 * FromTimestamp method goes through toLocalDateTime(false), and the zoned one then attaches the
 * device's default zone.
 */
package com.norleria.imamma.migration.database.utils

import androidx.room.TypeConverter
import com.norleria.commons.toLocalDateTime
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

class DataConverters {

    @TypeConverter
    fun zonedDateFromTimestamp(value: Long) =
        value.toLocalDateTime(false).atZone(ZoneId.systemDefault())

    @TypeConverter
    fun zonedDateToTimestamp(date: ZonedDateTime) = date.toInstant().toEpochMilli()

    @TypeConverter
    fun localDateFromTimestamp(value: Long) = value.toLocalDateTime(false).toLocalDate()

    @TypeConverter
    fun localDateToTimestamp(date: LocalDate) =
        date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()

    @TypeConverter
    fun localDateTimeFromTimestamp(value: Long) = value.toLocalDateTime(false)

    @TypeConverter
    fun localDateTimeToTimestamp(date: LocalDateTime) =
        date.toInstant(ZoneOffset.UTC).toEpochMilli()
}
