package com.norleria.carosello.ads.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The API response object for a single ad.
 */
@Serializable
data class NetworkAd(
    @SerialName("ad_id")
    val networkId: Long,
    @SerialName("space_id")
    val spaceId: Long,
    @SerialName("img_file_name")
    val imageName: String,
    @SerialName("img_url")
    val imageUrl: String,
    @SerialName("special_image_name")
    val bubbleImageName: String?,
    @SerialName("special_image")
    val bubbleImageUrl: String,
    @SerialName("type_name")
    val typeName: String?,
    @SerialName("ad_name")
    val name: String?,
    @SerialName("campaign_name")
    val campaignName: String?,
    val tracking: NetworkAdTracking,
    @Transient
    val spaceName: String = "",
)
