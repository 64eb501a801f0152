/*
 * Declares the DAO contract for tool records that can also be fetched by the child they belong to.
 */
package com.norleria.imamma.tools.dao.base

import com.norleria.imamma.database.dao.Dao

interface ToolsDao<Record> : Dao<Record> {
    suspend fun getByChild(childId: Long): List<Record>
}
