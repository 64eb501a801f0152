/*
 * Records one event for one ad. A generated Moshi adapter serializes it under snake_case names.
 * When no value is given, the timestamp and time zone default to the current instant and the
 * device's default zone at construction time.
 */
package com.norleria.ads.common.models.ad

import com.norleria.ads.common.enums.AdEventType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.TimeZone
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class AdEvent(
    var id: Long,
    @Json(name = "ad_id") val adId: Long,
    @Json(name = "event") val type: AdEventType,
    @Json(name = "data") val dateTimeMillis: Long = Instant.now().toEpochMilli(),
    @Json(name = "timezone") val timeZoneId: String = TimeZone.getDefault().id,
    @Json(name = "space_id") val spaceId: Long,
    @Json(name = "space_name") val spaceName: String,
    @Json(name = "ad_name") val adName: String?,
    @Json(name = "campaign_name") val campaignName: String?,
    @Json(name = "type_name") val typeName: String?,
    @Transient var tracking: AdTracking = AdTracking("", "", "", emptyMap()),
    @Transient var eventTracking: AdEventTracking = AdEventTracking(type == AdEventType.Impression, true)
)
