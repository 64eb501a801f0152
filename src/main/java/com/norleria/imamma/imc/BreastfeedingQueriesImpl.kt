/*
 * Reads and writes rows of breastfeedingTable and keeps live queries in step with those writes.
 * Each read returns a Query that registers in one of the listener lists below; insert, update and
 * delete notify all four breastfeeding lists after the SQL runs, so subscribers re-read. Every
 * read maps the twelve columns of SELECT * by position, and the overloads without a mapper build a
 * BreastfeedingTable. Booleans are stored as 0 or 1 and breast as a whole number; the writers
 * encode them and the mappers decode them.
 */
package com.norleria.imamma.imc

import com.norleria.imamma.BreastfeedingQueries
import com.norleria.imamma.BreastfeedingTable
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class BreastfeedingQueriesImpl(
  private val database: IMDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), BreastfeedingQueries {
  /**
   * Listener lists, one per read, that queries join while observed; copy-on-write lets
   * notifyQueries walk a list while listeners are added or removed.
   */
  internal val getBreastfeeding: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllBreastfeedings: MutableList<Query<*>> = copyOnWriteList()

  internal val getBreastfeedingsByChild: MutableList<Query<*>> = copyOnWriteList()

  internal val getPendingBreastfeedingByChild: MutableList<Query<*>> = copyOnWriteList()

  /**
   * No write in this class notifies this list, so a lastInsertRowId query is only re-read when its
   * owner executes it again.
   */
  internal val lastInsertRowId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by index in table order, so a change to the column order breaks every mapper
   * here. The !! calls throw if a NOT NULL column comes back null; only last_running_date_time and
   * notes may be null. A deleted or pending value of 1 gives true and any other value gives false,
   * and breast is narrowed from Long with toInt.
   */
  override fun <T : Any> getBreastfeeding(localId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    duration: Long,
    breast: Int,
    pending: Boolean,
    last_running_date_time: Long?,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = GetBreastfeedingQuery(localId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!.toInt(),
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getLong(11)!!
    )
  }

  /**
   * Gives at most one row, since it filters on local_id; an unknown id yields an empty result
   * rather than an error.
   */
  override fun getBreastfeeding(localId: Long): Query<BreastfeedingTable> = getBreastfeeding(localId) { local_id, server_id, updated_date_time, deleted, created_date_time, date_time, duration, breast, pending, last_running_date_time, notes, child_id ->
    BreastfeedingTable(
      local_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      duration,
      breast,
      pending,
      last_running_date_time,
      notes,
      child_id
    )
  }

  /**
   * No WHERE clause, so rows marked deleted or pending are returned too, in whatever order the
   * database returns them.
   */
  override fun <T : Any> getAllBreastfeedings(mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    duration: Long,
    breast: Int,
    pending: Boolean,
    last_running_date_time: Long?,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = Query(1_622_717_632, getAllBreastfeedings, driver, "Breastfeeding.sq", "getAllBreastfeedings", """
      |SELECT *
      |FROM breastfeedingTable
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!.toInt(),
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getLong(11)!!
    )
  }

  override fun getAllBreastfeedings(): Query<BreastfeedingTable> = getAllBreastfeedings { local_id, server_id, updated_date_time, deleted, created_date_time, date_time, duration, breast, pending, last_running_date_time, notes, child_id ->
    BreastfeedingTable(
      local_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      duration,
      breast,
      pending,
      last_running_date_time,
      notes,
      child_id
    )
  }

  override fun <T : Any> getBreastfeedingsByChild(parentId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    duration: Long,
    breast: Int,
    pending: Boolean,
    last_running_date_time: Long?,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = GetBreastfeedingsByChildQuery(parentId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!.toInt(),
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getLong(11)!!
    )
  }

  /**
   * Leaves out pending rows but keeps rows flagged deleted; newest date_time comes first.
   */
  override fun getBreastfeedingsByChild(parentId: Long): Query<BreastfeedingTable> = getBreastfeedingsByChild(parentId) { local_id, server_id, updated_date_time, deleted, created_date_time, date_time, duration, breast, pending, last_running_date_time, notes, child_id ->
    BreastfeedingTable(
      local_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      duration,
      breast,
      pending,
      last_running_date_time,
      notes,
      child_id
    )
  }

  override fun <T : Any> getPendingBreastfeedingByChild(parentId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    duration: Long,
    breast: Int,
    pending: Boolean,
    last_running_date_time: Long?,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = GetPendingBreastfeedingByChildQuery(parentId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!.toInt(),
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getLong(11)!!
    )
  }

  /**
   * Returns at most one row, the open session for the child; see the query class for the filter.
   */
  override fun getPendingBreastfeedingByChild(parentId: Long): Query<BreastfeedingTable> =
      getPendingBreastfeedingByChild(parentId) { local_id, server_id, updated_date_time, deleted, created_date_time, date_time, duration, breast, pending, last_running_date_time, notes, child_id ->
    BreastfeedingTable(
      local_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      duration,
      breast,
      pending,
      last_running_date_time,
      notes,
      child_id
    )
  }

  /**
   * last_insert_rowid() reports the most recent insert on the database connection, so it is only
   * meaningful right after insertBreastfeeding on the same connection, for example inside one
   * transaction.
   */
  override fun lastInsertRowId(): Query<Long> = Query(1_008_540_301, lastInsertRowId, driver, "Breastfeeding.sq", "lastInsertRowId", """SELECT last_insert_rowid()""") { cursor ->
    cursor.getLong(0)!!
  }

  override fun insertBreastfeeding(
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    duration: Long,
    breast: Int,
    pending: Boolean,
    last_running_date_time: Long?,
    notes: String?,
    child_id: Long
  ) {
    // local_id is not in the column list, so the caller never supplies it; the eleven placeholders
    // match the eleven bindings below, in order.
    driver.execute(1_120_593_029, """
    |INSERT
    |INTO breastfeedingTable(
    |    server_id,
    |    updated_date_time,
    |    deleted,
    |    created_date_time,
    |    date_time,
    |    duration,
    |    breast,
    |    pending,
    |    last_running_date_time,
    |    notes,
    |    child_id
    |)
    |VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 11) {
          bindLong(1, server_id)
          bindLong(2, updated_date_time)
          // Booleans are written as 1 or 0, the same encoding the mappers compare against 1L.
          bindLong(3, if (deleted) 1L else 0L)
          bindLong(4, created_date_time)
          bindLong(5, date_time)
          bindLong(6, duration)
          bindLong(7, breast.toLong())
          bindLong(8, if (pending) 1L else 0L)
          // bindLong and bindString accept null, so the two nullable columns are stored as NULL
          // when absent.
          bindLong(9, last_running_date_time)
          bindString(10, notes)
          bindLong(11, child_id)
        }
    // The lists are taken from database.breastfeedingQueries, not from this, so listeners
    // registered on that shared instance are the ones told to re-read.
    notifyQueries(1_120_593_029, {database.breastfeedingQueries.getBreastfeedingsByChild +
        database.breastfeedingQueries.getBreastfeeding +
        database.breastfeedingQueries.getPendingBreastfeedingByChild +
        database.breastfeedingQueries.getAllBreastfeedings})
  }

  override fun updateBreastfeeding(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    duration: Long,
    breast: Int,
    pending: Boolean,
    lastRunningDateTime: Long?,
    notes: String?,
    localId: Long
  ) {
    // Overwrites every column except local_id and child_id, so a row cannot be moved to another
    // child here. If no row has that local_id, nothing changes, yet listeners are still notified.
    driver.execute(-1_486_370_699, """
    |UPDATE breastfeedingTable
    |SET
    |server_id = ?,
    |updated_date_time = ?,
    |deleted = ?,
    |created_date_time = ?,
    |date_time = ?,
    |duration = ?,
    |breast = ?,
    |pending = ?,
    |last_running_date_time = ?,
    |notes = ?
    |WHERE local_id = ?
    """.trimMargin(), 11) {
          bindLong(1, serverId)
          bindLong(2, updatedDateTime)
          bindLong(3, if (deleted) 1L else 0L)
          bindLong(4, createdDateTime)
          bindLong(5, dateTime)
          bindLong(6, duration)
          bindLong(7, breast.toLong())
          bindLong(8, if (pending) 1L else 0L)
          bindLong(9, lastRunningDateTime)
          bindString(10, notes)
          // localId is bound last because the WHERE placeholder comes after the ten SET
          // placeholders.
          bindLong(11, localId)
        }
    notifyQueries(-1_486_370_699, {database.breastfeedingQueries.getBreastfeedingsByChild +
        database.breastfeedingQueries.getBreastfeeding +
        database.breastfeedingQueries.getPendingBreastfeedingByChild +
        database.breastfeedingQueries.getAllBreastfeedings})
  }

  /**
   * Removes the row outright instead of setting deleted, so sync code that relies on the deleted
   * flag will not see this removal. Notification happens even when no row matched.
   */
  override fun deleteBreastfeeding(localId: Long) {
    driver.execute(-1_737_950_509, """
    |DELETE FROM breastfeedingTable
    |WHERE local_id = ?
    """.trimMargin(), 1) {
          bindLong(1, localId)
        }
    notifyQueries(-1_737_950_509, {database.breastfeedingQueries.getBreastfeedingsByChild +
        database.breastfeedingQueries.getBreastfeeding +
        database.breastfeedingQueries.getPendingBreastfeedingByChild +
        database.breastfeedingQueries.getAllBreastfeedings})
  }

  override fun deleteAllBreastfeedings() {
    // Zero parameters, so no binder block is passed.
    driver.execute(578_891_513, """DELETE FROM breastfeedingTable""", 0)
    notifyQueries(578_891_513, {database.breastfeedingQueries.getBreastfeedingsByChild +
        database.breastfeedingQueries.getBreastfeeding +
        database.breastfeedingQueries.getPendingBreastfeedingByChild +
        database.breastfeedingQueries.getAllBreastfeedings})
  }

  /**
   * Inner so that execute can reach the driver, and the constructor can pass the getBreastfeeding
   * listener list to Query. execute runs the SQL again each time results are requested, using the
   * stored localId.
   */
  private inner class GetBreastfeedingQuery<out T : Any>(
    val localId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getBreastfeeding, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1_939_833_830, """
    |SELECT *
    |FROM breastfeedingTable
    |WHERE local_id = ?
    """.trimMargin(), 1) {
          bindLong(1, localId)
        }

    /**
     * This label is what the query prints in logs and debug output.
     */
    override fun toString(): String = "Breastfeeding.sq:getBreastfeeding"
  }

  private inner class GetBreastfeedingsByChildQuery<out T : Any>(
    val parentId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getBreastfeedingsByChild, mapper) {
    /**
     * Rows are ordered by date_time descending, with local_id descending breaking ties. For
     * example, rows (date_time 500, id 3), (500, id 7) and (900, id 1) come back as id 1, id 7, id
     * 3.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-2_131_388_116, """
    |SELECT *
    |FROM breastfeedingTable
    |WHERE child_id = ? AND pending = 0
    |ORDER BY
    |date_time DESC,
    |local_id DESC
    """.trimMargin(), 1) {
          bindLong(1, parentId)
        }

    override fun toString(): String = "Breastfeeding.sq:getBreastfeedingsByChild"
  }

  private inner class GetPendingBreastfeedingByChildQuery<out T : Any>(
    val parentId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getPendingBreastfeedingByChild, mapper) {
    /**
     * Requires pending = 1 and deleted = 0. With no ORDER BY, if a child has several such rows,
     * SQL does not fix which one LIMIT 1 keeps.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-522_316_568, """
    |SELECT *
    |FROM breastfeedingTable
    |WHERE child_id = ? AND pending = 1 AND deleted = 0
    |LIMIT 1
    """.trimMargin(), 1) {
          bindLong(1, parentId)
        }

    override fun toString(): String = "Breastfeeding.sq:getPendingBreastfeedingByChild"
  }
}
