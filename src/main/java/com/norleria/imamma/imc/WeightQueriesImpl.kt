/*
 * Reads rows of weightTable either through a caller-supplied mapper or into WeightTable, and runs
 * the insert, update and delete statements for that table. Every read returns a Query tied to one
 * of the listener lists below. Every write first executes its SQL and then calls notifyQueries
 * with the getWeightsByChild, getWeight and getAllWeights lists, so registered observers re-run
 * their queries. All row readers use the same column positions 0 to 8 from SELECT *, store deleted
 * as a 0/1 long, and store amount as a double.
 */
package com.norleria.imamma.imc

import com.norleria.imamma.WeightQueries
import com.norleria.imamma.WeightTable
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class WeightQueriesImpl(
  private val database: IMDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), WeightQueries {
  /**
   * Each list holds the live queries of one kind; notifyQueries walks them after a write, and the
   * copy-on-write list lets listeners be added or removed while that walk is under way.
   */
  internal val getWeight: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllWeights: MutableList<Query<*>> = copyOnWriteList()

  internal val getWeightsByChild: MutableList<Query<*>> = copyOnWriteList()

  /**
   * None of the writes in this class passes this list to notifyQueries, so observers of
   * lastInsertRowId are not re-run by them.
   */
  internal val lastInsertRowId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position, and the !! marks every column except notes as required non-null.
   * deleted is true only for a stored 1, so a stored 0 or 2 maps to false.
   */
  override fun <T : Any> getWeight(localId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Float,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = GetWeightQuery(localId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getDouble(6)!!.toFloat(),
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  /**
   * Delegates to the mapper overload and packs the nine columns into WeightTable in the same
   * order.
   */
  override fun getWeight(localId: Long): Query<WeightTable> = getWeight(localId) { local_id,
      server_id, updated_date_time, deleted, created_date_time, date_time, amount, notes, child_id
    ->
    WeightTable(
      local_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      amount,
      notes,
      child_id
    )
  }

  /**
   * This is a plain Query rather than a subclass because there is nothing to bind. The SQL has no
   * ORDER BY, so row order is left to SQLite.
   */
  override fun <T : Any> getAllWeights(mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Float,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = Query(-526660834, getAllWeights, driver, "Weight.sq", "getAllWeights",
      """
      |SELECT *
      |FROM weightTable
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getDouble(6)!!.toFloat(),
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  override fun getAllWeights(): Query<WeightTable> = getAllWeights { local_id, server_id,
      updated_date_time, deleted, created_date_time, date_time, amount, notes, child_id ->
    WeightTable(
      local_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      amount,
      notes,
      child_id
    )
  }

  /**
   * parentId is bound to the child_id column, not to local_id.
   */
  override fun <T : Any> getWeightsByChild(parentId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Float,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = GetWeightsByChildQuery(parentId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getDouble(6)!!.toFloat(),
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  override fun getWeightsByChild(parentId: Long): Query<WeightTable> = getWeightsByChild(parentId) {
      local_id, server_id, updated_date_time, deleted, created_date_time, date_time, amount, notes,
      child_id ->
    WeightTable(
      local_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      amount,
      notes,
      child_id
    )
  }

  /**
   * In SQLite, last_insert_rowid() gives the rowid of the latest successful insert on the same
   * connection, or 0 if there was none. It is only meaningful if it runs on the connection that
   * ran insertWeight.
   */
  override fun lastInsertRowId(): Query<Long> = Query(-1302213516, lastInsertRowId, driver,
      "Weight.sq", "lastInsertRowId", """SELECT last_insert_rowid()""") { cursor ->
    cursor.getLong(0)!!
  }

  override fun insertWeight(
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Float,
    notes: String?,
    child_id: Long
  ) {
    // local_id is not in the column list, so its value comes from the table definition and not
    // from the caller.
    driver.execute(1039620547,
        """
    |INSERT
    |INTO weightTable(
    |    server_id,
    |    updated_date_time,
    |    deleted,
    |    created_date_time,
    |    date_time,
    |    amount,
    |    notes,
    |    child_id
    |)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 8) {
          bindLong(1, server_id)
          bindLong(2, updated_date_time)
          // Written as 1 or 0 to match the == 1L test in the readers.
          bindLong(3, if (deleted) 1L else 0L)
          bindLong(4, created_date_time)
          bindLong(5, date_time)
          // The Float is widened here and narrowed back on read, so 3.2f survives the round trip
          // unchanged.
          bindDouble(6, amount.toDouble())
          bindString(7, notes)
          bindLong(8, child_id)
        }
    // Notification runs only after execute returns, so observers re-query data that already
    // includes the new row.
    notifyQueries(1039620547) { database.weightQueries.getWeightsByChild +
      database.weightQueries.getWeight + database.weightQueries.getAllWeights }
  }

  override fun updateWeight(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    amount: Float,
    notes: String?,
    localId: Long
  ) {
    // child_id is not in SET, so this call cannot move a weight to another child. If no row
    // matches localId, nothing changes, but observers are still notified.
    driver.execute(-654703661,
        """
    |UPDATE weightTable
    |SET
    |server_id = ?,
    |updated_date_time = ?,
    |deleted = ?,
    |created_date_time = ?,
    |date_time = ?,
    |amount = ?,
    |notes = ?
    |WHERE local_id = ?
    """.trimMargin(), 8) {
          bindLong(1, serverId)
          bindLong(2, updatedDateTime)
          bindLong(3, if (deleted) 1L else 0L)
          bindLong(4, createdDateTime)
          bindLong(5, dateTime)
          bindDouble(6, amount.toDouble())
          bindString(7, notes)
          bindLong(8, localId)
        }
    notifyQueries(-654703661) { database.weightQueries.getWeightsByChild +
      database.weightQueries.getWeight + database.weightQueries.getAllWeights }
  }

  override fun deleteWeight(localId: Long) {
    // trimMargin strips the leading | from the second line, which leaves valid SQL.
    driver.execute(-474505419, """DELETE FROM weightTable
    |WHERE local_id = ?""".trimMargin(), 1) {
          bindLong(1, localId)
        }
    notifyQueries(-474505419) { database.weightQueries.getWeightsByChild +
      database.weightQueries.getWeight + database.weightQueries.getAllWeights }
  }

  override fun deleteAllWeights() {
    // There are zero parameters, so no binder is passed.
    driver.execute(-419366313, """DELETE FROM weightTable""", 0)
    notifyQueries(-419366313) { database.weightQueries.getWeightsByChild +
      database.weightQueries.getWeight + database.weightQueries.getAllWeights }
  }

  /**
   * Being an inner class, it reads driver and the getWeight list from its enclosing instance and
   * binds localId again on every execute.
   */
  private inner class GetWeightQuery<out T : Any>(
    val localId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getWeight, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-965743748,
        """
    |SELECT *
    |FROM weightTable
    |WHERE local_id = ?
    """.trimMargin(), 1) {
          bindLong(1, localId)
        }

    override fun toString(): String = "Weight.sq:getWeight"
  }

  private inner class GetWeightsByChildQuery<out T : Any>(
    val parentId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getWeightsByChild, mapper) {
    /**
     * Newest date_time comes first, and a higher local_id breaks ties. For example, two entries
     * with equal date_time and local_id 5 and 7 come back as 7, then 5.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1437038962,
        """
    |SELECT *
    |FROM weightTable
    |WHERE child_id = ?
    |ORDER BY
    |date_time DESC,
    |local_id DESC
    """.trimMargin(), 1) {
          bindLong(1, parentId)
        }

    /**
     * This label names the query in debug output and matches the file and label strings given to
     * the plain Query objects above.
     */
    override fun toString(): String = "Weight.sq:getWeightsByChild"
  }
}
