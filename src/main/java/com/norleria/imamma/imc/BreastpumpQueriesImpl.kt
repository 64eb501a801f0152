/*
 * Maps the breastpumpTable rows to and from Kotlin values through a SqlDriver, exposing reads as
 * observable Query objects and writes as plain calls. Each read family keeps its live queries in
 * its own listener list, and every insert, update or delete then calls notifyQueries on the
 * getBreastpump, getAllBreastpumps and getByChild lists, so their observers re-run. Reads rely on
 * SELECT * returning columns in table order, local_id first and notes last. Queries are lazy: SQL
 * runs only when a Query is executed.
 */
package com.norleria.imamma.imc

import com.norleria.imamma.BreastpumpQueries
import com.norleria.imamma.BreastpumpTable
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Extends TransacterImpl so that notifyQueries follows SQLDelight's transaction rules, holding
 * notifications until an enclosing transaction completes.
 */
internal class BreastpumpQueriesImpl(
  private val database: IMDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), BreastpumpQueries {
  /**
   * Copy-on-write, so listeners can be added or removed while a notification pass is iterating the
   * list.
   */
  internal val getByChild: MutableList<Query<*>> = copyOnWriteList()

  internal val getBreastpump: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllBreastpumps: MutableList<Query<*>> = copyOnWriteList()

  /**
   * No write method here notifies this list, so observers of lastInsertRowId are not refreshed by
   * inserts.
   */
  internal val lastInsertRowId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column 4 is stored as an integer and read back as true only when it equals 1, so any other
   * stored value becomes false. Column 8 is narrowed from Long to Int. Every column except notes
   * uses !!, so a NULL there throws NullPointerException when the row is mapped.
   */
  public override fun <T : Any> getByChild(
    childId: Long,
    mapper: (
      local_id: Long,
      child_id: Long,
      server_id: Long,
      updated_date_time: Long,
      deleted: Boolean,
      created_date_time: Long,
      date_time: Long,
      amount: Long,
      breast: Int,
      notes: String?
    ) -> T
  ): Query<T> = GetByChildQuery(childId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!! == 1L,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!.toInt(),
      cursor.getString(9)
    )
  }

  /**
   * Default mapper that builds a BreastpumpTable from the ten columns in the same order they are
   * read.
   */
  public override fun getByChild(childId: Long): Query<BreastpumpTable> = getByChild(childId) {
      local_id, child_id, server_id, updated_date_time, deleted, created_date_time, date_time,
      amount, breast, notes ->
    BreastpumpTable(
      local_id,
      child_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      amount,
      breast,
      notes
    )
  }

  public override fun <T : Any> getBreastpump(localId: Long, mapper: (
    local_id: Long,
    child_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Long,
    breast: Int,
    notes: String?
  ) -> T): Query<T> = GetBreastpumpQuery(localId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!! == 1L,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!.toInt(),
      cursor.getString(9)
    )
  }

  public override fun getBreastpump(localId: Long): Query<BreastpumpTable> = getBreastpump(localId)
      { local_id, child_id, server_id, updated_date_time, deleted, created_date_time, date_time,
      amount, breast, notes ->
    BreastpumpTable(
      local_id,
      child_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      amount,
      breast,
      notes
    )
  }

  /**
   * Built inline rather than through a dedicated subclass because it binds no parameters. It has
   * no ORDER BY, so row order is whatever SQLite returns.
   */
  public override fun <T : Any> getAllBreastpumps(mapper: (
    local_id: Long,
    child_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Long,
    breast: Int,
    notes: String?
  ) -> T): Query<T> = Query(-74925084, getAllBreastpumps, driver, "Breastpump.sq",
      "getAllBreastpumps", """
  |SELECT *
  |FROM breastpumpTable
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!! == 1L,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!.toInt(),
      cursor.getString(9)
    )
  }

  public override fun getAllBreastpumps(): Query<BreastpumpTable> = getAllBreastpumps {
      local_id, child_id, server_id, updated_date_time, deleted, created_date_time, date_time,
      amount, breast, notes ->
    BreastpumpTable(
      local_id,
      child_id,
      server_id,
      updated_date_time,
      deleted,
      created_date_time,
      date_time,
      amount,
      breast,
      notes
    )
  }

  /**
   * last_insert_rowid() is per connection in SQLite, so it reflects an insert only when it runs on
   * the same connection afterwards. It returns 0 if that connection has inserted nothing.
   */
  public override fun lastInsertRowId(): Query<Long> = Query(-1914580585, lastInsertRowId, driver,
      "Breastpump.sq", "lastInsertRowId", "SELECT last_insert_rowid()", { cursor ->
    cursor.getLong(0)!!
  })

  /**
   * local_id is not in the column list, so the table supplies its value. Callers can read the new
   * rowid through lastInsertRowId.
   */
  public override fun insertBreastpump(
    child_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    amount: Long,
    breast: Int,
    notes: String?
  ) {
    driver.execute(-1553817283, """
        |INSERT
        |INTO breastpumpTable(
        |    child_id,
        |    server_id,
        |    updated_date_time,
        |    deleted,
        |    created_date_time,
        |    date_time,
        |    amount,
        |    breast,
        |    notes
        |)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 9) {
    		bindLong(1, child_id)
    		bindLong(2, server_id)
    		bindLong(3, updated_date_time)
    		// Booleans are stored as 1 or 0, matching the == 1L check used when reading.
    		bindLong(4, if (deleted) 1L else 0L)
    		bindLong(5, created_date_time)
    		bindLong(6, date_time)
    		bindLong(7, amount)
    		bindLong(8, breast.toLong())
    		bindString(9, notes)
      }
    // Notifies all three read lists even though getByChild's rows depend only on child_id. Every
    // observer re-runs after any insert.
    notifyQueries(-1553817283) { database.breastpumpQueries.getBreastpump +
        database.breastpumpQueries.getAllBreastpumps + database.breastpumpQueries.getByChild
    }
  }

  public override fun updateBreastpump(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    amount: Long,
    breast: Int,
    notes: String?,
    localId: Long
  ) {
    // Parameter order follows the SET clause, then the WHERE clause. localId is therefore bound
    // last, at index 9. If no row matches localId, nothing changes, but notification still
    // happens.
    driver.execute(1239532365, """
        |UPDATE breastpumpTable
        |SET
        |server_id = ?,
        |updated_date_time = ?,
        |deleted = ?,
        |created_date_time = ?,
        |date_time = ?,
        |amount = ?,
        |breast = ?,
        |notes = ?
        |WHERE local_id = ?
        """.trimMargin(), 9) {
    		bindLong(1, serverId)
    		bindLong(2, updatedDateTime)
    		bindLong(3, if (deleted) 1L else 0L)
    		bindLong(4, createdDateTime)
    		bindLong(5, dateTime)
    		bindLong(6, amount)
    		bindLong(7, breast.toLong())
    		bindString(8, notes)
    		bindLong(9, localId)
      }
    notifyQueries(1239532365) { database.breastpumpQueries.getBreastpump +
        database.breastpumpQueries.getAllBreastpumps + database.breastpumpQueries.getByChild
    }
  }

  /**
   * A localId with no row deletes nothing, yet observers are still notified.
   */
  public override fun deleteBreastpump(localId: Long) {
    driver.execute(1002364335, """DELETE FROM breastpumpTable
        |WHERE local_id = ?""".trimMargin(), 1) {
    	bindLong(1, localId)
      }
    notifyQueries(1002364335) { database.breastpumpQueries.getBreastpump +
        database.breastpumpQueries.getAllBreastpumps + database.breastpumpQueries.getByChild
    }
  }

  /**
   * Removes every row with no WHERE clause, then refreshes all three read lists.
   */
  public override fun deleteAllBreastpump() {
    driver.execute(1107167484, """DELETE FROM breastpumpTable""", 0)
    notifyQueries(1107167484) { database.breastpumpQueries.getBreastpump +
        database.breastpumpQueries.getAllBreastpumps + database.breastpumpQueries.getByChild
    }
  }

  /**
   * Holds childId so that each execute() re-binds the same value when observers re-run the query
   * after a notification.
   */
  private inner class GetByChildQuery<out T : Any>(
    public val childId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getByChild, mapper) {
    /**
     * Rows come newest date_time first, and ties are broken by the higher local_id. For example,
     * two rows with equal date_time and local_ids 5 and 7 come back as 7, then 5.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-50815106, """
    |SELECT *
    |FROM breastpumpTable
    |WHERE child_id = ?
    |ORDER BY
    |date_time DESC,
    |local_id DESC
    """.trimMargin(), 1) {
    	bindLong(1, childId)
    }

    override fun toString(): String = "Breastpump.sq:getByChild"
  }

  /**
   * The WHERE clause compares against local_id, so at most one row comes back if local_id is
   * unique. If no row matches, the result is empty rather than an error.
   */
  private inner class GetBreastpumpQuery<out T : Any>(
    public val localId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getBreastpump, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-439484132, """
    |SELECT *
    |FROM breastpumpTable
    |WHERE local_id = ?
    """.trimMargin(), 1) {
    	bindLong(1, localId)
    }

    override fun toString(): String = "Breastpump.sq:getBreastpump"
  }
}
