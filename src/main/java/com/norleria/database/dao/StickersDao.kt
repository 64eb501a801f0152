/*
 * Bulk-inserts and reads rows of the stickers table, looks up a single sticker by full_name, and
 * can empty the table.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.norleria.database.tables.Stickers

@Dao
abstract class StickersDao {
    /**
     * A conflicting row is skipped rather than replaced, and its slot in the returned array holds
     * -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(stickers: Array<Stickers>): LongArray

    @Transaction
    @Query("SELECT * FROM stickers WHERE full_name = :stickerFullName")
    abstract suspend fun get(stickerFullName: String): Stickers?

    @Query("SELECT * FROM stickers")
    abstract suspend fun getAll(): List<Stickers>

    @Query("DELETE FROM stickers")
    abstract suspend fun clear()
}
