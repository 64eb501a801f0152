/*
 * Sends one stored ad event, chosen by the id the CloudSendWorker base passes in, through the
 * "third_parts" AdsEventsRemote on the IO dispatcher. The event is marked as tracked on third
 * parties only when that send returns true.
 */
package com.norleria.ads.cloud.requests

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.ads.core.interfaces.AdsEventsRemote
import com.norleria.ads.network.errors.AdErrorProcessor
import com.norleria.ads.persistence.database.dao.AdsEventsDao
import com.norleria.commons.core.interfaces.cloud.workers.CloudSendWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class ThirdPartsTrackCloudWorker(context: Context, parameters: WorkerParameters): CloudSendWorker(
    context,
    parameters
), KoinComponent {

    override val constraints = listOf<() -> Boolean>()

    override val errorProcessor = AdErrorProcessor()

    private val adsEventsDao: AdsEventsDao by inject()
    private val adsEventsRemote: AdsEventsRemote by inject (qualifier = named("third_parts"))

    override suspend fun executeForObject(id: Long) = withContext(Dispatchers.IO) {
        // If no row has this id, there is nothing to send, so the worker ends with failure instead
        // of success.
        val event = adsEventsDao.get(id) ?: return@withContext Result.failure()
        val result = adsEventsRemote.track(event)

        if (result) {
            adsEventsDao.trackOnThirdParts(id)
        }

        // A false send still ends in success, but the event stays unmarked.
        return@withContext Result.success()
    }
}
