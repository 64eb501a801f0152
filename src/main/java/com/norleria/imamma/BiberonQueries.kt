/*
 * Declares the SQLDelight queries for biberon records. Each read is offered as a BiberonTable
 * query or as a query that passes the columns, in table order, to a caller mapper. Results are
 * lazy Query objects executed on demand.
 */
package com.norleria.imamma

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface BiberonQueries : Transacter {
  fun getAllBiberons(): Query<BiberonTable>

  fun <T : Any> getAllBiberons(mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Long,
    notes: String?,
    child_id: Long
  ) -> T): Query<T>

  fun getBiberon(localId: Long): Query<BiberonTable>

  fun <T : Any> getBiberon(localId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Long,
    notes: String?,
    child_id: Long
  ) -> T): Query<T>

  fun getBiberonsByChild(parentId: Long): Query<BiberonTable>

  fun <T : Any> getBiberonsByChild(parentId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Long,
    notes: String?,
    child_id: Long
  ) -> T): Query<T>

  fun lastInsertRowId(): Query<Long>

  /**
   * Arguments follow table order without local_id and end with child_id. The new key is read
   * through lastInsertRowId.
   */
  fun insertBiberon(
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Long,
    notes: String?,
    child_id: Long
  )

  /**
   * Rewrites every column except the child link, choosing the row by localId.
   */
  fun updateBiberon(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    amount: Long,
    notes: String?,
    localId: Long
  )

  fun deleteBiberon(localId: Long)

  fun deleteAllBiberons()
}
