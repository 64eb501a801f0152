/*
 * Data access interface for DatabaseBiberon rows, using only ToolsDao's inherited operations.
 */
package com.norleria.imamma.tools.dao

import com.norleria.imamma.tools.dao.base.ToolsDao
import com.norleria.imamma.tools.models.database.DatabaseBiberon

interface BiberonDao : ToolsDao<DatabaseBiberon>
