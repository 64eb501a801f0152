/*
 * Holds one tooth record row as an immutable value, with a readable multi-line toString.
 */
package com.norleria.imamma

/**
 * The field order matches the mapper parameters in the tooth queries.
 */
data class ToothTable(
        val local_id: Long,
        val server_id: Long,
        val updated_date_time: Long,
        val deleted: Boolean,
        val created_date_time: Long,
        val date_time: Long,
        val type: Int,
        val position: Int,
        val notes: String?,
        val child_id: Long
) {
  /**
   * trimMargin removes the indentation before each '|'.
   */
  override fun toString(): String = """
  |ToothTable [
  |  local_id: $local_id
  |  server_id: $server_id
  |  updated_date_time: $updated_date_time
  |  deleted: $deleted
  |  created_date_time: $created_date_time
  |  date_time: $date_time
  |  type: $type
  |  position: $position
  |  notes: $notes
  |  child_id: $child_id
  |]
  """.trimMargin()
}
