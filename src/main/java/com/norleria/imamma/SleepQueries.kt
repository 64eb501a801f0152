/*
 * Declares the SQLDelight query API for the sleep table. Reads return Query objects holding either
 * generated SleepTable rows or a caller-mapped type, while deletes, inserts and updates run
 * immediately. Because it extends Transacter, calls can be grouped, for example insertSleep
 * followed by lastInsertRowId in one transaction.
 */
package com.norleria.imamma

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface SleepQueries: Transacter {
  /**
   * Each unmapped overload returns SleepTable rows and has a generic twin that takes a mapper.
   */
  fun getSleep(localId: Long): Query<SleepTable>

  /**
   * The mapper receives columns in table order, and end_date_time, notes and
   * last_running_date_time may be null.
   */
  fun <T : Any> getSleep(localId: Long, mapper: (local_id: Long, server_id: Long, updated_date_time: Long, deleted: Boolean, created_date_time: Long, date_time: Long, end_date_time: Long?, duration: Long, pending: Boolean, last_running_date_time: Long?, notes: String?, child_id: Long) -> T): Query<T>

  fun getPendingSleepByChild(parentId: Long): Query<SleepTable>

  fun <T : Any> getPendingSleepByChild(parentId: Long, mapper: (local_id: Long, server_id: Long, updated_date_time: Long, deleted: Boolean, created_date_time: Long, date_time: Long, end_date_time: Long?, duration: Long, pending: Boolean, last_running_date_time: Long?, notes: String?, child_id: Long) -> T): Query<T>

  fun getSleepsByChild(parentId: Long): Query<SleepTable>

  fun <T : Any> getSleepsByChild(parentId: Long, mapper: (local_id: Long, server_id: Long, updated_date_time: Long, deleted: Boolean, created_date_time: Long, date_time: Long, end_date_time: Long?, duration: Long, pending: Boolean, last_running_date_time: Long?, notes: String?, child_id: Long) -> T): Query<T>

  fun getAllSleeps(): Query<SleepTable>

  fun <T : Any> getAllSleeps(mapper: (local_id: Long, server_id: Long, updated_date_time: Long, deleted: Boolean, created_date_time: Long, date_time: Long, end_date_time: Long?, duration: Long, pending: Boolean, last_running_date_time: Long?, notes: String?, child_id: Long) -> T): Query<T>

  fun deleteAllSleeps()

  /**
   * There is no local_id argument, and the new row's id can be read back through lastInsertRowId.
   */
  fun insertSleep(
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    end_date_time: Long?,
    duration: Long,
    pending: Boolean,
    last_running_date_time: Long?,
    notes: String?,
    child_id: Long
  )

  /**
   * This returns a Query rather than a value, so it must be executed, for example with
   * executeAsOne, to read the id.
   */
  fun lastInsertRowId(): Query<Long>

  fun deleteSleep(localId: Long)

  /**
   * Unlike insertSleep, the parameters are camelCase here, child_id is not taken, and localId
   * comes last.
   */
  fun updateSleep(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    endDateTime: Long?,
    duration: Long,
    pending: Boolean,
    lastRunningDateTime: Long?,
    notes: String?,
    localId: Long
  )
}
