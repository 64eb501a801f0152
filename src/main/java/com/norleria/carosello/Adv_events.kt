/*
 * Records one ad event row: which ad and space it concerns, its DatabaseAdEventType, a Long
 * date_time_millis with a time_zone string, optional ad, campaign and type names, and the tracking
 * endpoints. Two Long fields, event_tracking_third_parts and event_tracking_firehose, travel with
 * the event. Equality and hashing cover all sixteen fields, including id. As a result, two rows
 * that differ only in id are unequal and usually hash differently. The nested Adapter holds the
 * column adapter that stores the event type as a String column and decodes it back when a row is
 * read.
 */
package com.norleria.carosello

import com.norleria.carosello.ads.database.enums.DatabaseAdEventType
import com.squareup.sqldelight.ColumnAdapter

data class Adv_events (
  val id: Long,
  val ad_id: Long,
  val type: DatabaseAdEventType,
  val date_time_millis: Long,
  val time_zone: String,
  val space_id: Long,
  val space_name: String,
  val ad_name: String?,
  val campaign_name: String?,
  val type_name: String?,
  val tracking_clicks_url: String,
  val tracking_impressions_method: String,
  val tracking_impressions_url: String,
  val tracking_impressions_extras: String?,
  val event_tracking_third_parts: Long,
  val event_tracking_firehose: Long
) {
  /**
   * Prints each field on its own two-space-indented line under an "Adv_events [" header;
   * trimMargin strips the leading pipes and the blank first and last lines.
   */
  override fun toString(): String = """
  |Adv_events [
  |  id: ${id}
  |  ad_id: ${ad_id}
  |  type: ${type}
  |  date_time_millis: ${date_time_millis}
  |  time_zone: ${time_zone}
  |  space_id: ${space_id}
  |  space_name: ${space_name}
  |  ad_name: ${ad_name}
  |  campaign_name: ${campaign_name}
  |  type_name: ${type_name}
  |  tracking_clicks_url: ${tracking_clicks_url}
  |  tracking_impressions_method: ${tracking_impressions_method}
  |  tracking_impressions_url: ${tracking_impressions_url}
  |  tracking_impressions_extras: ${tracking_impressions_extras}
  |  event_tracking_third_parts: ${event_tracking_third_parts}
  |  event_tracking_firehose: ${event_tracking_firehose}
  |]
  """.trimMargin()

  /**
   * Identity is checked first, then every field in declaration order, and the first difference
   * returns false; type is compared with the enum's own equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is Adv_events) return false

    if (id != other.id) return false

    if (ad_id != other.ad_id) return false

    if (type != other.type) return false

    if (date_time_millis != other.date_time_millis) return false

    if (time_zone != other.time_zone) return false

    if (space_id != other.space_id) return false

    if (space_name != other.space_name) return false

    if (ad_name != other.ad_name) return false

    if (campaign_name != other.campaign_name) return false

    if (type_name != other.type_name) return false

    if (tracking_clicks_url != other.tracking_clicks_url) return false

    if (tracking_impressions_method != other.tracking_impressions_method) return false

    if (tracking_impressions_url != other.tracking_impressions_url) return false

    if (tracking_impressions_extras != other.tracking_impressions_extras) return false

    if (event_tracking_third_parts != other.event_tracking_third_parts) return false

    if (event_tracking_firehose != other.event_tracking_firehose) return false

    return true
  }

  /**
   * Starts from id and folds each later field with multiplier 31, keeping the hash consistent with
   * equals.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()

    result = 31 * result + ad_id.hashCode()

    result = 31 * result + type.hashCode()

    result = 31 * result + date_time_millis.hashCode()

    result = 31 * result + time_zone.hashCode()

    result = 31 * result + space_id.hashCode()

    result = 31 * result + space_name.hashCode()

    // Each nullable name contributes 0 when absent: with ad_name null the step yields 31 times the
    // running value.
    result = 31 * result + (ad_name?.hashCode() ?: 0)

    result = 31 * result + (campaign_name?.hashCode() ?: 0)

    result = 31 * result + (type_name?.hashCode() ?: 0)

    result = 31 * result + tracking_clicks_url.hashCode()

    result = 31 * result + tracking_impressions_method.hashCode()

    result = 31 * result + tracking_impressions_url.hashCode()

    result = 31 * result + (tracking_impressions_extras?.hashCode() ?: 0)

    result = 31 * result + event_tracking_third_parts.hashCode()

    result = 31 * result + event_tracking_firehose.hashCode()

    return result
  }

  /**
   * Every event read or written must go through typeAdapter to map between DatabaseAdEventType and
   * its stored String.
   */
  class Adapter(
    val typeAdapter: ColumnAdapter<DatabaseAdEventType, String>
  )
}
