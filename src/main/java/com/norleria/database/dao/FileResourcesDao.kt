/*
 * Room data access for the fileResources table, where single rows are read and deleted by their
 * url rather than by a numeric id. insertOrUpdate first inserts every resource with conflicts
 * ignored, then sends only the rejected ones to update, so an existing row for the same key is
 * overwritten.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norleria.database.tables.FileResource

@Dao
abstract class FileResourcesDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg fileResources: FileResource): LongArray

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun update(vararg fileResources: FileResource)

    @Query("DELETE FROM fileResources")
    abstract suspend fun clear()

    @Query("SELECT * FROM fileResources WHERE url == :url")
    abstract suspend fun get(url: String): FileResource?

    @Query("SELECT * FROM fileResources")
    abstract suspend fun getAll(): List<FileResource>

    @Query("DELETE FROM fileResources WHERE url == :url")
    abstract suspend fun delete(url: String)

    // Rows whose insert was ignored (result -1) already exist and are updated instead
    suspend fun insertOrUpdate(vararg fileResources: FileResource) {
        val results = insert(*fileResources)
        // Each -1 position picks the resource at the same index; a call with no arguments yields
        // an empty list and no updates.
        val updateList = results
            .mapIndexed { index, result ->
                if (result == -1L) fileResources[index]
                else null
            }
            .filterNotNull()
        updateList.forEach { update(it) }
    }
}
