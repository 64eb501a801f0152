/*
 * Holds one diaper row, with its columns in the same order as the DiaperQueries mapper parameters.
 */
package com.norleria.imamma

public data class DiaperTable(
  public val local_id: Long,
  public val server_id: Long,
  public val child_id: Long,
  public val updated_date_time: Long,
  public val deleted: Boolean,
  public val created_date_time: Long,
  public val date_time: Long,
  public val type: Int,
  public val notes: String?
)
