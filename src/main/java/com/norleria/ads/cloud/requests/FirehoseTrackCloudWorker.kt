/*
 * Sends the ads event for the id given to executeForObject through the remote bound to the
 * "firehose" qualifier, on the IO dispatcher, and then marks that event as tracked on Firehose.
 * Koin resolves both dependencies lazily.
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
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

internal class FirehoseTrackCloudWorker(context: Context, parameters: WorkerParameters) :
    CloudSendWorker(context, parameters) {

    private val adsEventsDao: AdsEventsDao by inject()
    private val adsEventsRemote: AdsEventsRemote by inject(qualifier = StringQualifier("firehose"))

    override val constraints: List<() -> Boolean> = emptyList()

    override val errorProcessor: AdErrorProcessor = AdErrorProcessor()

    override suspend fun executeForObject(id: Long): Result = withContext(Dispatchers.IO) {
        // If get returns null for the id, the worker returns Result.failure. Otherwise it returns
        // success when track succeeds and retry when it does not.
        adsEventsDao.get(id)?.let {
            // trackOnFirehose runs only when track returns true; otherwise the work is retried.
            if (adsEventsRemote.track(it)) {
                adsEventsDao.trackOnFirehose(id)
                Result.success()
            } else {
                Result.retry()
            }
        } ?: Result.failure()
    }
}
