/*
 * Data access interface for DatabaseBreastfeeding rows, adding to ToolsDao a per-child pending
 * lookup that may return null.
 */
package com.norleria.imamma.tools.dao

import com.norleria.imamma.tools.dao.base.ToolsDao
import com.norleria.imamma.tools.models.database.DatabaseBreastfeeding

interface BreastfeedingDao : ToolsDao<DatabaseBreastfeeding> {
    suspend fun getPendingByChild(childId: Long): DatabaseBreastfeeding?
}
