/*
 * Immutable row type for one height record, with generated equality, hashing and copy.
 */
package com.norleria.imamma

public data class HeightTable (
  public val local_id: Long,
  public val server_id: Long,
  public val updated_date_time: Long,
  public val deleted: Boolean,
  public val created_date_time: Long,
  public val date_time: Long,
  public val amount: Float,
  public val notes: String?,
  public val child_id: Long
) : Any() {
  /**
   * trimMargin strips everything up to each bar, giving one field per line. A null notes value
   * prints as null.
   */
  public override fun toString(): String = """
  |HeightTable [
  |  local_id: $local_id
  |  server_id: $server_id
  |  updated_date_time: $updated_date_time
  |  deleted: $deleted
  |  created_date_time: $created_date_time
  |  date_time: $date_time
  |  amount: $amount
  |  notes: $notes
  |  child_id: $child_id
  |]
  """.trimMargin()
}
