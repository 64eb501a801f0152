/*
 * Holds one bath row as an immutable data class whose property order matches the mapper parameters
 * in BathQueries. Its toString prints one field per line.
 */
package com.norleria.imamma

data class BathTable(
  val local_id: Long,
  val server_id: Long,
  val child_id: Long,
  val updated_date_time: Long,
  val deleted: Boolean,
  val created_date_time: Long,
  val date_time: Long,
  val type: Int,
  val notes: String?
) : Any() {
  override fun toString(): String = """
  |BathTable [
  |  local_id: $local_id
  |  server_id: $server_id
  |  child_id: $child_id
  |  updated_date_time: $updated_date_time
  |  deleted: $deleted
  |  created_date_time: $created_date_time
  |  date_time: $date_time
  |  type: $type
  |  notes: $notes
  |]
  """.trimMargin()
}
