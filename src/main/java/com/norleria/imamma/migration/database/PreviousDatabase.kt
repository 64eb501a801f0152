/*
 * Declares the Room database for the ten legacy tables, each mapped by one of the Old entity
 * classes, and exposes them all through a single DAO. Room generates the implementation.
 * Converters is registered for the whole database, so the date and time fields of the entities are
 * converted on every read.
 */
package com.norleria.imamma.migration.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.norleria.imamma.migration.database.dao.AllDataDao
import com.norleria.imamma.migration.database.models.OldBirth
import com.norleria.imamma.migration.database.models.OldContraction
import com.norleria.imamma.migration.database.models.OldDayMoods
import com.norleria.imamma.migration.database.models.OldGlassOfWater
import com.norleria.imamma.migration.database.models.OldIntercourse
import com.norleria.imamma.migration.database.models.OldKicks
import com.norleria.imamma.migration.database.models.OldMenstruation
import com.norleria.imamma.migration.database.models.OldPatient
import com.norleria.imamma.migration.database.models.OldPhoto
import com.norleria.imamma.migration.database.models.OldWeight

/**
 * Version 1 with exportSchema off, so no schema file is written. Opening a file stored at another
 * version needs a matching migration or a fallback set on the builder.
 */
@Database(
    entities = [
        OldPatient::class,
        OldContraction::class,
        OldGlassOfWater::class,
        OldDayMoods::class,
        OldKicks::class,
        OldIntercourse::class,
        OldMenstruation::class,
        OldWeight::class,
        OldBirth::class,
        OldPhoto::class
    ], exportSchema = false, version = 1
)
@TypeConverters(Converters::class)
abstract class PreviousDatabase : RoomDatabase() {
    /**
     * Room generates this getter; every read of the legacy data goes through this one DAO.
     */
    abstract val allDataDao: AllDataDao
}
