/*
 * Reads each legacy table in full, with one suspend query per table. A table with no rows gives an
 * empty list. No filter or ORDER BY is applied, so rows come back in whatever order SQLite returns
 * them. Each query's table name must match the tableName of the entity its method returns, because
 * Room checks the queries at compile time.
 */
package com.norleria.imamma.migration.database.dao

import androidx.room.Dao
import androidx.room.Query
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

@Dao
interface AllDataDao {
    /**
     * While each row is mapped, Converters turns the date column into a LocalDateTime.
     */
    @Query("SELECT * FROM hydration")
    suspend fun getAllHydration(): List<OldGlassOfWater>

    /**
     * The emoji column is returned as one unparsed string per day.
     */
    @Query("SELECT * FROM dayMoods")
    suspend fun getAllMoods(): List<OldDayMoods>

    @Query("SELECT * FROM calci")
    suspend fun getAllCalci(): List<OldKicks>

    @Query("SELECT * FROM contractions")
    suspend fun getAllContractions(): List<OldContraction>

    @Query("SELECT * FROM intercourses")
    suspend fun getAllSexualRelations(): List<OldIntercourse>

    @Query("SELECT * FROM menstruations")
    suspend fun getAllMenstruation(): List<OldMenstruation>

    @Query("SELECT * FROM weights")
    suspend fun getAllWeight(): List<OldWeight>

    @Query("SELECT * FROM births")
    suspend fun getAllBirths(): List<OldBirth>

    @Query("SELECT * FROM photo")
    suspend fun getAllPhoto(): List<OldPhoto>

    /**
     * Each of these calls loads its whole table into memory at once.
     */
    @Query("SELECT * FROM patient")
    suspend fun getAllPatient(): List<OldPatient>
}
