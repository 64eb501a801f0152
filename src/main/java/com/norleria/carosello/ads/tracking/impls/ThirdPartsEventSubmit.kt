/*
 * Forwards ad impression events to a third-party endpoint: submit accepts only AdEventData, checks
 * that its method name and URL are non-blank, then maps the method name to the matching
 * ThirdPartsApi call with the event's extras.
 */
package com.norleria.carosello.ads.tracking.impls

import com.norleria.carosello.ads.network.apis.ThirdPartsApi
import com.norleria.carosello.ads.tracking.AdEventData
import com.norleria.carosello.common.tracking.EventData
import com.norleria.carosello.common.tracking.EventSubmit
import com.norleria.core.network.client.HttpMethod

class ThirdPartsEventSubmit(private val thirdPartsApi: ThirdPartsApi) : EventSubmit {

    override suspend fun submit(eventData: EventData): Boolean {
        if (eventData is AdEventData) {
            // True only when the data passed validation and the third-party call was delivered.
            return validEventData(eventData) && executeThirdPartsCall(eventData)
        } else {
            return false
        }
    }

    private fun validEventData(adEventData: AdEventData): Boolean {
        return adEventData.impressionMethod.isNotBlank() && adEventData.impressionUrl.isNotBlank()
    }

    private suspend fun executeThirdPartsCall(data: AdEventData): Boolean {
        val url = data.impressionUrl
        // Null extras become an empty map, so every API call receives a non-null map.
        val extras = data.impressionsExtras ?: emptyMap()

        // A method other than Get, Post or Put sends nothing and gives false.
        return when (HttpMethod.fromName(data.impressionMethod)) {
            HttpMethod.Get -> thirdPartsApi.trackGet(url, extras)
            HttpMethod.Post -> thirdPartsApi.trackPost(url, extras)
            HttpMethod.Put -> thirdPartsApi.trackPut(url, extras)
            else -> false
        }
    }
}
