/*
 * Holds one weight record row as an immutable value, with a multi-line toString for logs.
 */
package com.norleria.imamma

data class WeightTable(
        val local_id: Long,
        val server_id: Long,
        val updated_date_time: Long,
        val deleted: Boolean,
        val created_date_time: Long,
        val date_time: Long,
        val amount: Float,
        val notes: String?,
        val child_id: Long
) {
  /**
   * This replaces the data class's default toString, and trimMargin strips the indentation before
   * each '|'.
   */
  override fun toString(): String = """
  |WeightTable [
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
