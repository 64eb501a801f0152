/*
 * Reads and writes rows of the mealTable SQLite table through SQLDelight, mapping each row's ten
 * columns into caller-supplied objects or MealTable values. Read methods return Query objects
 * whose results are produced by running their SQL when executed, and each query kind keeps its
 * live Query objects in its own listener list. Every write runs its statement on the driver and
 * then calls notifyQueries with the getAllMeals, getMeal and getByChild lists, so that queries
 * already handed out can re-run and see the change. To learn the local_id of a new row, call
 * insertMeal and then lastInsertRowId on the same connection.
 */
package com.norleria.imamma.imc

import com.norleria.imamma.MealQueries
import com.norleria.imamma.MealTable
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * The database reference is used only inside the notifyQueries lambdas, to reach the listener
 * lists of its mealQueries instance.
 */
internal class MealQueriesImpl(
  private val database: IMDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MealQueries {
  /**
   * Each of these lists holds the live Query objects of one query kind; a copy-on-write list lets
   * writes notify them while other threads add or remove queries.
   */
  internal val getByChild: MutableList<Query<*>> = copyOnWriteList()

  internal val getMeal: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllMeals: MutableList<Query<*>> = copyOnWriteList()

  internal val lastInsertRowId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position 0 to 9, so the SELECT * column order must match this parameter
   * order. Any of the non-null columns that reads as NULL throws at the `!!`. deleted is true only
   * for the stored value 1, so 0 or 2 both give false. type and category are narrowed from Long
   * with toInt(), and a NULL category stays null.
   */
  override fun <T : Any> getByChild(childId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    child_id: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    category: Int?,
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
      cursor.getLong(8)?.toInt(),
      cursor.getString(9)
    )
  }

  /**
   * Convenience overload that passes each column straight into MealTable in the same order.
   */
  override fun getByChild(childId: Long): Query<MealTable> = getByChild(childId) { local_id,
      server_id, updated_date_time, child_id, deleted, created_date_time, date_time, type, category, notes ->
    MealTable(
      local_id,
      server_id,
      updated_date_time,
      child_id,
      deleted,
      created_date_time,
      date_time,
      type,
      category,
      notes
    )
  }

  override fun <T : Any> getMeal(localId: Long, mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    child_id: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    category: Int?,
    notes: String?
  ) -> T): Query<T> = GetMealQuery(localId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!! == 1L,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!.toInt(),
      cursor.getLong(8)?.toInt(),
      cursor.getString(9)
    )
  }

  override fun getMeal(localId: Long): Query<MealTable> = getMeal(localId) { local_id,
      server_id, updated_date_time, child_id, deleted, created_date_time, date_time, type, category, notes ->
    MealTable(
      local_id,
      server_id,
      updated_date_time,
      child_id,
      deleted,
      created_date_time,
      date_time,
      type,
      category,
      notes
    )
  }

  /**
   * Unlike getByChild and getMeal, this uses the plain Query constructor with fixed SQL, because
   * it binds no arguments and returns rows in no set order.
   */
  override fun <T : Any> getAllMeals(mapper: (
    local_id: Long,
    server_id: Long,
    updated_date_time: Long,
    child_id: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    category: Int?,
    notes: String?
  ) -> T): Query<T> = Query(-1224627128, getAllMeals, driver, "Meal.sq", "getAllMeals",
      "SELECT *\nFROM mealTable") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!! == 1L,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!.toInt(),
      cursor.getLong(8)?.toInt(),
      cursor.getString(9)
    )
  }

  override fun getAllMeals(): Query<MealTable> = getAllMeals { local_id, server_id, updated_date_time,
      child_id, deleted, created_date_time, date_time, type, category, notes ->
    MealTable(
      local_id,
      server_id,
      updated_date_time,
      child_id,
      deleted,
      created_date_time,
      date_time,
      type,
      category,
      notes
    )
  }

  /**
   * SQLite's last_insert_rowid() gives the rowid of the most recent successful INSERT on this
   * connection. It only reflects insertMeal if nothing else has inserted on that connection
   * between the two calls.
   */
  override fun lastInsertRowId(): Query<Long> = Query(-1128270263, lastInsertRowId, driver, "Meal.sq",
      "lastInsertRowId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  override fun insertMeal(
    child_id: Long,
    server_id: Long,
    updated_date_time: Long,
    deleted: Boolean,
    created_date_time: Long,
    date_time: Long,
    type: Int,
    category: Int?,
    notes: String?
  ) {
    // local_id is not listed, so SQLite assigns it. The nine placeholders match the nine bind
    // calls below, in order.
    driver.execute(386320089, """
        |INSERT
        |INTO mealTable(
        |    child_id,
        |    server_id,
        |    updated_date_time,
        |    deleted,
        |    created_date_time,
        |    date_time,
        |    type,
        |    category,
        |    notes
        |)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 9) {
          bindLong(1, child_id)
          bindLong(2, server_id)
          bindLong(3, updated_date_time)
          // Booleans are stored as 1 or 0, which matches the `== 1L` check in the read mappers.
          bindLong(4, if (deleted) 1L else 0L)
          bindLong(5, created_date_time)
          bindLong(6, date_time)
          bindLong(7, type.toLong())
          bindLong(8, category?.toLong())
          bindString(9, notes)
        }
    // The same number passed to driver.execute is passed here. Every write notifies all three read
    // lists.
    notifyQueries(386320089, {database.mealQueries.getAllMeals + database.mealQueries.getMeal + database.mealQueries.getByChild})
  }

  /**
   * Overwrites every column except local_id and child_id, so a meal never moves to another child.
   * If no row has the given localId, nothing changes and no error is raised.
   */
  override fun updateMeal(
    serverId: Long,
    updatedDateTime: Long,
    deleted: Boolean,
    createdDateTime: Long,
    dateTime: Long,
    type: Int,
    category: Int?,
    notes: String?,
    localId: Long
  ) {
    driver.execute(-875776791, """
        |UPDATE mealTable
        |SET
        |server_id = ?,
        |updated_date_time = ?,
        |deleted = ?,
        |created_date_time = ?,
        |date_time = ?,
        |type = ?,
        |category = ?,
        |notes = ?
        |WHERE local_id = ?
        """.trimMargin(), 9) {
          bindLong(1, serverId)
          bindLong(2, updatedDateTime)
          bindLong(3, if (deleted) 1L else 0L)
          bindLong(4, createdDateTime)
          bindLong(5, dateTime)
          bindLong(6, type.toLong())
          bindLong(7, category?.toLong())
          bindString(8, notes)
          // localId is bound last because its placeholder sits in the WHERE clause after the eight
          // SET placeholders.
          bindLong(9, localId)
        }
    notifyQueries(-875776791, {database.mealQueries.getAllMeals + database.mealQueries.getMeal + database.mealQueries.getByChild})
  }

  /**
   * Removes the row outright, whatever its deleted flag holds.
   */
  override fun deleteMeal(localId: Long) {
    driver.execute(1184743627, "DELETE FROM mealTable\nWHERE local_id = ?", 1) {
          bindLong(1, localId)
        }
    notifyQueries(1184743627, {database.mealQueries.getAllMeals + database.mealQueries.getMeal + database.mealQueries.getByChild})
  }

  /**
   * Binds nothing, so the bind-argument count is 0 and no binder lambda is passed.
   */
  override fun deleteAllMeal() {
    driver.execute(1100750588, """DELETE FROM mealTable""", 0)
    notifyQueries(1100750588, {database.mealQueries.getAllMeals + database.mealQueries.getMeal + database.mealQueries.getByChild})
  }

  /**
   * Keeps childId so that each execute, including re-runs after a notification, binds the same
   * child.
   */
  private inner class GetByChildQuery<out T : Any>(
    val childId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getByChild, mapper) {
    /**
     * Newest date_time comes first. For equal date_time the higher local_id comes first, so two
     * meals at 1000 with ids 3 and 7 give 7 then 3.
     */
    override fun execute(): SqlCursor = driver.executeQuery(767480716, """
    |SELECT *
    |FROM mealTable
    |WHERE child_id = ?
    |ORDER BY
    |date_time DESC,
    |local_id DESC
    """.trimMargin(), 1) {
      bindLong(1, childId)
    }

    override fun toString(): String = "Meal.sq:getByChild"
  }

  private inner class GetMealQuery<out T : Any>(
    val localId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getMeal, mapper) {
    /**
     * local_id is the key used by updateMeal and deleteMeal, so this yields at most one row.
     */
    override fun execute(): SqlCursor = driver.executeQuery(130808988,
        """SELECT *
    |FROM mealTable
    |WHERE local_id = ?""".trimMargin(), 1) {
      bindLong(1, localId)
    }

    override fun toString(): String = "Meal.sq:getMeal"
  }
}
