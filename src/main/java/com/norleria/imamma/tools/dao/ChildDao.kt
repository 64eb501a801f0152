/*
 * Data access interface for DatabaseChild rows, adding to Dao an observable Flow of all children
 * and a lookup by a list of record ids.
 */
package com.norleria.imamma.tools.dao

import com.norleria.imamma.database.dao.Dao
import com.norleria.imamma.tools.models.database.DatabaseChild
import kotlinx.coroutines.flow.Flow

interface ChildDao : Dao<DatabaseChild> {
    val getAllFlow: Flow<List<DatabaseChild>>

    suspend fun getList(recordIds: List<Long>): List<DatabaseChild>
}
