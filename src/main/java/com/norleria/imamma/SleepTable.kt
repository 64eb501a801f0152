/*
 * Holds one sleep record row as an immutable value, with a nullable end time, a nullable
 * last-running time and a multi-line text form for logging.
 */
package com.norleria.imamma

/**
 * The generated equals, hashCode and copy cover all twelve fields, including the deleted and
 * pending flags.
 */
data class SleepTable(
        val local_id: Long,
        val server_id: Long,
        val updated_date_time: Long,
        val deleted: Boolean,
        val created_date_time: Long,
        val date_time: Long,
        val end_date_time: Long?,
        val duration: Long,
        val pending: Boolean,
        val last_running_date_time: Long?,
        val notes: String?,
        val child_id: Long
) {
  /**
   * trimMargin removes the indentation before each '|'.
   */
  override fun toString(): String = """
  |SleepTable [
  |  local_id: $local_id
  |  server_id: $server_id
  |  updated_date_time: $updated_date_time
  |  deleted: $deleted
  |  created_date_time: $created_date_time
  |  date_time: $date_time
  |  end_date_time: $end_date_time
  |  duration: $duration
  |  pending: $pending
  |  last_running_date_time: $last_running_date_time
  |  notes: $notes
  |  child_id: $child_id
  |]
  """.trimMargin()
}
