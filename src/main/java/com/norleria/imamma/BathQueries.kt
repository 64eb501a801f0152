/*
 * Declares the SQLDelight queries for bath records. Each read comes in two overloads: one yields
 * BathTable rows, and the other passes the row's columns, in table order, to a caller mapper.
 * Reads return lazy Query objects that run only when executed, and Transacter lets the writes be
 * grouped in a transaction.
 */
package com.norleria.imamma

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface BathQueries : Transacter {
  fun getAllBath(): Query<BathTable>

  fun <T : Any> getAllBath(mapper: (
    local_id: Long,
    server_id: Long,
    child_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    notes: String?
  ) -> T): Query<T>

  fun getBath(localId: Long): Query<BathTable>

  fun <T : Any> getBath(localId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    child_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    notes: String?
  ) -> T): Query<T>

  fun getByChild(childId: Long): Query<BathTable>

  fun <T : Any> getByChild(childId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    child_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    notes: String?
  ) -> T): Query<T>

  fun lastInsertRowId(): Query<Long>

  /**
   * Takes no local_id, so the new key is read back through lastInsertRowId. child_id comes first
   * here but is the third column in BathTable.
   */
  fun insertBath(
    child_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    notes: String?
  )

  /**
   * child_id is not among the updated values, and the row is chosen by localId, the last argument.
   */
  fun updateBath(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    type: Int,
    notes: String?,
    localId: Long
  )

  fun deleteBath(localId: Long)

  fun deleteAllBath()
}
