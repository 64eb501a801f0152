/*
 * Declares the SQLDelight queries for child records, with Transacter so calls can be grouped into
 * transactions. Every read has two overloads: one passes all thirteen columns to a mapper and
 * returns Query<T>, and the other returns ChildTable. Children can be read one at a time by
 * localId or as a collection of ids. Insert and update take every column except local_id.
 */
package com.norleria.imamma

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface ChildQueries : Transacter {
  public fun <T : Any> getAllChild(mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    name: String,
    birth_date_time: Long,
    gender: Int,
    birth_weight: Float?,
    birth_height: Float?,
    image: String?,
    pregnancy_id: Long?,
    local_pregnancy_id: String?
  ) -> T): Query<T>

  public fun getAllChild(): Query<ChildTable>

  public fun <T : Any> getChild(localId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    name: String,
    birth_date_time: Long,
    gender: Int,
    birth_weight: Float?,
    birth_height: Float?,
    image: String?,
    pregnancy_id: Long?,
    local_pregnancy_id: String?
  ) -> T): Query<T>

  public fun getChild(localId: Long): Query<ChildTable>

  /**
   * Selects the children whose local_id is in localIds. The mapper takes the columns in the same
   * order as the other reads.
   */
  public fun <T : Any> getChildList(localIds: Collection<Long>, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    name: String,
    birth_date_time: Long,
    gender: Int,
    birth_weight: Float?,
    birth_height: Float?,
    image: String?,
    pregnancy_id: Long?,
    local_pregnancy_id: String?
  ) -> T): Query<T>

  public fun getChildList(localIds: Collection<Long>): Query<ChildTable>

  public fun lastInsertRowId(): Query<Long>

  /**
   * local_id is not passed in. Nullable columns such as birth_weight, image and both pregnancy
   * references can be given as null.
   */
  public fun insertChild(
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    name: String,
    birth_date_time: Long,
    gender: Int,
    birth_weight: Float?,
    birth_height: Float?,
    image: String?,
    pregnancy_id: Long?,
    local_pregnancy_id: String?
  )

  /**
   * localId is passed last and picks the row. pregnancyId is a Long? while local_pregnancy_id is a
   * String?, so swapping those two arguments will not compile.
   */
  public fun updateChild(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    name: String,
    birthDateTime: Long,
    gender: Int,
    birthWeight: Float?,
    birthHeight: Float?,
    image: String?,
    pregnancyId: Long?,
    local_pregnancy_id: String?,
    localId: Long
  )

  public fun deleteChild(localId: Long)

  public fun deleteAllChild()
}
