package com.norleria.carosello.ads.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data used to track an ad's event with backend url call.
 */
@Serializable
data class NetworkAdTracking(
    @SerialName("clicks_url") val clicksUrl: String,
    @SerialName("impressions_method") val impressionsMethod: String,
    @SerialName("impressions_url") val impressionsUrl: String,
    @SerialName("impressions_extra_values") var impressionsExtras: Map<String, String>? = null
)
