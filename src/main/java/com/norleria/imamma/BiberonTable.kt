/*
 * Holds one biberon row as a data class, so equality and hashing cover all nine columns. Its
 * toString lays them out one per line through trimMargin.
 */
package com.norleria.imamma

data class BiberonTable(
  val local_id: Long,
  val server_id: Long,
  val updated_date_time: Long,
  val deleted: Boolean,
  val created_date_time: Long,
  val date_time: Long,
  val amount: Long,
  val notes: String?,
  val child_id: Long
) : Any() {
  override fun toString(): String = """
  |BiberonTable [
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
