/*
 * Declares the weight record operations on a SQLDelight database: an insert, an update keyed by
 * local id, on-demand reads of all rows, one row or one child's rows, deletes and a row-id lookup.
 * As a Transacter, these calls can share one transaction.
 */
package com.norleria.imamma

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface WeightQueries : Transacter {
  /**
   * amount is a Float, so stored weights have single-precision rounding.
   */
  fun insertWeight(
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Float,
    notes: String?,
    child_id: Long
  )

  fun getAllWeights(): Query<WeightTable>

  /**
   * The mapper parameters follow WeightTable's constructor order, and T : Any forbids null
   * results.
   */
  fun <T : Any> getAllWeights(mapper: (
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

  fun getWeight(localId: Long): Query<WeightTable>

  fun <T : Any> getWeight(localId: Long, mapper: (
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

  fun getWeightsByChild(parentId: Long): Query<WeightTable>

  fun <T : Any> getWeightsByChild(parentId: Long, mapper: (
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
   * localId, passed last, picks the row, and child_id cannot be set here.
   */
  fun updateWeight(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    amount: Float,
    notes: String?,
    localId: Long
  )

  /**
   * Pair this with insertWeight in one transaction to learn the new row's key.
   */
  fun lastInsertRowId(): Query<Long>

  fun deleteWeight(localId: Long)

  fun deleteAllWeights()
}
