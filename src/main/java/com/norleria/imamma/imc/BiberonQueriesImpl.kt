/*
 * Gives access to biberonTable through SQLDelight. Reads return Query objects that run their SQL
 * only when executed, while writes go straight to the driver. Each read Query joins one of the
 * listener lists below. Insert, update and delete then pass the getBiberon, getBiberonsByChild and
 * getAllBiberons lists to notifyQueries so those observers re-run. Rows are mapped by column
 * position, local_id at index 0 through child_id at index 8, and deleted is stored as 0 or 1.
 */
package com.norleria.imamma.imc

import com.norleria.imamma.BiberonQueries
import com.norleria.imamma.BiberonTable
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class BiberonQueriesImpl(
  private val database: IMDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), BiberonQueries {
  /**
   * Holds the live single-row queries that notifyQueries walks after every write; the other three
   * lists do the same for their own reads.
   */
  internal val getBiberon: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllBiberons: MutableList<Query<*>> = copyOnWriteList()

  internal val getBiberonsByChild: MutableList<Query<*>> = copyOnWriteList()

  /**
   * No write passes this list to notifyQueries, so a lastInsertRowId Query is never told to re-run
   * by this class.
   */
  internal val lastInsertRowId: MutableList<Query<*>> = copyOnWriteList()

  // The deleted column is stored as an integer, 1 meaning true.
  public override fun <T : Any> getBiberon(localId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Long,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = GetBiberonQuery(localId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  /**
   * Passes the BiberonTable constructor as the mapper so callers get whole rows; getAllBiberons
   * and getBiberonsByChild repeat this pattern.
   */
  public override fun getBiberon(localId: Long): Query<BiberonTable> = getBiberon(localId) {
      local_id, server_id, updated_date_time, deleted, created_date_time, date_time, amount, notes,
      child_id ->
    BiberonTable(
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
   * Takes no argument, so it builds a plain Query inline instead of a subclass. SELECT * relies on
   * the table's column order matching cursor indices 0 to 8.
   */
  public override fun <T : Any> getAllBiberons(mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Long,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = Query(483854528, getAllBiberons, driver, "Biberon.sq",
      "getAllBiberons",
      """
      |SELECT *
      |FROM biberonTable
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  /**
   * Like the other row overloads, each cursor row becomes one BiberonTable with fields in the same
   * order as the columns.
   */
  public override fun getAllBiberons(): Query<BiberonTable> = getAllBiberons { local_id,
      server_id, updated_date_time, deleted, created_date_time, date_time, amount, notes,
      child_id ->
    BiberonTable(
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

  public override fun <T : Any> getBiberonsByChild(parentId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Long,
    notes: String?,
    child_id: Long
  ) -> T): Query<T> = GetBiberonsByChildQuery(parentId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  /**
   * Rows keep the order set by the query's ORDER BY, newest date_time first.
   */
  public override fun getBiberonsByChild(parentId: Long): Query<BiberonTable> = getBiberonsByChild(parentId) {
      local_id, server_id, updated_date_time, deleted, created_date_time, date_time, amount, notes,
      child_id ->
    BiberonTable(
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
   * SQLite's last_insert_rowid() is tied to the connection, so it gives the new local_id only when
   * run on the same connection after insertBiberon; before any insert it returns 0.
   */
  public override fun lastInsertRowId(): Query<Long> = Query(114915165, lastInsertRowId, driver,
      "Biberon.sq", "lastInsertRowId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  public override fun insertBiberon(
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Long,
    notes: String?,
    child_id: Long
  ): Unit {
    // local_id is left out of the column list so SQLite assigns it; read it back with
    // lastInsertRowId.
    driver.execute(-1450684923, """
        |INSERT
        |INTO biberonTable(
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
          // Writes true as 1 and false as 0, matching the == 1L test on read.
          bindLong(3, if (deleted) 1L else 0L)
          bindLong(4, created_date_time)
          bindLong(5, date_time)
          bindLong(6, amount)
          // notes is the only nullable field; index 7 is also the only column read without !!, so
          // a null note round-trips, while a NULL in any other column would throw on read.
          bindString(7, notes)
          bindLong(8, child_id)
        }
        // Runs after the statement, so re-run queries see the new row. The list set is built in a
        // lambda, so it is gathered only when notification happens.
        notifyQueries(-1450684923, {database.biberonQueries.getBiberon + database.biberonQueries.getBiberonsByChild + database.biberonQueries.getAllBiberons})
  }

  public override fun updateBiberon(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    amount: Long,
    notes: String?,
    localId: Long
  ): Unit {
    // Overwrites every column except local_id and child_id, so a row never moves to another child
    // here. If no row has the given localId, nothing changes but observers are still notified.
    driver.execute(1859839477, """
        |UPDATE biberonTable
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
          bindLong(6, amount)
          bindString(7, notes)
          bindLong(8, localId)
        }
        notifyQueries(1859839477, {database.biberonQueries.getBiberon + database.biberonQueries.getBiberonsByChild + database.biberonQueries.getAllBiberons})
  }

  public override fun deleteBiberon(localId: Long): Unit {
    // Removes the row outright instead of setting the deleted flag.
    driver.execute(-1143949613, """
        |DELETE FROM biberonTable
        |WHERE local_id = ?
        """.trimMargin(), 1) {
          bindLong(1, localId)
        }
        notifyQueries(-1143949613, {database.biberonQueries.getBiberon + database.biberonQueries.getBiberonsByChild + database.biberonQueries.getAllBiberons})
  }

  public override fun deleteAllBiberons(): Unit {
    // Has no placeholders, so the bind count is 0 and no binder is given.
    driver.execute(1349353817, """DELETE FROM biberonTable""", 0)
    notifyQueries(1349353817, {database.biberonQueries.getBiberon + database.biberonQueries.getBiberonsByChild + database.biberonQueries.getAllBiberons})
  }

  /**
   * Binds the localId captured at creation each time execute runs; passing getBiberon to Query
   * registers listeners in that list.
   */
  private inner class GetBiberonQuery<out T : Any>(
    public val localId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getBiberon, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-981726790, """
    |SELECT *
    |FROM biberonTable
    |WHERE local_id = ?
    """.trimMargin(), 1) {
      bindLong(1, localId)
    }

    public override fun toString(): String = "Biberon.sq:getBiberon"
  }

  private inner class GetBiberonsByChildQuery<out T : Any>(
    public val parentId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getBiberonsByChild, mapper) {
    /**
     * Sorts by date_time descending; on a tie the higher local_id comes first, so two feeds at the
     * same time still have a fixed order.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-889616692, """
    |SELECT *
    |FROM biberonTable
    |WHERE child_id = ?
    |ORDER BY
    |date_time DESC,
    |local_id DESC
    """.trimMargin(), 1) {
      bindLong(1, parentId)
    }

    public override fun toString(): String = "Biberon.sq:getBiberonsByChild"
  }
}
