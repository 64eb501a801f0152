/*
 * Holds one breast-pump row, with its columns in the same order as the BreastpumpQueries mapper
 * parameters.
 */
package com.norleria.imamma

public data class BreastpumpTable(
  public val local_id: Long,
  public val server_id: Long,
  public val child_id: Long,
  public val updated_date_time: Long,
  public val deleted: Boolean,
  public val created_date_time: Long,
  public val date_time: Long,
  public val amount: Long,
  public val breast: Int,
  public val notes: String?
)
