/*
 * Runs the bath table's SQL through a SqlDriver and hands rows back as SQLDelight Query objects.
 * Each read registers its Query in one of four listener lists. Each write executes its statement
 * and then calls notifyQueries with the getAllBath, getByChild and getBath lists, so live queries
 * re-run after inserts, updates and deletes. Rows are decoded by column position, so the cursor's
 * column order must match the order the mappers read. Booleans are stored as 0/1 integers, and
 * type is stored as a long.
 */
package com.norleria.imamma.imc

import com.norleria.imamma.BathQueries
import com.norleria.imamma.BathTable
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class BathQueriesImpl(private val database: IMDatabaseImpl, private val driver: SqlDriver) : TransacterImpl(driver), BathQueries {
  /**
   * Listeners of every GetByChildQuery built here. Writes reach this list through
   * database.bathQueries rather than through this instance directly.
   */
  internal val getByChild: MutableList<Query<*>> = copyOnWriteList()

  internal val getBath: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllBath: MutableList<Query<*>> = copyOnWriteList()

  /**
   * None of the notify lambdas in this class include this list, so a lastInsertRowId query is not
   * re-notified by insertBath.
   */
  internal val lastInsertRowId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns 0 to 7 carry non-null assertions, so a NULL in any of them throws while mapping; only
   * notes may be null. The deleted flag is true only when the stored value is exactly 1.
   */
  override fun <T : Any> getByChild(childId: Long, mapper: (
    local_id: Long,
    child_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    notes: String?
  ) -> T): Query<T> = GetByChildQuery(childId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!! == 1L,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!.toInt(),
      cursor.getString(8)
    )
  }

  /**
   * The default mapper passes all nine columns to BathTable in their read order.
   */
  override fun getByChild(childId: Long): Query<BathTable> = getByChild(childId) { local_id, child_id_, server_id, updated_date_time, deleted, created_date_time, date_time, type, notes ->
    BathTable(
      local_id,
      child_id_,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      type,
      notes
    )
  }

  override fun <T : Any> getBath(localId: Long, mapper: (
    local_id: Long,
    child_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    notes: String?
  ) -> T): Query<T> = GetBathQuery(localId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!! == 1L,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!.toInt(),
      cursor.getString(8)
    )
  }

  override fun getBath(localId: Long): Query<BathTable> = getBath(localId) { local_id_, child_id, server_id, updated_date_time, deleted, created_date_time, date_time, type, notes ->
    BathTable(
      local_id_,
      child_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      type,
      notes
    )
  }

  /**
   * Unlike the other reads, this Query has no filter and no ORDER BY, so row order is whatever
   * SQLite returns.
   */
  override fun <T : Any> getAllBath(mapper: (
    local_id: Long,
    child_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    notes: String?
  ) -> T): Query<T> = Query(-2_041_341_973, getAllBath, driver, "Bath.sq", "getAllBath", """
  |SELECT *
  |FROM bathTable
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!! == 1L,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!.toInt(),
      cursor.getString(8)
    )
  }

  override fun getAllBath(): Query<BathTable> = getAllBath { local_id, child_id, server_id, updated_date_time, deleted, created_date_time, date_time, type, notes ->
    BathTable(
      local_id,
      child_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      type,
      notes
    )
  }

  /**
   * SQLite's last_insert_rowid() reports the last insert on the current connection, so it is
   * meaningful only on the connection that ran insertBath.
   */
  override fun lastInsertRowId(): Query<Long> = Query(-1_017_490_151, lastInsertRowId, driver, "Bath.sq", "lastInsertRowId", "SELECT last_insert_rowid()", { cursor ->
    cursor.getLong(0)!!
  })

  override fun insertBath(
    child_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    notes: String?
  ) {
    // The same integer identifier is passed to execute and to notifyQueries below; the 8 is the
    // placeholder count.
    driver.execute(-1_199_875_783, """
        |INSERT
        |INTO bathTable(
        |    child_id,
        |    server_id,
        |    updated_date_time,
        |    deleted,
        |    created_date_time,
        |    date_time,
        |    type,
        |    notes
        |)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 8) {
          bindLong(1, child_id)
          bindLong(2, server_id)
          bindLong(3, updated_date_time)
          // Booleans are written as 1 or 0, which matches the "== 1L" check used when reading.
          bindLong(4, if (deleted) 1L else 0L)
          bindLong(5, created_date_time)
          bindLong(6, date_time)
          bindLong(7, type.toLong())
          bindString(8, notes)
        }
    // Notification comes after execute, so listeners that re-run see the new row.
    notifyQueries(-1_199_875_783) { database.bathQueries.getAllBath + database.bathQueries.getByChild + database.bathQueries.getBath }
  }

  override fun updateBath(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    type: Int,
    notes: String?,
    localId: Long
  ) {
    // The SET placeholders come before the WHERE clause, so localId is bound last, at index 8.
    driver.execute(1_832_994_633, """
        |UPDATE bathTable
        |SET
        |server_id = ?,
        |updated_date_time = ?,
        |deleted = ?,
        |created_date_time = ?,
        |date_time = ?,
        |type = ?,
        |notes = ?
        |WHERE local_id = ?
        """.trimMargin(), 8) {
          bindLong(1, serverId)
          bindLong(2, updatedDateTime)
          bindLong(3, if (deleted) 1L else 0L)
          bindLong(4, createdDateTime)
          bindLong(5, dateTime)
          bindLong(6, type.toLong())
          bindString(7, notes)
          bindLong(8, localId)
        }
    notifyQueries(1_832_994_633) { database.bathQueries.getAllBath + database.bathQueries.getByChild + database.bathQueries.getBath }
  }

  /**
   * Deleting a localId that has no row changes nothing, but listeners are still notified.
   */
  override fun deleteBath(localId: Long) {
    driver.execute(-401_452_245, """
    |DELETE FROM bathTable
    |WHERE local_id = ?
  """.trimMargin(), 1) {
bindLong(1, localId)
}
    notifyQueries(-401_452_245) { database.bathQueries.getAllBath + database.bathQueries.getByChild + database.bathQueries.getBath }
  }

  override fun deleteAllBath() {
    // This statement has no parameters, so the count is 0 and no binder is passed.
    driver.execute(1_239_082_236, """DELETE FROM bathTable""", 0)
    notifyQueries(1_239_082_236) { database.bathQueries.getAllBath + database.bathQueries.getByChild + database.bathQueries.getBath }
  }

  /**
   * execute runs again on each re-query with the captured childId. Results are sorted newest
   * date_time first, with ties broken by the higher local_id. For example, rows (date 5, id 2),
   * (date 5, id 3) and (date 7, id 1) come back as id 1, then id 3, then id 2.
   */
  private inner class GetByChildQuery<out T : Any>(public val childId: Long, mapper: (SqlCursor) -> T) : Query<T>(getByChild, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-818_384_196, """
    |SELECT *
    |FROM bathTable
    |WHERE child_id = ?
    |ORDER BY
    |date_time DESC,
    |local_id DESC
  """.trimMargin(), 1) {
  bindLong(1, childId)
}

    override fun toString(): String = "Bath.sq:getByChild"
  }

  /**
   * Filters on the captured localId. When no row matches, the cursor is empty.
   */
  private inner class GetBathQuery<out T : Any>(public val localId: Long, mapper: (SqlCursor) -> T) : Query<T>(getBath, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(953_491_100, """
    |SELECT *
    |FROM bathTable
    |WHERE local_id = ?
  """.trimMargin(), 1) {
  bindLong(1, localId)
}

    override fun toString(): String = "Bath.sq:getBath"
  }
}
