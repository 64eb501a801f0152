/*
 * Holds one ad as kept for a named space: its ids, image and bubble sources, click and impression
 * targets, and optional labels and impression extras.
 */
package com.norleria.carosello.ads.database.models

internal data class DatabaseAd(
    val spaceName: String,
    val adId: Long,
    val spaceId: Long,
    val imageName: String,
    val imageUrl: String,
    val bubbleImageUrl: String,
    val clickUrl: String,
    val impressionUrl: String,
    val impressionMethod: String,
    val name: String?,
    val typeName: String?,
    val campaignName: String?,
    val bubbleImageName: String?,
    val impressionsExtras: Map<String, String>?,
)
