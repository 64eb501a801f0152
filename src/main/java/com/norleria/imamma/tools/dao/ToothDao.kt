/*
 * Data access interface for DatabaseTooth rows, using only ToolsDao's inherited operations.
 */
package com.norleria.imamma.tools.dao

import com.norleria.imamma.tools.dao.base.ToolsDao
import com.norleria.imamma.tools.models.database.DatabaseTooth

interface ToothDao : ToolsDao<DatabaseTooth>
