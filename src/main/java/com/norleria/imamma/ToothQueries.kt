/*
 * Declares the tooth record operations on a SQLDelight database: an insert, an update keyed by
 * local id, reads that return Query objects run on demand, deletes and a row-id lookup. As a
 * Transacter, these calls can be grouped in one transaction.
 */
package com.norleria.imamma

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ToothQueries : Transacter {
  fun insertTooth(
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    position: Int,
    notes: String?,
    child_id: Long
  )

  fun getAllTeeth(): Query<ToothTable>

  /**
   * The mapper gets each row's columns in ToothTable constructor order, and T : Any means it may
   * not return null.
   */
  fun <T : Any> getAllTeeth(mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    position: Int,
    notes: String?,
    child_id: Long
  ) -> T): Query<T>

  fun getTooth(localId: Long): Query<ToothTable>

  fun <T : Any> getTooth(localId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    position: Int,
    notes: String?,
    child_id: Long
  ) -> T): Query<T>

  fun getTeethByChild(parentId: Long): Query<ToothTable>

  fun <T : Any> getTeethByChild(parentId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    position: Int,
    notes: String?,
    child_id: Long
  ) -> T): Query<T>

  /**
   * localId, passed last, selects the row, and child_id cannot be set here.
   */
  fun updateTooth(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    type: Int,
    position: Int,
    notes: String?,
    localId: Long
  )

  /**
   * insertTooth returns nothing, so the new key is read from here; run both in one transaction so
   * no other insert comes between them.
   */
  fun lastInsertRowId(): Query<Long>

  fun deleteTooth(localId: Long)

  fun deleteAllTeeth()
}
