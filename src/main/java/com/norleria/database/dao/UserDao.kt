/*
 * Holds a User record in user_info, written by insertOrUpdate inside a transaction.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.auth.User

@Dao
abstract class UserDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(user: User): Long

    @Update
    abstract suspend fun update(user: User)

    /**
     * A -1 result falls back to a full update of the same entity, and any other row id needs
     * nothing more.
     */
    @Transaction
    open suspend fun insertOrUpdate(user: User) {
        when (insert(user)) {
            -1L -> update(user)
            else -> {
            }
        }
    }

    /**
     * Returns the first row, or null when the table is empty.
     */
    @Query("SELECT * FROM user_info LIMIT 1")
    abstract suspend fun get(): User?

    @Query(Statements.DeleteUser)
    abstract suspend fun clear()

}
