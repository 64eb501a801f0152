/*
 * Work request that asks the baby texts repository from IMC to cache its content, then reports
 * success; no constraints are set, and an exception thrown by cache propagates out of execute
 * instead of becoming a retry.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.imamma.IMC
import org.koin.core.component.inject

class GetBabyTextsCloudWorker(
        context: Context, parameters: WorkerParameters
) : ImCloudWorker(context, parameters) {

    private val imc: IMC by inject<IMC>()

    override val constraints: List<() -> Boolean> = listOf()

    override var failOnConstraints: Boolean = false

    override suspend fun execute(): Result {
        imc.babyTextsRepository().cache()

        return Result.success()
    }
}
