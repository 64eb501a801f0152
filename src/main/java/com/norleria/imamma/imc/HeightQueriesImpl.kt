/*
 * Serves height records from heightTable through a SqlDriver, handing reads back as Query objects
 * and running writes directly. Every row read maps columns 0 to 8 by position, either into a
 * caller's mapper or into HeightTable. Each listener-list field collects the live queries of one
 * kind. Every insert, update and delete then notifies the getHeight, getHeightByChild and
 * getAllHeights lists through database.heightQueries, so observers re-run after each change.
 */
package com.norleria.imamma.imc

import com.norleria.imamma.HeightQueries
import com.norleria.imamma.HeightTable
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class HeightQueriesImpl(
  private val database: IMDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), HeightQueries {
  /**
   * copyOnWriteList lets notifyQueries iterate the listeners while others are added or removed.
   */
  internal val getHeight: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllHeights: MutableList<Query<*>> = copyOnWriteList()

  internal val getHeightByChild: MutableList<Query<*>> = copyOnWriteList()

  internal val lastInsertRowId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column order follows SELECT * on heightTable. deleted reads true only when stored as 1, so 0
   * or 2 both give false. amount comes back as a double and is narrowed to Float. notes is the
   * only column read without !!, so a null in any other column throws NullPointerException.
   */
  override fun <T : Any> getHeight(localId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Float,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = GetHeightQuery(localId) { cursor ->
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
   * Passes each mapped column straight into HeightTable in the same order, so this overload works
   * only while the mapper's parameter list matches the constructor.
   */
  override fun getHeight(localId: Long): Query<HeightTable> = getHeight(localId) { local_id, server_id, updated_date_time, deleted, created_date_time, date_time, amount, notes, child_id ->
    HeightTable(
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
   * There is no WHERE or ORDER BY, so row order is whatever SQLite yields, and rows with deleted
   * set are included.
   */
  override fun <T : Any> getAllHeights(mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Float,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = Query(1849055104, getAllHeights, driver, "Height.sq", "getAllHeights",
      """
  |SELECT *
  |FROM heightTable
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

  override fun getAllHeights(): Query<HeightTable> = getAllHeights { local_id, server_id, updated_date_time, deleted, created_date_time, date_time, amount, notes, child_id ->
    HeightTable(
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
   * parentId is compared against child_id. The mapping matches getHeight's, so the same null and
   * boolean rules apply.
   */
  override fun <T : Any> getHeightByChild(parentId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Float,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = GetHeightByChildQuery(parentId) { cursor ->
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

  override fun getHeightByChild(parentId: Long): Query<HeightTable> = getHeightByChild(parentId) { local_id, server_id, updated_date_time, deleted, created_date_time, date_time, amount, notes, child_id ->
    HeightTable(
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
   * last_insert_rowid is per connection and reports the most recent insert on that connection.
   * Read it right after insertHeight to get the new row's local_id.
   */
  override fun lastInsertRowId(): Query<Long> = Query(-208844443, lastInsertRowId, driver,
      "Height.sq", "lastInsertRowId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * local_id is left out of the insert so SQLite assigns it. The 8 passed to execute is the count
   * of ? placeholders.
   */
  override fun insertHeight(
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Float,
    notes: String?,
    child_id: Long
  ) {
    driver.execute(1116256545, """
        |INSERT
        |INTO heightTable(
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
          // Storing 1 or 0 keeps the readers' == 1L check consistent.
          bindLong(3, if (deleted) 1L else 0L)
          bindLong(4, created_date_time)
          bindLong(5, date_time)
          // Widening can show extra digits in the column. For example, 0.1f is stored as
          // 0.10000000149011612 and narrows back to 0.1f on read.
          bindDouble(6, amount.toDouble())
          bindString(7, notes)
          bindLong(8, child_id)
        }
    // Notification runs after execute, so re-run queries see the new row. The id passed matches
    // the statement's id.
    notifyQueries(1116256545) {
      database.heightQueries.getHeight +
          database.heightQueries.getHeightByChild +
          database.heightQueries.getAllHeights
    }
  }

  /**
   * child_id is not in the SET list, so a record cannot move to another child here. localId is
   * bound last to fill the WHERE placeholder. If no row matches, nothing changes, yet listeners
   * are still notified.
   */
  override fun updateHeight(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    amount: Float,
    notes: String?,
    localId: Long
  ) {
    driver.execute(-578067663, """
        |UPDATE heightTable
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
    notifyQueries(-578067663) {
      database.heightQueries.getHeight +
          database.heightQueries.getHeightByChild +
          database.heightQueries.getAllHeights
    }
  }

  /**
   * Removes the row outright instead of setting the deleted column.
   */
  override fun deleteHeight(localId: Long) {
    driver.execute(-397869421, """
        |DELETE FROM heightTable
        |WHERE local_id = ?
        """.trimMargin(), 1) {
          bindLong(1, localId)
        }
    notifyQueries(-397869421) {
      database.heightQueries.getHeight +
          database.heightQueries.getHeightByChild +
          database.heightQueries.getAllHeights
    }
  }

  /**
   * Clears every child's records in one statement, with no parameters to bind.
   */
  override fun deleteAllHeight() {
    driver.execute(2035877180, """DELETE FROM heightTable""", 0)
    notifyQueries(2035877180) {
      database.heightQueries.getHeight +
          database.heightQueries.getHeightByChild +
          database.heightQueries.getAllHeights
    }
  }

  /**
   * Being an inner class gives access to driver and to the getHeight list it registers in. localId
   * is kept so every execute repeats the same lookup.
   */
  private inner class GetHeightQuery<out T : Any>(
    val localId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getHeight, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1613004836, """
        |SELECT *
        |FROM heightTable
        |WHERE local_id = ?
        """.trimMargin(), 1) {
          bindLong(1, localId)
        }

    override fun toString(): String = "Height.sq:getHeight"
  }

  private inner class GetHeightByChildQuery<out T : Any>(
    val parentId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getHeightByChild, mapper) {
    /**
     * Orders newest date_time first, with local_id breaking ties. For example, rows with
     * (date_time 5, local_id 2), (5, 3) and (4, 9) come out as local_id 3, then 2, then 9.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1413537673, """
        |SELECT *
        |FROM heightTable
        |WHERE child_id = ?
        |ORDER BY
        |date_time DESC,
        |local_id DESC
        """.trimMargin(), 1) {
          bindLong(1, parentId)
        }

    override fun toString(): String = "Height.sq:getHeightByChild"
  }
}
