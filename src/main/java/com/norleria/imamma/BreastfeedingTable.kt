/*
 * Holds one breastfeeding row as an immutable data class that mirrors the twelve columns in query
 * order. last_running_date_time and notes are the only nullable fields, and toString prints every
 * field on its own line.
 */
package com.norleria.imamma

data class BreastfeedingTable(
  val local_id: Long,
  val server_id: Long,
  val updated_date_time: Long,
  val deleted: Boolean,
  val created_date_time: Long,
  val date_time: Long,
  val duration: Long,
  val breast: Int,
  val pending: Boolean,
  val last_running_date_time: Long?,
  val notes: String?,
  val child_id: Long
) : Any() {
  override fun toString(): String = """
  |BreastfeedingTable [
  |  local_id: $local_id
  |  server_id: $server_id
  |  updated_date_time: $updated_date_time
  |  deleted: $deleted
  |  created_date_time: $created_date_time
  |  date_time: $date_time
  |  duration: $duration
  |  breast: $breast
  |  pending: $pending
  |  last_running_date_time: $last_running_date_time
  |  notes: $notes
  |  child_id: $child_id
  |]
  """.trimMargin()
}
