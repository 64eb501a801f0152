/*
 * Reports an ad event to the impressions URL in its tracking data, using the HTTP method it names
 * and query parameters built from its extras. Placeholder values are swapped for live values
 * before sending, and the result is true only for a successful response.
 */
package com.norleria.ads.remotes

import com.norleria.ads.common.models.ad.AdEvent
import com.norleria.ads.core.interfaces.AdsEventsRemote
import com.norleria.ads.network.api.ThirdPartsApi
import com.norleria.commons.suspendExecute
import com.norleria.commons.toSeconds
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime

class ThirdPartsAdsEventsRemote : AdsEventsRemote, KoinComponent {
    private val thirdPartsApi: ThirdPartsApi by inject()

    override suspend fun track(adEvent: AdEvent): Boolean {
        val tracking = adEvent.tracking

        val method = tracking.impressionsMethod
        val url = tracking.impressionsUrl

        val params = extras(adEvent)

        // Method matching ignores case; any other method gives null, and so false, without sending
        // a request.
        return when (method.lowercase()) {
            "post" -> thirdPartsApi.trackPost(url, params)
            "put" -> thirdPartsApi.trackPut(url, params)
            "get" -> thirdPartsApi.trackGet(url, params)
            else -> null
        }?.suspendExecute()?.isSuccessful ?: false
    }

    // Replaces placeholder values with their values at tracking time
    private fun extras(adEvent: AdEvent): Map<String, String> {
        val extras = adEvent.tracking.impressionsExtras ?: mapOf()

        // Keys are kept and only values change, e.g. {s: space_name, x: 1} becomes {s: the event's
        // spaceName, x: 1}.
        return extras.mapValues { entry ->
            when (entry.value) {
                "space_name" -> adEvent.spaceName
                "os" -> "android"
                "milli_timestamp" -> System.currentTimeMillis().toString()
                "timestamp" -> LocalDateTime.now().toSeconds(false).toString()
                else -> entry.value
            }
        }
    }
}
