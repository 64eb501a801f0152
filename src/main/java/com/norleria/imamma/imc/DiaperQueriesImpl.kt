package com.norleria.imamma.imc

import com.norleria.imamma.DiaperQueries
import com.norleria.imamma.DiaperTable
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class DiaperQueriesImpl(
  private val database: IMDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DiaperQueries {
  /**
   * Each getByChild Query registers itself in this list while it has listeners, and every write
   * below notifies the list so that observers re-run the query.
   */
  internal val getByChild: MutableList<Query<*>> = copyOnWriteList()

  internal val getDiaper: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllDiapers: MutableList<Query<*>> = copyOnWriteList()

  /**
   * lastInsertRowId is not in the lists that the writes below notify, so its observers are not
   * told of inserts.
   */
  internal val lastInsertRowId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The cursor columns are read by position in the table's column order. Every column except notes
   * is read with !!, so a NULL in any other column throws. deleted is true only when the stored
   * value is exactly 1L; a stored 2 would read as false.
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
   * Uses the mapping overload with a mapper that only packs the nine columns into a DiaperTable.
   */
  override fun getByChild(childId: Long): Query<DiaperTable> = getByChild(childId) { local_id,
      child_id, server_id, updated_date_time, deleted, created_date_time, date_time, type, notes ->
    DiaperTable(local_id, child_id, server_id, updated_date_time, deleted, created_date_time,
        date_time, type, notes)
  }

  /**
   * Reads the same column positions as getByChild, so both depend on the table keeping this column
   * order under SELECT *.
   */
  override fun <T : Any> getDiaper(localId: Long, mapper: (
    local_id: Long,
    child_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    notes: String?
  ) -> T): Query<T> = GetDiaperQuery(localId) { cursor ->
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

  override fun getDiaper(localId: Long): Query<DiaperTable> = getDiaper(localId) { local_id,
      child_id, server_id, updated_date_time, deleted, created_date_time, date_time, type, notes ->
    DiaperTable(local_id, child_id, server_id, updated_date_time, deleted, created_date_time,
        date_time, type, notes)
  }

  /**
   * Builds a plain Query directly because it has no bind arguments. The integer identifies the
   * statement to the driver.
   */
  override fun <T : Any> getAllDiapers(mapper: (
    local_id: Long,
    child_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    notes: String?
  ) -> T): Query<T> = Query(1612355084, getAllDiapers, driver, "Diaper.sq", "getAllDiapers",
      """
      |SELECT *
      |FROM diaperTable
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

  override fun getAllDiapers(): Query<DiaperTable> = getAllDiapers { local_id, child_id, server_id,
      updated_date_time, deleted, created_date_time, date_time, type, notes ->
    DiaperTable(local_id, child_id, server_id, updated_date_time, deleted, created_date_time,
        date_time, type, notes)
  }

  /**
   * last_insert_rowid() is tracked per SQLite connection, so it reflects insertDiaper only when it
   * runs on the same connection after that insert.
   */
  override fun lastInsertRowId(): Query<Long> = Query(1189775659, lastInsertRowId, driver,
      "Diaper.sq", "lastInsertRowId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  override fun insertDiaper(
    child_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    notes: String?
  ) {
    // local_id is missing from the column list, so the table assigns it. The 8 must match the
    // number of placeholders bound below.
    driver.execute(1662810389,
        """
    |INSERT
    |INTO diaperTable(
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
      // Booleans are stored as 1 or 0, which matches the == 1L check used when the row is read
      // back.
      bindLong(4, if (deleted) 1L else 0L)
      bindLong(5, created_date_time)
      bindLong(6, date_time)
      bindLong(7, type.toLong())
      // bindString accepts a null notes value, which stores SQL NULL.
      bindString(8, notes)
    }
    // The lambda collects the three lists of row-reading queries. Inside a transaction,
    // TransacterImpl delays these notifications until commit.
    notifyQueries(1662810389, {
        database.diaperQueries.getDiaper + database.diaperQueries.getByChild +
        database.diaperQueries.getAllDiapers
    })
  }

  override fun updateDiaper(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    type: Int,
    notes: String?,
    localId: Long
  ) {
    // child_id cannot be changed here. localId is the last parameter because the WHERE placeholder
    // comes after the seven SET placeholders.
    driver.execute(-31513819,
        """
    |UPDATE diaperTable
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
      // If no row has this localId, nothing changes, but the notification below is still sent.
      bindLong(8, localId)
    }
    notifyQueries(-31513819, {
        database.diaperQueries.getDiaper + database.diaperQueries.getByChild +
        database.diaperQueries.getAllDiapers
    })
  }

  /**
   * Deletes at most one row, because the match is on local_id. If no row matches, the call does
   * nothing.
   */
  override fun deleteDiaper(localId: Long) {
    driver.execute(148684423,
        """DELETE FROM diaperTable
    |WHERE local_id = ?""".trimMargin(), 1) {
      bindLong(1, localId)
    }
    notifyQueries(148684423, {
        database.diaperQueries.getDiaper + database.diaperQueries.getByChild +
        database.diaperQueries.getAllDiapers
    })
  }

  override fun deleteAllDiaper() {
    // The statement has no placeholders, so the driver gets 0 parameters and no binder.
    driver.execute(-971522308, """DELETE FROM diaperTable""", 0)
    notifyQueries(-971522308, {
        database.diaperQueries.getDiaper + database.diaperQueries.getByChild +
        database.diaperQueries.getAllDiapers
    })
  }

  /**
   * Keeps childId so that every re-execution after a notification binds the same child.
   */
  private inner class GetByChildQuery<out T : Any>(
    public val childId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getByChild, mapper) {
    /**
     * Rows come newest date_time first, and ties go to the higher local_id. For example, two rows
     * with equal date_time and local_ids 3 and 5 come back as 5 then 3.
     */
    override fun execute(): SqlCursor = driver.executeQuery(794327914,
        """
    |SELECT *
    |FROM diaperTable
    |WHERE child_id = ?
    |ORDER BY
    |date_time DESC,
    |local_id DESC
    """.trimMargin(), 1) {
      bindLong(1, childId)
    }

    /**
     * This label names the query when it is printed or logged.
     */
    override fun toString(): String = "Diaper.sq:getByChild"
  }

  /**
   * Holds localId for repeated executions. Its results hold at most one row when local_id is
   * unique.
   */
  private inner class GetDiaperQuery<out T : Any>(
    public val localId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getDiaper, mapper) {
    /**
     * Reads the whole row so that the mapper sees the same nine positions as the other selects.
     */
    override fun execute(): SqlCursor = driver.executeQuery(207554076,
        """
    |SELECT *
    |FROM diaperTable
    |WHERE local_id = ?
    """.trimMargin(), 1) {
      bindLong(1, localId)
    }

    override fun toString(): String = "Diaper.sq:getDiaper"
  }
}
