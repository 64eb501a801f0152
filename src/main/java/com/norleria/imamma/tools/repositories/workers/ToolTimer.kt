/*
 * Timed-record lifecycle where start, pause, resume and end each return the database form.
 */
package com.norleria.imamma.tools.repositories.workers

interface ToolTimer<DatabaseType, BusinessType> {
    /**
     * Only start is keyed by child ID, while the other calls use the record's ID.
     */
    suspend fun start(childID: Long, value: BusinessType): DatabaseType?
    suspend fun currentDuration(valueID: Long): Long
    suspend fun pause(valueID: Long): DatabaseType?
    suspend fun resume(valueID: Long): DatabaseType?
    suspend fun end(value: BusinessType): DatabaseType?
}
