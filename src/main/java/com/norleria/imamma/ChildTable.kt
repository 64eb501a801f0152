/*
 * Holds one child row. Birth weight, height, image and both pregnancy references may be null, and
 * local_pregnancy_id is text while pregnancy_id is numeric.
 */
package com.norleria.imamma

public data class ChildTable(
  public val local_id: Long,
  public val server_id: Long,
  public val updated_date_time: Long,
  public val deleted: Boolean,
  public val created_date_time: Long,
  public val name: String,
  public val birth_date_time: Long,
  public val gender: Int,
  public val birth_weight: Float?,
  public val birth_height: Float?,
  public val image: String?,
  public val pregnancy_id: Long?,
  public val local_pregnancy_id: String?
)
