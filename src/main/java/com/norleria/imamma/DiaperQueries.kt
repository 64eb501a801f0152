/*
 * Declares the SQLDelight queries for diaper records, following the breast-pump set but with type
 * in place of amount and breast. Each read has a mapper overload that returns Query<T> and an
 * overload that returns DiaperTable. getByChild filters rows by childId.
 */
package com.norleria.imamma

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface DiaperQueries : Transacter {
  public fun <T : Any> getAllDiapers(mapper: (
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

  public fun getAllDiapers(): Query<DiaperTable>

  public fun <T : Any> getDiaper(localId: Long, mapper: (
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

  public fun getDiaper(localId: Long): Query<DiaperTable>

  public fun <T : Any> getByChild(childId: Long, mapper: (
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

  public fun getByChild(childId: Long): Query<DiaperTable>

  /**
   * insertDiaper returns Unit, so a new row's key has to be read through this query.
   */
  public fun lastInsertRowId(): Query<Long>

  public fun insertDiaper(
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
   * localId is passed last and picks the row. child_id is not a parameter, so an update keeps the
   * diaper's child.
   */
  public fun updateDiaper(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    type: Int,
    notes: String?,
    localId: Long
  )

  public fun deleteDiaper(localId: Long)

  public fun deleteAllDiaper()
}
