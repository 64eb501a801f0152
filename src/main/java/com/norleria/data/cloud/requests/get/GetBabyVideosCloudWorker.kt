/*
 * Work request that tells the videos repository from IMC to cache its content and then reports
 * success; it declares no constraints, and any exception from cache leaves execute without a retry
 * result.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.imamma.IMC
import org.koin.core.component.inject

class GetBabyVideosCloudWorker(
        context: Context, parameters: WorkerParameters
) : ImCloudWorker(context, parameters) {

    private val imc: IMC by inject<IMC>()

    override val constraints: List<() -> Boolean> = listOf()

    override var failOnConstraints: Boolean = false

    override suspend fun execute(): Result {
        imc.videosRepository().cache()

        return Result.success()
    }
}
