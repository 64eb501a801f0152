/*
 * Sends every stored third-party ad event that has not yet been tracked through the
 * AdsEventsRemote bound under the "third_parts" Koin qualifier, one at a time on the IO
 * dispatcher. Each event whose send returns true is then marked by its id, so events whose send
 * fails stay unmarked.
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
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * Специальный воркер для завершения отправки событий третьим лицам.
 */
class ThirdPartsTrackAllCloudWorker(context: Context, parameters: WorkerParameters): CloudWorker(
    context,
    parameters
), KoinComponent {

    /**
     * The list is empty, so no preconditions are supplied for this worker.
     */
    override val constraints = listOf<() -> Boolean>()

    override val errorProcessor = AdErrorProcessor()

    private val adsEventsDao: AdsEventsDao by inject()
    private val adsEventsRemote: AdsEventsRemote by inject (qualifier = named("third_parts"))

    override suspend fun execute() = withContext(Dispatchers.IO) {
        val events = adsEventsDao.getAllThirdPartsUntracked()

        events.forEach { event ->
            val result = adsEventsRemote.track(event)
            // A false result only skips the marking; the loop still goes on to the next event.
            if (result) {
                adsEventsDao.trackOnThirdParts(event.id)
            }
        }

        // Reports success even when some or all sends returned false.
        return@withContext Result.success()
    }
}
