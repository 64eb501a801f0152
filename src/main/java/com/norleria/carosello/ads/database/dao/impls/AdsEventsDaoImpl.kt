/*
 * Persists ad events through generated SQL queries and reads them back as DatabaseAdEvent values,
 * with each blocking query call wrapped in a suspend function. On insert, the optional impressions
 * extras map is encoded to a string, and the two tracking flags are converted with long(). Reads
 * reverse both conversions. Separate list and per-id update queries handle the firehose and
 * third-party flags, and a bulk delete clears events that the query considers tracked. Every query
 * runs synchronously on the calling thread before the continuation resumes, so the caller's
 * dispatcher decides where the database work happens.
 */
package com.norleria.carosello.ads.database.dao.impls

import com.norleria.carosello.AdvEventsQueries
import com.norleria.carosello.ads.database.adapters.mapOfStringStringAdapter
import com.norleria.carosello.ads.database.dao.AdsEventsDao
import com.norleria.carosello.ads.database.models.DatabaseAdEvent
import com.norleria.core.boolean
import com.norleria.core.long
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class AdsEventsDaoImpl(private val queries: AdvEventsQueries) : AdsEventsDao {
  /**
   * Returns the new row's id, which callers can later pass to getAdEvent, trackedOnFirehose or
   * trackedOnThirdParts.
   */
  override suspend fun insertAdEvent(event: DatabaseAdEvent): Long {
    // A null extras map is stored as a null column, not encoded, so getAdEvent later returns null
    // extras rather than an empty map.
    return suspendCoroutine { continuation ->
      queries.insertAdEvent(
        event.adId,
        event.type,
        event.dateTimeMillis,
        event.timeZoneId,
        event.spaceId,
        event.spaceName,
        event.adName,
        event.campaignName,
        event.typeName,
        event.clickUrl,
        event.impressionMethod,
        event.impressionUrl,
        event.impressionsExtras?.let { extras ->
          mapOfStringStringAdapter.encode(extras)
        },
        event.thirdParts.long(),
        event.firehose.long()
      )

      // lastInsertRowId is read right after the insert through the same queries object, so it
      // reports the row just written by this call.
      continuation.resume(queries.lastInsertRowId().executeAsOne())
    }
  }

  /**
   * Yields null when no row has this id. The column-to-field mapping below is repeated in both
   * list methods, so a schema change must be applied in all three places.
   */
  override suspend fun getAdEvent(id: Long): DatabaseAdEvent? {
    // With SQLDelight, executeAsOneOrNull throws if the query returns more than one row, so the id
    // is expected to be unique.
    return suspendCoroutine { continuation ->
      continuation.resume(
        queries.getAdEvent(id)
          .executeAsOneOrNull()?.let { adEvent ->
            DatabaseAdEvent(
              id = adEvent.id,
              adId = adEvent.ad_id,
              type = adEvent.type,
              dateTimeMillis = adEvent.date_time_millis,
              timeZoneId = adEvent.time_zone,
              spaceId = adEvent.space_id,
              spaceName = adEvent.space_name,
              clickUrl = adEvent.tracking_clicks_url,
              impressionUrl = adEvent.tracking_impressions_url,
              impressionMethod = adEvent.tracking_impressions_method,
              thirdParts = adEvent.event_tracking_third_parts.boolean(),
              firehose = adEvent.event_tracking_firehose.boolean(),
              adName = adEvent.ad_name,
              typeName = adEvent.type_name,
              campaignName = adEvent.campaign_name,
              impressionsExtras = adEvent.tracking_impressions_extras?.let { extras ->
                mapOfStringStringAdapter.decode(extras)
              },
            )
          }
      )
    }
  }

  /**
   * Produces an empty list when no rows match. Each row's extras string is decoded again with the
   * same adapter that encoded it on insert.
   */
  override suspend fun getAllFirehoseUntrackedAdEvents(): List<DatabaseAdEvent> {
    return suspendCoroutine { continuation ->
      continuation.resume(
        queries.getAllFirehoseUntrackedAdEvents()
          .executeAsList().map { adEvent ->
            DatabaseAdEvent(
              id = adEvent.id,
              adId = adEvent.ad_id,
              type = adEvent.type,
              dateTimeMillis = adEvent.date_time_millis,
              timeZoneId = adEvent.time_zone,
              spaceId = adEvent.space_id,
              spaceName = adEvent.space_name,
              clickUrl = adEvent.tracking_clicks_url,
              impressionUrl = adEvent.tracking_impressions_url,
              impressionMethod = adEvent.tracking_impressions_method,
              thirdParts = adEvent.event_tracking_third_parts.boolean(),
              firehose = adEvent.event_tracking_firehose.boolean(),
              adName = adEvent.ad_name,
              typeName = adEvent.type_name,
              campaignName = adEvent.campaign_name,
              impressionsExtras = adEvent.tracking_impressions_extras?.let { extras ->
                mapOfStringStringAdapter.decode(extras)
              },
            )
          }
      )
    }
  }

  /**
   * Mirrors getAllFirehoseUntrackedAdEvents but uses the third-party query, so the same event can
   * appear in both lists until each flag is updated.
   */
  override suspend fun getAllThirdPartsUntrackedAdEvents(): List<DatabaseAdEvent> {
    return suspendCoroutine { continuation ->
      continuation.resume(
        queries.getAllThirdPartsUntrackedAdEvents()
          .executeAsList().map { adEvent ->
            DatabaseAdEvent(
              id = adEvent.id,
              adId = adEvent.ad_id,
              type = adEvent.type,
              dateTimeMillis = adEvent.date_time_millis,
              timeZoneId = adEvent.time_zone,
              spaceId = adEvent.space_id,
              spaceName = adEvent.space_name,
              clickUrl = adEvent.tracking_clicks_url,
              impressionUrl = adEvent.tracking_impressions_url,
              impressionMethod = adEvent.tracking_impressions_method,
              thirdParts = adEvent.event_tracking_third_parts.boolean(),
              firehose = adEvent.event_tracking_firehose.boolean(),
              adName = adEvent.ad_name,
              typeName = adEvent.type_name,
              campaignName = adEvent.campaign_name,
              impressionsExtras = adEvent.tracking_impressions_extras?.let { extras ->
                mapOfStringStringAdapter.decode(extras)
              },
            )
          }
      )
    }
  }

  /**
   * Updates only the row with this id through the firehose query and leaves the third-party flag
   * to trackedOnThirdParts.
   */
  override suspend fun trackedOnFirehose(id: Long) {
    suspendCoroutine { continuation ->
      queries.trackedOnFirehose(id)
      continuation.resume(Unit)
    }
  }

  /**
   * Counterpart of trackedOnFirehose for the third-party flag. The two updates are independent and
   * can run in either order.
   */
  override suspend fun trackedOnThirdParts(id: Long) {
    suspendCoroutine { continuation ->
      queries.trackedOnThirdParts(id)
      continuation.resume(Unit)
    }
  }

  /**
   * Which rows count as tracked is decided entirely by the SQL of deleteTrackedAdEvents, so it
   * should be called after the trackedOn methods have updated the flags.
   */
  override suspend fun deleteTrackedAdEvents() {
    suspendCoroutine { continuation ->
      queries.deleteTrackedAdEvents()
      // Resuming only after the delete returns means the caller does not continue until the delete
      // has finished.
      continuation.resume(Unit)
    }
  }
}
