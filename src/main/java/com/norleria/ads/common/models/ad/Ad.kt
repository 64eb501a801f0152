/*
 * Describes one ad as it arrives in JSON: ids, image names and URLs, optional labels, and tracking
 * data.
 */
package com.norleria.ads.common.models.ad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the JSON-named constructor fields are parsed. bubbleImageName can be reassigned after
 * parsing, while the special image URL must be present.
 */
@JsonClass(generateAdapter = true)
data class Ad(
    @Json(name = "ad_id")
    val id: Long,
    @Json(name = "space_id")
    val spaceId: Long,
    @Json(name = "img_file_name")
    val imageName: String,
    @Json(name = "img_url")
    val imageUrl: String,
    @Json(name = "special_image_name")
    var bubbleImageName: String?,
    @Json(name = "special_image")
    val bubbleImageUrl: String,
    @Json(name = "type_name")
    val typeName: String?,
    @Json(name = "ad_name")
    val name: String?,
    @Json(name = "campaign_name")
    val campaignName: String?,
    @Json(name = "tracking")
    val tracking: AdTracking,
) {
    /**
     * Not part of the JSON payload; empty until set.
     */
    @Transient
    var spaceName: String = ""
}
