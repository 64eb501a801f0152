/*
 * Data access interface for DatabaseSleep rows, adding to ToolsDao a per-child pending lookup that
 * may return null.
 */
package com.norleria.imamma.tools.dao

import com.norleria.imamma.tools.dao.base.ToolsDao
import com.norleria.imamma.tools.models.database.DatabaseSleep

interface SleepDao : ToolsDao<DatabaseSleep> {
    suspend fun getPendingByChild(childId: Long): DatabaseSleep?
}
