/*
 * Runs the child table's SQL through a SqlDriver, in the form of the other imc query classes.
 * Every write notifies the getAllChild, getChild and getChildList listeners.
 */
package com.norleria.imamma.imc

import com.norleria.imamma.ChildQueries
import com.norleria.imamma.ChildTable
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Read methods return Query objects that register in one of the four listener lists below; each
 * write runs one statement through the driver, then passes that statement's identifier and the
 * lists from notified() to notifyQueries, so lastInsertRowId listeners are never part of a
 * notification from this class.
 */
internal class ChildQueriesImpl(private val database: IMDatabaseImpl, private val driver: SqlDriver) : TransacterImpl(driver), ChildQueries {
  /**
   * Copy-on-write lists, so a query that adds or drops its listener while a notification walks the
   * list leaves that walk intact.
   */
  internal val getAllChild: MutableList<Query<*>> = copyOnWriteList()

  internal val getChild: MutableList<Query<*>> = copyOnWriteList()

  internal val getChildList: MutableList<Query<*>> = copyOnWriteList()

  internal val lastInsertRowId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The fixed identifier lets the driver reuse the prepared statement; each row goes through map,
   * which hands all thirteen columns to the caller's mapper in table order.
   */
  override fun <T : Any> getAllChild(mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    name: String,
    birth_date_time: Long,
    gender: Int,
    birth_weight: Float?,
    birth_height: Float?,
    image: String?,
    pregnancy_id: Long?,
    local_pregnancy_id: String?
  ) -> T): Query<T> = Query(1_012_650_001, getAllChild, driver, "Child.sq", "getAllChild", """
  |SELECT *
  |FROM childTable
  """.trimMargin()) { cursor -> map(cursor, mapper) }

  /**
   * ChildTable's constructor serves as the mapper, its parameters matching the thirteen columns in
   * order.
   */
  override fun getAllChild(): Query<ChildTable> = getAllChild(::ChildTable)

  /**
   * No SQL runs here; GetChildQuery binds localId each time the query executes, so a re-run after
   * a notification reads the current row.
   */
  override fun <T : Any> getChild(localId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    name: String,
    birth_date_time: Long,
    gender: Int,
    birth_weight: Float?,
    birth_height: Float?,
    image: String?,
    pregnancy_id: Long?,
    local_pregnancy_id: String?
  ) -> T): Query<T> = GetChildQuery(localId) { cursor -> map(cursor, mapper) }

  override fun getChild(localId: Long): Query<ChildTable> = getChild(localId, ::ChildTable)

  override fun <T : Any> getChildList(localIds: Collection<Long>, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    name: String,
    birth_date_time: Long,
    gender: Int,
    birth_weight: Float?,
    birth_height: Float?,
    image: String?,
    pregnancy_id: Long?,
    local_pregnancy_id: String?
  ) -> T): Query<T> = GetChildListQuery(localIds) { cursor -> map(cursor, mapper) }

  override fun getChildList(localIds: Collection<Long>): Query<ChildTable> = getChildList(localIds, ::ChildTable)

  /**
   * SQLite's last_insert_rowid() gives the rowid of the latest successful insert on the
   * connection, or 0 when there was none, so the single column is never null and the !! holds.
   */
  override fun lastInsertRowId(): Query<Long> = Query(1_012_650_002, lastInsertRowId, driver, "Child.sq", "lastInsertRowId", "SELECT last_insert_rowid()", { cursor ->
    cursor.getLong(0)!!
  })

  override fun insertChild(
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    name: String,
    birth_date_time: Long,
    gender: Int,
    birth_weight: Float?,
    birth_height: Float?,
    image: String?,
    pregnancy_id: Long?,
    local_pregnancy_id: String?
  ) {
    // local_id is absent from the column list, so the insert leaves its value to the table; the
    // twelve placeholders match the count argument 12.
    driver.execute(1_012_650_003, """
        |INSERT
        |INTO childTable(
        |    server_id,
        |    updated_date_time,
        |    deleted,
        |    created_date_time,
        |    name,
        |    birth_date_time,
        |    gender,
        |    birth_weight,
        |    birth_height,
        |    image,
        |    pregnancy_id,
        |    local_pregnancy_id
        |)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 12) {
          bindLong(1, server_id)
          bindLong(2, updated_date_time)
          // true binds 1 and false binds 0, and map reads the column back as true only for exactly
          // 1.
          bindLong(3, if (deleted) 1L else 0L)
          bindLong(4, created_date_time)
          bindString(5, name)
          bindLong(6, birth_date_time)
          bindLong(7, gender.toLong())
          // The Float is widened to Double for the REAL column, so 3.2f is stored as
          // 3.200000047683716 and map's toFloat gives back 3.2f; a null weight binds SQL NULL.
          bindDouble(8, birth_weight?.toDouble())
          bindDouble(9, birth_height?.toDouble())
          bindString(10, image)
          bindLong(11, pregnancy_id)
          bindString(12, local_pregnancy_id)
        }
    // Runs after the statement so listeners re-query a table that has already changed; inside a
    // transaction SqlDelight holds the notification until the transaction commits.
    notifyQueries(1_012_650_003) { notified() }
  }

  override fun updateChild(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    name: String,
    birthDateTime: Long,
    gender: Int,
    birthWeight: Float?,
    birthHeight: Float?,
    image: String?,
    pregnancyId: Long?,
    local_pregnancy_id: String?,
    localId: Long
  ) {
    // Thirteen placeholders: the twelve SET values in column order, then localId for the WHERE
    // clause.
    driver.execute(1_012_650_004, """
        |UPDATE childTable
        |SET
        |server_id = ?,
        |updated_date_time = ?,
        |deleted = ?,
        |created_date_time = ?,
        |name = ?,
        |birth_date_time = ?,
        |gender = ?,
        |birth_weight = ?,
        |birth_height = ?,
        |image = ?,
        |pregnancy_id = ?,
        |local_pregnancy_id = ?
        |WHERE local_id = ?
        """.trimMargin(), 13) {
          bindLong(1, serverId)
          bindLong(2, updatedDateTime)
          bindLong(3, if (deleted) 1L else 0L)
          bindLong(4, createdDateTime)
          bindString(5, name)
          bindLong(6, birthDateTime)
          bindLong(7, gender.toLong())
          bindDouble(8, birthWeight?.toDouble())
          bindDouble(9, birthHeight?.toDouble())
          bindString(10, image)
          bindLong(11, pregnancyId)
          bindString(12, local_pregnancy_id)
          // localId takes index 13 because the WHERE placeholder is the last one in the statement;
          // an id with no row updates nothing, yet the listeners are still notified.
          bindLong(13, localId)
        }
    notifyQueries(1_012_650_004) { notified() }
  }

  override fun deleteChild(localId: Long) {
    // A localId with no row deletes nothing and raises no error; the notification below still
    // runs.
    driver.execute(1_012_650_005, """
    |DELETE FROM childTable
    |WHERE local_id = ?
  """.trimMargin(), 1) {
      bindLong(1, localId)
    }
    notifyQueries(1_012_650_005) { notified() }
  }

  override fun deleteAllChild() {
    // The statement has no placeholders, so the parameter count is 0 and no binder is passed.
    driver.execute(1_012_650_006, """DELETE FROM childTable""", 0)
    notifyQueries(1_012_650_006) { notified() }
  }

  /**
   * Read through database.childQueries; + concatenates the three lists into a new list on each
   * call, so it holds the listeners registered at that moment.
   */
  private fun notified(): List<Query<*>> =
    database.childQueries.getAllChild + database.childQueries.getChild + database.childQueries.getChildList

  /**
   * Reads the thirteen columns in childTable's order; booleans are stored as 0/1 and the two
   * REAL columns come back as Double.
   */
  private fun <T : Any> map(cursor: SqlCursor, mapper: (Long, Long, Long, Boolean, Long, String, Long, Int, Float?, Float?, String?, Long?, String?) -> T): T =
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!.toInt(),
      cursor.getDouble(8)?.toFloat(),
      cursor.getDouble(9)?.toFloat(),
      cursor.getString(10),
      cursor.getLong(11),
      cursor.getString(12)
    )

  /**
   * Registers in the getChild list; the SQL has one fixed placeholder, so a single cached
   * identifier serves every localId.
   */
  private inner class GetChildQuery<out T : Any>(public val localId: Long, mapper: (SqlCursor) -> T) : Query<T>(getChild, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1_012_650_007, """
    |SELECT *
    |FROM childTable
    |WHERE local_id = ?
  """.trimMargin(), 1) {
      bindLong(1, localId)
    }

    override fun toString(): String = "Child.sq:getChild"
  }

  /**
   * The IN list has one placeholder per id, so the statement is not cached (null identifier).
   */
  private inner class GetChildListQuery<out T : Any>(public val localIds: Collection<Long>, mapper: (SqlCursor) -> T) : Query<T>(getChildList, mapper) {
    override fun execute(): SqlCursor {
      // One placeholder per id: localIds [4, 9, 15] gives three placeholders, which the lambda
      // below binds as 1→4, 2→9 and 3→15.
      val localIdsIndexes = createArguments(count = localIds.size)
      return driver.executeQuery(null, """
      |SELECT *
      |FROM childTable
      |WHERE local_id IN $localIdsIndexes
      """.trimMargin(), localIds.size) {
        // SQL parameter indexes start at 1, hence index + 1.
        localIds.forEachIndexed { index, localId ->
          bindLong(index + 1, localId)
        }
      }
    }

    override fun toString(): String = "Child.sq:getChildList"
  }
}
