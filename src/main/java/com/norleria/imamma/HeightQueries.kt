/*
 * SQLDelight query API for height records stored as HeightTable rows. Each read returns a Query
 * that holds either a HeightTable or whatever a mapper builds from the nine columns. The
 * Transacter supertype lets several calls run in one transaction.
 */
package com.norleria.imamma

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface HeightQueries : Transacter {
  public fun deleteAllHeight(): Unit

  public fun deleteHeight(localId: Long): Unit

  public fun getAllHeights(): Query<HeightTable>

  public fun <T : Any> getAllHeights(mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Float,
    notes: String?,
    child_id: Long
  ) -> T): Query<T>

  public fun getHeight(localId: Long): Query<HeightTable>

  public fun <T : Any> getHeight(localId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Float,
    notes: String?,
    child_id: Long
  ) -> T): Query<T>

  public fun getHeightByChild(parentId: Long): Query<HeightTable>

  public fun <T : Any> getHeightByChild(parentId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Float,
    notes: String?,
    child_id: Long
  ) -> T): Query<T>

  /**
   * No local_id is passed, so the row gets its local id from the database. lastInsertRowId is the
   * only shown way to read that id back after this call.
   */
  public fun insertHeight(
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Float,
    notes: String?,
    child_id: Long
  ): Unit

  public fun lastInsertRowId(): Query<Long>

  /**
   * localId comes last and selects the row. child_id is not among the updated values, so this call
   * cannot move a record to another child.
   */
  public fun updateHeight(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    amount: Float,
    notes: String?,
    localId: Long
  ): Unit
}
