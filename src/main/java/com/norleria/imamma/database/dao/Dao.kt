/*
 * A generic suspend CRUD contract over one record type. Lookups take Long ids, and insert, update
 * and delete work on whole lists.
 */
package com.norleria.imamma.database.dao

interface Dao<Record>{
    suspend fun getAll(): List<Record>
    suspend fun getAllForSync(): List<Record>
    suspend fun get(recordId: Long): Record?
    suspend fun insert(record: List<Record>): List<Long>
    suspend fun update(record: List<Record>)
    suspend fun delete(recordId: List<Long>)
    suspend fun deleteAll()
}
