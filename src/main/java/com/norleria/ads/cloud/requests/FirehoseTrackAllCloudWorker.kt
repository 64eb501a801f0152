/*
 * Sends every ads event that the DAO reports as untracked on Firehose through the remote bound to
 * the "firehose" qualifier, one at a time on the IO dispatcher. Each event the remote accepts is
 * then marked as tracked. Koin resolves both dependencies lazily.
 */
package com.norleria.ads.cloud.requests

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.ads.core.interfaces.AdsEventsRemote
import com.norleria.ads.network.errors.AdErrorProcessor
import com.norleria.ads.persistence.database.dao.AdsEventsDao
import com.norleria.commons.core.interfaces.cloud.workers.CloudWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

internal class FirehoseTrackAllCloudWorker(context: Context, parameters: WorkerParameters) :
    CloudWorker(context, parameters) {

    private val adsEventsDao: AdsEventsDao by inject()
    private val adsEventsRemote: AdsEventsRemote by inject(qualifier = StringQualifier("firehose"))

    override val constraints: List<() -> Boolean> = emptyList()

    override val errorProcessor: AdErrorProcessor = AdErrorProcessor()

    override suspend fun execute(): Result = withContext(Dispatchers.IO) {
        // Events whose track call returns false are not marked. The worker still returns success
        // after the loop, even when the list is empty or every send failed.
        adsEventsDao.getAllFirehoseUntracked().forEach { event ->
            if (adsEventsRemote.track(event)) adsEventsDao.trackOnFirehose(event.id)
        }
        Result.success()
    }
}
