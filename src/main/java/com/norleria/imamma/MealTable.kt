/*
 * Holds one record with local and server ids, a child id, timestamps, a deleted flag and optional
 * category and notes, and renders it as a labelled multi-line block.
 */
package com.norleria.imamma

data class MealTable(
    val local_id: Long,
    val server_id: Long,
    val child_id: Long,
    val updated_date_time: Long,
    val deleted: Boolean,
    val created_date_time: Long,
    val date_time: Long,
    val type: Int,
    val category: Int?,
    val notes: String?
)
{
    override fun toString(): String {
        // trimMargin drops the blank first and last lines and everything up to each leading bar,
        // so output starts with "MealTable [" and indents fields two spaces.
        return """
  |MealTable [
  |  local_id: $local_id
  |  server_id: $server_id
  |  child_id: $child_id
  |  updated_date_time: $updated_date_time
  |  deleted: $deleted
  |  created_date_time: $created_date_time
  |  date_time: $date_time
  |  type: $type
  |  category: $category
  |  notes: $notes
  |]
  """.trimMargin()
    }
}
