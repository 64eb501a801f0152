/*
 * Stores and reads advertising event rows in the adv_events table through a SQLDelight SqlDriver.
 * Each row carries two flags, event_tracking_firehose and event_tracking_third_parts, which the
 * caller sets on insert. trackedOnFirehose and trackedOnThirdParts set them to 1, the two
 * untracked queries select rows whose flag is still 0, and deleteTrackedAdEvents removes rows once
 * both flags are 1. Read methods return lazy Query objects registered in listener lists, and every
 * write calls notifyQueries so observers of the three event queries re-run. The type column is
 * stored as text and passes through database.adv_eventsAdapter.typeAdapter in both directions.
 */
package com.norleria.carosello.imc

import com.norleria.carosello.AdvEventsQueries
import com.norleria.carosello.Adv_events
import com.norleria.carosello.ads.database.enums.DatabaseAdEventType
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Extending TransacterImpl provides notifyQueries and transaction support, and database supplies
 * the column adapter and the listener lists that the writes notify.
 */
internal class AdvEventsQueriesImpl(
  val database: CaroselloDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), AdvEventsQueries {
  /**
   * Each Query built with this list registers its listeners here, and the writes walk it through
   * notifyQueries. Copy-on-write lets listeners be added or removed while a notification iterates
   * over a snapshot.
   */
  internal val getAdEvent: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllFirehoseUntrackedAdEvents: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllThirdPartsUntrackedAdEvents: MutableList<Query<*>> = copyOnWriteList()

  internal val lastInsertRowId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position from SELECT *, so indices 0 to 15 must follow the table's column
   * order. Columns 7, 8, 9 and 13 may be null, and any other null column throws
   * NullPointerException at the !! when the row is mapped. An id with no row gives an empty
   * result.
   */
  override fun <T : Any> getAdEvent(id: Long, mapper: (
    id: Long,
    ad_id: Long,
    type: DatabaseAdEventType,
    date_time_millis: Long,
    time_zone: String,
    space_id: Long,
    space_name: String,
    ad_name: String?,
    campaign_name: String?,
    type_name: String?,
    tracking_clicks_url: String,
    tracking_impressions_method: String,
    tracking_impressions_url: String,
    tracking_impressions_extras: String?,
    event_tracking_third_parts: Long,
    event_tracking_firehose: Long
  ) -> T): Query<T> = GetAdEventQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      database.adv_eventsAdapter.typeAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13),
      cursor.getLong(14)!!,
      cursor.getLong(15)!!
    )
  }

  /**
   * Passes the mapped columns into the Adv_events constructor in the same order.
   */
  override fun getAdEvent(id: Long): Query<Adv_events> = getAdEvent(id) { id_, ad_id, type, date_time_millis, time_zone, space_id, space_name, ad_name, campaign_name, type_name, tracking_clicks_url, tracking_impressions_method, tracking_impressions_url, tracking_impressions_extras, event_tracking_third_parts, event_tracking_firehose ->
    Adv_events(
      id_,
      ad_id,
      type,
      date_time_millis,
      time_zone,
      space_id,
      space_name,
      ad_name,
      campaign_name,
      type_name,
      tracking_clicks_url,
      tracking_impressions_method,
      tracking_impressions_url,
      tracking_impressions_extras,
      event_tracking_third_parts,
      event_tracking_firehose
    )
  }

  /**
   * The filter tests only the firehose flag, so a row with firehose 0 and third parts 1 appears
   * here but not in getAllThirdPartsUntrackedAdEvents. Its mapping repeats getAdEvent's positional
   * and null rules.
   */
  public override fun <T : Any> getAllFirehoseUntrackedAdEvents(mapper: (
    id: Long,
    ad_id: Long,
    type: DatabaseAdEventType,
    date_time_millis: Long,
    time_zone: String,
    space_id: Long,
    space_name: String,
    ad_name: String?,
    campaign_name: String?,
    type_name: String?,
    tracking_clicks_url: String,
    tracking_impressions_method: String,
    tracking_impressions_url: String,
    tracking_impressions_extras: String?,
    event_tracking_third_parts: Long,
    event_tracking_firehose: Long
  ) -> T): Query<T> = Query(-194456709, getAllFirehoseUntrackedAdEvents, driver, "AdvEvents.sq",
      "getAllFirehoseUntrackedAdEvents", """
  |SELECT *
  |FROM adv_events
  |WHERE event_tracking_firehose = 0
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      database.adv_eventsAdapter.typeAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13),
      cursor.getLong(14)!!,
      cursor.getLong(15)!!
    )
  }

  override fun getAllFirehoseUntrackedAdEvents(): Query<Adv_events> =
      getAllFirehoseUntrackedAdEvents { id, ad_id, type, date_time_millis, time_zone, space_id,
      space_name, ad_name, campaign_name, type_name, tracking_clicks_url,
      tracking_impressions_method, tracking_impressions_url, tracking_impressions_extras,
      event_tracking_third_parts, event_tracking_firehose ->
    Adv_events(
      id,
      ad_id,
      type,
      date_time_millis,
      time_zone,
      space_id,
      space_name,
      ad_name,
      campaign_name,
      type_name,
      tracking_clicks_url,
      tracking_impressions_method,
      tracking_impressions_url,
      tracking_impressions_extras,
      event_tracking_third_parts,
      event_tracking_firehose
    )
  }

  /**
   * A row with both flags at 0 is returned by this query and by the firehose one.
   */
  public override fun <T : Any> getAllThirdPartsUntrackedAdEvents(mapper: (
    id: Long,
    ad_id: Long,
    type: DatabaseAdEventType,
    date_time_millis: Long,
    time_zone: String,
    space_id: Long,
    space_name: String,
    ad_name: String?,
    campaign_name: String?,
    type_name: String?,
    tracking_clicks_url: String,
    tracking_impressions_method: String,
    tracking_impressions_url: String,
    tracking_impressions_extras: String?,
    event_tracking_third_parts: Long,
    event_tracking_firehose: Long
  ) -> T): Query<T> = Query(185496721, getAllThirdPartsUntrackedAdEvents, driver, "AdvEvents.sq",
      "getAllThirdPartsUntrackedAdEvents", """
  |SELECT *
  |FROM adv_events
  |WHERE event_tracking_third_parts = 0
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      database.adv_eventsAdapter.typeAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13),
      cursor.getLong(14)!!,
      cursor.getLong(15)!!
    )
  }

  override fun getAllThirdPartsUntrackedAdEvents(): Query<Adv_events> =
      getAllThirdPartsUntrackedAdEvents { id, ad_id, type, date_time_millis, time_zone, space_id,
      space_name, ad_name, campaign_name, type_name, tracking_clicks_url,
      tracking_impressions_method, tracking_impressions_url, tracking_impressions_extras,
      event_tracking_third_parts, event_tracking_firehose ->
    Adv_events(
      id,
      ad_id,
      type,
      date_time_millis,
      time_zone,
      space_id,
      space_name,
      ad_name,
      campaign_name,
      type_name,
      tracking_clicks_url,
      tracking_impressions_method,
      tracking_impressions_url,
      tracking_impressions_extras,
      event_tracking_third_parts,
      event_tracking_firehose
    )
  }

  /**
   * SQLite's last_insert_rowid() reports the latest insert on the current connection. So it gives
   * the id of an insertAdEvent row only when run right after that insert on the same connection,
   * for example inside one transaction.
   */
  override fun lastInsertRowId(): Query<Long> = Query(1538183406, lastInsertRowId, driver,
      "AdvEvents.sq", "lastInsertRowId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * The id column is left out of the insert, so the table assigns it. Inserting a flag as 1 keeps
   * the event out of the matching untracked query from the start.
   */
  override fun insertAdEvent(
    ad_id: Long,
    type: DatabaseAdEventType,
    date_time_millis: Long,
    time_zone: String,
    space_id: Long,
    space_name: String,
    ad_name: String?,
    campaign_name: String?,
    type_name: String?,
    tracking_clicks_url: String,
    tracking_impressions_method: String,
    tracking_impressions_url: String,
    tracking_impressions_extras: String?,
    event_tracking_third_parts: Long,
    event_tracking_firehose: Long
  ) {
    driver.execute(827932998, """
    |INSERT
    |INTO adv_events(
    |    ad_id, type, date_time_millis, time_zone, space_id, space_name, ad_name, campaign_name, type_name,
    |    tracking_clicks_url, tracking_impressions_method, tracking_impressions_url, tracking_impressions_extras,
    |    event_tracking_third_parts, event_tracking_firehose
    |)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 15) {
          bindLong(1, ad_id)
          // The same adapter that the readers use to decode this column encodes it here, which
          // keeps the stored text and the decoding in step.
          bindString(2, database.adv_eventsAdapter.typeAdapter.encode(type))
          bindLong(3, date_time_millis)
          bindString(4, time_zone)
          bindLong(5, space_id)
          bindString(6, space_name)
          // A null nullable argument is stored as SQL NULL, which matches the columns that the
          // readers accept as null.
          bindString(7, ad_name)
          bindString(8, campaign_name)
          bindString(9, type_name)
          bindString(10, tracking_clicks_url)
          bindString(11, tracking_impressions_method)
          bindString(12, tracking_impressions_url)
          bindString(13, tracking_impressions_extras)
          bindLong(14, event_tracking_third_parts)
          bindLong(15, event_tracking_firehose)
        }
    // Notifying after the statement has run means re-executed observers already see the new row.
    notifyQueries(827932998) {
      database.advEventsQueries.getAllFirehoseUntrackedAdEvents +
          database.advEventsQueries.getAllThirdPartsUntrackedAdEvents +
          database.advEventsQueries.getAdEvent
    }
  }

  /**
   * Both flags must be 1 for a row to go. A row marked only on firehose stays and keeps appearing
   * in getAllThirdPartsUntrackedAdEvents.
   */
  override fun deleteTrackedAdEvents() {
    driver.execute(-867676861, """
    |DELETE
    |FROM adv_events
    |WHERE event_tracking_firehose = 1
    |AND event_tracking_third_parts = 1
    """.trimMargin(), 0)
    notifyQueries(-867676861) {
      database.advEventsQueries.getAllFirehoseUntrackedAdEvents +
          database.advEventsQueries.getAllThirdPartsUntrackedAdEvents +
          database.advEventsQueries.getAdEvent
    }
  }

  /**
   * An id with no row updates nothing and raises no error, yet listeners are still notified.
   * Repeating the call leaves the flag at 1.
   */
  override fun trackedOnFirehose(id: Long) {
    driver.execute(-740446048, """
    |UPDATE adv_events
    |SET event_tracking_firehose = 1
    |WHERE id = ?
    """.trimMargin(), 1) {
          bindLong(1, id)
        }
    notifyQueries(-740446048) {
      database.advEventsQueries.getAllFirehoseUntrackedAdEvents +
          database.advEventsQueries.getAllThirdPartsUntrackedAdEvents +
          database.advEventsQueries.getAdEvent
    }
  }

  /**
   * Once this and trackedOnFirehose have both run for a row, deleteTrackedAdEvents removes it.
   */
  override fun trackedOnThirdParts(id: Long) {
    driver.execute(455740746, """
    |UPDATE adv_events
    |SET event_tracking_third_parts = 1
    |WHERE id = ?
    """.trimMargin(), 1) {
          bindLong(1, id)
        }
    notifyQueries(455740746) {
      database.advEventsQueries.getAllFirehoseUntrackedAdEvents +
          database.advEventsQueries.getAllThirdPartsUntrackedAdEvents +
          database.advEventsQueries.getAdEvent
    }
  }

  /**
   * The subclass keeps the bound id, so each re-execution triggered through the getAdEvent list
   * repeats the lookup for that same id.
   */
  private inner class GetAdEventQuery<out T : Any>(
    val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAdEvent, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1971823353, """
    |SELECT *
    |FROM adv_events
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, id)
    }

    /**
     * The label names the source file and the query, and it is the same for every id.
     */
    override fun toString(): String = "AdvEvents.sq:getAdEvent"
  }
}
