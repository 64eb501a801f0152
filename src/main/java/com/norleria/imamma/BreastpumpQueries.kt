/*
 * Declares the SQLDelight queries for breast-pump records, with Transacter so calls can be grouped
 * into transactions. Every read has two overloads: one passes each column of a row to a caller's
 * mapper and returns Query<T>, and the other returns BreastpumpTable rows. Writes return nothing,
 * so the key of a new row is read through lastInsertRowId.
 */
package com.norleria.imamma

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface BreastpumpQueries : Transacter {
  public fun <T : Any> getAllBreastpumps(mapper: (
    local_id: Long,
    server_id: Long,
    child_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Long,
    breast: Int,
    notes: String?
  ) -> T): Query<T>

  public fun getAllBreastpumps(): Query<BreastpumpTable>

  public fun <T : Any> getBreastpump(localId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    child_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Long,
    breast: Int,
    notes: String?
  ) -> T): Query<T>

  public fun getBreastpump(localId: Long): Query<BreastpumpTable>

  public fun <T : Any> getByChild(childId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    child_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Long,
    breast: Int,
    notes: String?
  ) -> T): Query<T>

  public fun getByChild(childId: Long): Query<BreastpumpTable>

  /**
   * This is the only query here that yields a bare Long. insertBreastpump returns Unit, so a new
   * row's key has to be read here.
   */
  public fun lastInsertRowId(): Query<Long>

  public fun insertBreastpump(
    child_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Long,
    breast: Int,
    notes: String?
  )

  /**
   * localId is passed last and picks the row. child_id is not a parameter, so this call cannot
   * move a record to another child.
   */
  public fun updateBreastpump(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    amount: Long,
    breast: Int,
    notes: String?,
    localId: Long
  )

  public fun deleteBreastpump(localId: Long)

  public fun deleteAllBreastpump()
}
