/*
 * Sends an ad event through the injected KinesisClient on Dispatchers.IO and passes back its
 * boolean result as whether tracking succeeded.
 */
package com.norleria.ads.remotes

import com.norleria.ads.common.models.ad.AdEvent
import com.norleria.ads.core.interfaces.AdsEventsRemote
import com.norleria.ads.core.interfaces.KinesisClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FirehoseAdsEventsRemote : AdsEventsRemote, KoinComponent {
    private val kinesisClient: KinesisClient by inject()

    override suspend fun track(adEvent: AdEvent): Boolean {
        // withContext suspends the caller until save finishes.
        return withContext(Dispatchers.IO) {
            kinesisClient.save(adEvent)
        }
    }
}
