/*
 * Stores names in the names table, with insertOrUpdate adding new names and overwriting existing
 * ones.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norleria.models.domain.names.Name

@Dao
abstract class NamesDao {
    @Query("DELETE FROM names")
    abstract suspend fun clear()

    @Query("SELECT * FROM names")
    abstract suspend fun getAll(): List<Name>

    @Query("SELECT * FROM names WHERE id = :id")
    abstract suspend fun get(id: Long): Name

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg name: Name): LongArray

    /**
     * Rows that conflict on insert are then rewritten in full by update, which finds each one by
     * its primary key, so every column of the stored name is replaced.
     */
    open suspend fun insertOrUpdate(vararg name: Name) {
        val toUpdate = mutableListOf<Name>()
        insert(*name).forEachIndexed { index, id ->
            if (id == -1L)
                toUpdate.add(name[index])
        }
        toUpdate.forEach {
            update(it)
        }
    }

    @Update(entity = Name::class)
    abstract suspend fun update(vararg name: Name)
}
