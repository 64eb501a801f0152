/*
 * Declares the SQLDelight queries for breastfeeding records, which hold a running-state pair,
 * pending and a nullable last_running_date_time, alongside duration and breast. Every read exists
 * both as a BreastfeedingTable query and as a mapper overload that receives the twelve columns in
 * table order. The returned Query objects are lazy and run only when executed.
 */
package com.norleria.imamma

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface BreastfeedingQueries : Transacter {
  fun getAllBreastfeedings(): Query<BreastfeedingTable>

  fun <T : Any> getAllBreastfeedings(mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    duration: Long,
    breast: Int,
    pending: Boolean,
    last_running_date_time: Long?,
    notes: String?,
    child_id: Long
  ) -> T): Query<T>

  fun getBreastfeeding(localId: Long): Query<BreastfeedingTable>

  fun <T : Any> getBreastfeeding(localId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    duration: Long,
    breast: Int,
    pending: Boolean,
    last_running_date_time: Long?,
    notes: String?,
    child_id: Long
  ) -> T): Query<T>

  fun getPendingBreastfeedingByChild(parentId: Long): Query<BreastfeedingTable>

  /**
   * The mapper receives last_running_date_time as Long?, so it must accept null there as well as
   * in notes.
   */
  fun <T : Any> getPendingBreastfeedingByChild(parentId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    duration: Long,
    breast: Int,
    pending: Boolean,
    last_running_date_time: Long?,
    notes: String?,
    child_id: Long
  ) -> T): Query<T>

  fun getBreastfeedingsByChild(parentId: Long): Query<BreastfeedingTable>

  fun <T : Any> getBreastfeedingsByChild(parentId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    duration: Long,
    breast: Int,
    pending: Boolean,
    last_running_date_time: Long?,
    notes: String?,
    child_id: Long
  ) -> T): Query<T>

  fun lastInsertRowId(): Query<Long>

  /**
   * local_id is absent, so the generated key is read afterwards through lastInsertRowId.
   * last_running_date_time may be passed as null.
   */
  fun insertBreastfeeding(
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    duration: Long,
    breast: Int,
    pending: Boolean,
    last_running_date_time: Long?,
    notes: String?,
    child_id: Long
  )

  /**
   * Sets pending and lastRunningDateTime together with the other columns, with the row chosen by
   * localId. child_id cannot change here.
   */
  fun updateBreastfeeding(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    duration: Long,
    breast: Int,
    pending: Boolean,
    lastRunningDateTime: Long?,
    notes: String?,
    localId: Long
  )

  fun deleteBreastfeeding(localId: Long)

  fun deleteAllBreastfeedings()
}
