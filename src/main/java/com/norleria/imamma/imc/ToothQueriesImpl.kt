/*
 * Reads and writes rows of the toothTable SQLite table through an SqlDriver. Each read returns a
 * Query whose cursor lambda turns every row into a caller-supplied mapper result, and the
 * no-mapper overloads build ToothTable values from it. Each write runs its statement and then
 * calls notifyQueries with the getTooth, getTeethByChild and getAllTeeth lists, so queries
 * registered in those lists learn that their results may have changed. Transactions come from
 * TransacterImpl over the same driver.
 */
package com.norleria.imamma.imc

import com.norleria.imamma.ToothQueries
import com.norleria.imamma.ToothTable
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class ToothQueriesImpl(
  private val database: IMDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ToothQueries {
  /**
   * Listener list shared by every GetToothQuery instance; each write passes it to notifyQueries so
   * those queries can re-run.
   */
  internal val getTooth: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllTeeth: MutableList<Query<*>> = copyOnWriteList()

  internal val getTeethByChild: MutableList<Query<*>> = copyOnWriteList()

  /**
   * No write in this class passes this list to notifyQueries, so lastInsertRowId queries are never
   * told to refresh.
   */
  internal val lastInsertRowId: MutableList<Query<*>> = copyOnWriteList()

  override fun <T : Any> getTooth(localId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    position: Int,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = GetToothQuery(localId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!!.toInt(),
      cursor.getString(8),
      cursor.getLong(9)!!
    )
  }

  override fun getTooth(localId: Long): Query<ToothTable> = getTooth(localId) { local_id, server_id, updated_date_time, deleted, created_date_time, date_time, type, position, notes, child_id ->
    ToothTable(
      local_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      type,
      position,
      notes,
      child_id
    )
  }

  override fun <T : Any> getAllTeeth(mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    position: Int,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = Query(2070289587, getAllTeeth, driver, "Tooth.sq", "getAllTeeth", "SELECT *\nFROM toothTable") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!!.toInt(),
      cursor.getString(8),
      cursor.getLong(9)!!
    )
  }

  override fun getAllTeeth(): Query<ToothTable> = getAllTeeth { local_id, server_id, updated_date_time, deleted, created_date_time, date_time, type, position, notes, child_id ->
    ToothTable(
      local_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      type,
      position,
      notes,
      child_id
    )
  }

  /**
   * parentId is matched against the child_id column, not against local_id.
   */
  override fun <T : Any> getTeethByChild(parentId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    position: Int,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = GetTeethByChildQuery(parentId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!!.toInt(),
      cursor.getString(8),
      cursor.getLong(9)!!
    )
  }

  override fun getTeethByChild(parentId: Long): Query<ToothTable> = getTeethByChild(parentId) { local_id, server_id, updated_date_time, deleted, created_date_time, date_time, type, position, notes, child_id ->
    ToothTable(
      local_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      type,
      position,
      notes,
      child_id
    )
  }

  /**
   * In SQLite, last_insert_rowid reports the most recent insert on the same connection. Call it
   * right after insertTooth on that connection, for example inside one transaction, to get the new
   * local_id.
   */
  override fun lastInsertRowId(): Query<Long> = Query(-255033156, lastInsertRowId, driver, "Tooth.sq",
      "lastInsertRowId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  override fun insertTooth(
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    position: Int,
    notes: String?,
    child_id: Long
  ): Unit {
    // local_id is left out of the column list, so SQLite assigns it. The nine bind indices below
    // must follow the placeholder order.
    driver.execute(-1908722075, """
        |INSERT
        |INTO toothTable(
        |    server_id,
        |    updated_date_time,
        |    deleted,
        |    created_date_time,
        |    date_time,
        |    type,
        |    position,
        |    notes,
        |    child_id
        |)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 9) {
          bindLong(1, server_id)
          bindLong(2, updated_date_time)
          // Booleans are stored as 1 or 0, which matches the == 1L check used when reading.
          bindLong(3, if (deleted) 1L else 0L)
          bindLong(4, created_date_time)
          bindLong(5, date_time)
          bindLong(6, type.toLong())
          bindLong(7, position.toLong())
          bindString(8, notes)
          bindLong(9, child_id)
        }
    // Every write notifies all three read lists, whichever rows it touched, so even a by-id query
    // re-runs after an unrelated insert.
    notifyQueries(-1908722075, {database.toothQueries.getTooth + database.toothQueries.getTeethByChild + database.toothQueries.getAllTeeth})
  }

  override fun updateTooth(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    type: Int,
    position: Int,
    notes: String?,
    localId: Long
  ): Unit {
    // child_id is not in the SET list, so an update never moves a tooth to another child.
    driver.execute(1915947605, """
        |UPDATE toothTable
        |SET
        |server_id = ?,
        |updated_date_time = ?,
        |deleted = ?,
        |created_date_time = ?,
        |date_time = ?,
        |type = ?,
        |position = ?,
        |notes = ?
        |WHERE local_id = ?
        """.trimMargin(), 9) {
          bindLong(1, serverId)
          bindLong(2, updatedDateTime)
          bindLong(3, if (deleted) 1L else 0L)
          bindLong(4, createdDateTime)
          bindLong(5, dateTime)
          bindLong(6, type.toLong())
          bindLong(7, position.toLong())
          bindString(8, notes)
          // localId is bound last because the WHERE placeholder follows the eight SET
          // placeholders.
          bindLong(9, localId)
        }
    notifyQueries(1915947605, {database.toothQueries.getTooth + database.toothQueries.getTeethByChild + database.toothQueries.getAllTeeth})
  }

  override fun deleteTooth(localId: Long): Unit {
    // Deleting a local_id that does not exist changes no rows but still notifies every listener.
    driver.execute(1367571123, """
        |DELETE FROM toothTable
        |WHERE local_id = ?
        """.trimMargin(), 1) {
          bindLong(1, localId)
        }
    notifyQueries(1367571123, {database.toothQueries.getTooth + database.toothQueries.getTeethByChild + database.toothQueries.getAllTeeth})
  }

  override fun deleteAllTeeth(): Unit {
    // This statement has no placeholders, so it takes a parameter count of 0 and no binder.
    driver.execute(2014924956, """DELETE FROM toothTable""", 0)
    notifyQueries(2014924956, {database.toothQueries.getTooth + database.toothQueries.getTeethByChild + database.toothQueries.getAllTeeth})
  }

  /**
   * Holds localId so that execute can bind it again each time the query is re-run after a
   * notification.
   */
  private inner class GetToothQuery<out T : Any>(
    val localId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getTooth, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-968557060, """
    |SELECT *
    |FROM toothTable
    |WHERE local_id = ?
    """.trimMargin(), 1) {
      bindLong(1, localId)
    }

    /**
     * Returns a fixed label naming the source file and query, not the bound localId.
     */
    override fun toString(): String = "Tooth.sq:getTooth"
  }

  private inner class GetTeethByChildQuery<out T : Any>(
    val parentId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getTeethByChild, mapper) {
    /**
     * Re-executed on each result request, so rows inserted or updated for this child since the
     * last run appear.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1243993769, """
    |SELECT *
    |FROM toothTable
    |WHERE child_id = ?
    """.trimMargin(), 1) {
      bindLong(1, parentId)
    }

    override fun toString(): String = "Tooth.sq:getTeethByChild"
  }
}
