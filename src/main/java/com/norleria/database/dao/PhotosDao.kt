/*
 * Room queries for the photos table, kept in the local database only: there is no sync flag or
 * server id here. Listings are sorted newest first by dateTimeSeconds and can be cut by count or
 * filtered by album type.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.norleria.database.tables.Photo
import com.norleria.models.enums.AlbumType

@Dao
abstract class PhotosDao {
    /**
     * SQLite treats a negative limit as no limit.
     */
    @Query("select * from photos order by dateTimeSeconds desc limit :limit")
    abstract suspend fun getAll(limit: Int): List<Photo>

    @Query("select * from photos order by dateTimeSeconds desc")
    abstract suspend fun getAll(): List<Photo>

    @Query("select * from photos where type = :type order by dateTimeSeconds desc")
    abstract suspend fun getAll(type: AlbumType): List<Photo>

    /**
     * Returns null when no photo has this id.
     */
    @Query("select * from photos where id = :id limit 1")
    abstract suspend fun get(id: Long): Photo?

    @Transaction @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun insert(photos: Array<Photo>): LongArray

    /**
     * ABORT makes any conflict fail the call. No photo from the array is then kept.
     */
    @Transaction @Delete
    abstract suspend fun delete(photos: Array<Photo>)

    @Query("delete from photos")
    abstract suspend fun clear()

    @Query("update photos set title = :title, dateTimeSeconds = :dateTimeSeconds where id = :id")
    abstract suspend fun update(id: Long, title: String, dateTimeSeconds: Int)

    /**
     * Deletes by the pregnancyId column, using the value the caller passes as pregnancyLocalId.
     */
    @Query("delete from photos where pregnancyId = :pregnancyLocalId")
    abstract suspend fun deleteAllWithPregnancyId(pregnancyLocalId: Long)
}
