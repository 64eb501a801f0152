/*
 * Holds one ad event: its geo position, ad and space ids, and the click and impression URLs,
 * method and extra values that NetworkAdTracking also carries.
 */
package com.norleria.carosello.ads.tracking

import com.norleria.carosello.common.tracking.EventType
import com.norleria.carosello.common.tracking.GeoEventData

/**
 * databaseID is 0 unless one is passed; adName, campaignName and impressionsExtras may be null.
 */
data class AdEventData(
    override val type: String,
    override val eventType: EventType,
    override val latitude: String,
    override val longitude: String,
    val databaseID: Long = 0,
    val adId: Long,
    val spaceId: Long,
    val spaceType: String,
    val clickUrl: String,
    val impressionUrl: String,
    val impressionMethod: String,
    val adName: String?,
    val campaignName: String?,
    val impressionsExtras: Map<String, String>?
) : GeoEventData
