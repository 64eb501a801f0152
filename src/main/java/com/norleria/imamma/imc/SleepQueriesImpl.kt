/*
 * Maps rows of sleepTable to caller-built objects and runs the insert, update and delete
 * statements for that table. Each read method comes in two forms: a generic one that takes a
 * twelve-argument mapper and reads the cursor by column position, and a plain one that passes a
 * mapper building SleepTable. Reads return Query objects whose execute runs the SQL on demand.
 * Every write runs through the driver and then calls notifyQueries with all four read lists, so
 * any live query on the table is told to re-run. These lists are shared through
 * database.sleepQueries, so writes reach queries made from that instance.
 */
package com.norleria.imamma.imc

import com.norleria.imamma.SleepQueries
import com.norleria.imamma.SleepTable
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class SleepQueriesImpl(
  private val database: IMDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), SleepQueries {
  /**
   * Live Query objects for getSleep are kept here through the Query constructor, so that writes
   * can find and notify them. A copy-on-write list lets notification walk the list while queries
   * are added or removed.
   */
  internal val getSleep: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllSleeps: MutableList<Query<*>> = copyOnWriteList()

  internal val getSleepsByChild: MutableList<Query<*>> = copyOnWriteList()

  internal val getPendingSleepByChild: MutableList<Query<*>> = copyOnWriteList()

  /**
   * This list is passed to the lastInsertRowId Query but is never included in any notifyQueries
   * call, so writes do not refresh that query.
   */
  internal val lastInsertRowId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads columns by position, so the mapper's argument order must match the table's column order.
   * Columns 6, 9 and 10 may be null and are passed through. The others use !!, so a null there
   * throws. deleted and pending are stored as integers and are true only for exactly 1. For
   * example, 0 gives false, and so does 2.
   */
  public override fun <T : Any> getSleep(localId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    end_date_time: Long?,
    duration: Long,
    pending: Boolean,
    last_running_date_time: Long?,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = GetSleepQuery(localId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6),
      cursor.getLong(7)!!,
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getLong(11)!!
    )
  }

  /**
   * Builds SleepTable in the same argument order the generic overload supplies. If a field is
   * reordered in one place but not the other, values shift silently between fields of the same
   * type.
   */
  public override fun getSleep(localId: Long): Query<SleepTable> = getSleep(localId) { local_id,
      server_id, updated_date_time, deleted, created_date_time, date_time, end_date_time, duration,
      pending, last_running_date_time, notes, child_id ->
    SleepTable(
      local_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      end_date_time,
      duration,
      pending,
      last_running_date_time,
      notes,
      child_id
    )
  }

  /**
   * Runs the query directly through the Query constructor instead of a private subclass, because
   * it has no parameters to bind. Row order is whatever SQLite returns, since there is no ORDER
   * BY.
   */
  public override fun <T : Any> getAllSleeps(mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    end_date_time: Long?,
    duration: Long,
    pending: Boolean,
    last_running_date_time: Long?,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = Query(614954176, getAllSleeps, driver, "Sleep.sq", "getAllSleeps", """
  |SELECT *
  |FROM sleepTable
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6),
      cursor.getLong(7)!!,
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getLong(11)!!
    )
  }

  public override fun getAllSleeps(): Query<SleepTable> = getAllSleeps { local_id, server_id,
      updated_date_time, deleted, created_date_time, date_time, end_date_time, duration, pending,
      last_running_date_time, notes, child_id ->
    SleepTable(
      local_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      end_date_time,
      duration,
      pending,
      last_running_date_time,
      notes,
      child_id
    )
  }

  /**
   * The parameter is named parentId but is matched against child_id. Rows are filtered and ordered
   * as set in GetSleepsByChildQuery.
   */
  public override fun <T : Any> getSleepsByChild(parentId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    end_date_time: Long?,
    duration: Long,
    pending: Boolean,
    last_running_date_time: Long?,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = GetSleepsByChildQuery(parentId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6),
      cursor.getLong(7)!!,
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getLong(11)!!
    )
  }

  public override fun getSleepsByChild(parentId: Long): Query<SleepTable> =
      getSleepsByChild(parentId) { local_id, server_id, updated_date_time, deleted,
      created_date_time, date_time, end_date_time, duration, pending, last_running_date_time,
      notes, child_id ->
    SleepTable(
      local_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      end_date_time,
      duration,
      pending,
      last_running_date_time,
      notes,
      child_id
    )
  }

  /**
   * Yields at most one row. Executing the query as a single item therefore gives the pending
   * sleep, or none if none exists.
   */
  public override fun <T : Any> getPendingSleepByChild(parentId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    end_date_time: Long?,
    duration: Long,
    pending: Boolean,
    last_running_date_time: Long?,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = GetPendingSleepByChildQuery(parentId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6),
      cursor.getLong(7)!!,
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getLong(11)!!
    )
  }

  public override fun getPendingSleepByChild(parentId: Long): Query<SleepTable> =
      getPendingSleepByChild(parentId) { local_id, server_id, updated_date_time, deleted,
      created_date_time, date_time, end_date_time, duration, pending, last_running_date_time,
      notes, child_id ->
    SleepTable(
      local_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      end_date_time,
      duration,
      pending,
      last_running_date_time,
      notes,
      child_id
    )
  }

  /**
   * last_insert_rowid() is per connection and returns the rowid of the most recent successful
   * insert on it. Run it right after insertSleep, inside the same transaction, to get the new
   * row's local_id. On a connection with no inserts it returns 0.
   */
  public override fun lastInsertRowId(): Query<Long> = Query(1427450957, lastInsertRowId, driver,
      "Sleep.sq", "lastInsertRowId", """SELECT last_insert_rowid()""") { cursor ->
    cursor.getLong(0)!!
  }

  public override fun insertSleep(
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    end_date_time: Long?,
    duration: Long,
    pending: Boolean,
    last_running_date_time: Long?,
    notes: String?,
    child_id: Long
  ) {
    // local_id is not in the column list, so the caller does not supply it and reads it back with
    // lastInsertRowId. The 11 is the number of bind parameters and must match the count of ?
    // placeholders.
    driver.execute(-495798651, """
        |INSERT
        |INTO sleepTable(
        |    server_id,
        |    updated_date_time,
        |    deleted,
        |    created_date_time,
        |    date_time,
        |    end_date_time,
        |    duration,
        |    pending,
        |    last_running_date_time,
        |    notes,
        |    child_id
        |)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 11) {
          bindLong(1, server_id)
          bindLong(2, updated_date_time)
          // Booleans are bound as 1 or 0, which matches the == 1L test on read and the pending = 0
          // and pending = 1 filters in the queries below.
          bindLong(3, if (deleted) 1L else 0L)
          bindLong(4, created_date_time)
          bindLong(5, date_time)
          // A null endDateTime is bound as SQL NULL. This is the value that reads back as null at
          // column 6.
          bindLong(6, end_date_time)
          bindLong(7, duration)
          bindLong(8, if (pending) 1L else 0L)
          bindLong(9, last_running_date_time)
          bindString(10, notes)
          bindLong(11, child_id)
        }
    // Notifies all four read lists, including getSleep queries for unrelated ids, since the insert
    // does not track which rows changed.
    notifyQueries(-495798651) { database.sleepQueries.getSleep +
        database.sleepQueries.getSleepsByChild + database.sleepQueries.getPendingSleepByChild +
        database.sleepQueries.getAllSleeps }
  }

  public override fun updateSleep(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    endDateTime: Long?,
    duration: Long,
    pending: Boolean,
    lastRunningDateTime: Long?,
    notes: String?,
    localId: Long
  ) {
    // Overwrites every column except child_id and local_id, so a sleep cannot be moved to another
    // child this way. If no row has the given localId, nothing changes, but queries are still
    // notified.
    driver.execute(-966096267, """
        |UPDATE sleepTable
        |SET
        |server_id = ?,
        |updated_date_time = ?,
        |deleted = ?,
        |created_date_time = ?,
        |date_time = ?,
        |end_date_time = ?,
        |duration = ?,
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
          bindLong(6, endDateTime)
          bindLong(7, duration)
          bindLong(8, if (pending) 1L else 0L)
          bindLong(9, lastRunningDateTime)
          bindString(10, notes)
          // localId is bound last because its placeholder is in the WHERE clause, after the ten
          // SET placeholders.
          bindLong(11, localId)
        }
    notifyQueries(-966096267) { database.sleepQueries.getSleep +
        database.sleepQueries.getSleepsByChild + database.sleepQueries.getPendingSleepByChild +
        database.sleepQueries.getAllSleeps }
  }

  public override fun deleteSleep(localId: Long) {
    driver.execute(-1514472749, """
        |DELETE FROM sleepTable
        |WHERE local_id = ?
        """.trimMargin(), 1) {
          bindLong(1, localId)
        }
    // Listeners are notified even when localId matched no row, so observers may re-run and get the
    // same results.
    notifyQueries(-1514472749) { database.sleepQueries.getSleep +
        database.sleepQueries.getSleepsByChild + database.sleepQueries.getPendingSleepByChild +
        database.sleepQueries.getAllSleeps }
  }

  public override fun deleteAllSleeps() {
    // Zero bind parameters and no binder block, because the statement has no placeholders.
    driver.execute(-301530247, """DELETE FROM sleepTable""", 0)
    notifyQueries(-301530247) { database.sleepQueries.getSleep +
        database.sleepQueries.getSleepsByChild + database.sleepQueries.getPendingSleepByChild +
        database.sleepQueries.getAllSleeps }
  }

  /**
   * execute runs each time results are requested, so it always reads current table contents.
   * localId is captured once when the query is built.
   */
  private inner class GetSleepQuery<out T : Any>(
    public val localId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getSleep, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-2040715366, """
    |SELECT *
    |FROM sleepTable
    |WHERE local_id = ?
    """.trimMargin(), 1) {
      bindLong(1, localId)
    }

    public override fun toString(): String = "Sleep.sq:getSleep"
  }

  private inner class GetSleepsByChildQuery<out T : Any>(
    public val parentId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getSleepsByChild, mapper) {
    /**
     * Pending rows are excluded, but deleted rows are not filtered here. Ties on date_time are
     * broken by local_id. For example, two rows at the same date_time with local_id 7 and 9 come
     * back as 9 and then 7.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-1756445524, """
    |SELECT *
    |FROM sleepTable
    |WHERE child_id = ? AND pending = 0
    |ORDER BY
    |date_time DESC,
    |local_id DESC
    """.trimMargin(), 1) {
      bindLong(1, parentId)
    }

    public override fun toString(): String = "Sleep.sq:getSleepsByChild"
  }

  private inner class GetPendingSleepByChildQuery<out T : Any>(
    public val parentId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getPendingSleepByChild, mapper) {
    /**
     * LIMIT 1 without ORDER BY means that if more than one row matches, the query does not set
     * which one is returned. Unlike getSleepsByChild, rows with deleted set are excluded.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-327054616, """
    |SELECT *
    |FROM sleepTable
    |WHERE child_id = ? AND pending = 1 AND deleted = 0
    |LIMIT 1
    """.trimMargin(), 1) {
      bindLong(1, parentId)
    }

    public override fun toString(): String = "Sleep.sq:getPendingSleepByChild"
  }
}
