/*
 * Records one click or impression on an ad, keeping its own id, time in milliseconds and time zone
 * id alongside copies of the ad's space, URLs, names and extras.
 */
package com.norleria.carosello.ads.database.models

import com.norleria.carosello.ads.database.enums.DatabaseAdEventType

internal data class DatabaseAdEvent(
    val id: Long,
    val adId: Long,
    val type: DatabaseAdEventType,
    val dateTimeMillis: Long,
    val timeZoneId: String,
    val spaceId: Long,
    val spaceName: String,
    val clickUrl: String,
    val impressionUrl: String,
    val impressionMethod: String,
    val thirdParts: Boolean,
    val firehose: Boolean,
    val adName: String?,
    val typeName: String?,
    val campaignName: String?,
    val impressionsExtras: Map<String, String>?,
)
