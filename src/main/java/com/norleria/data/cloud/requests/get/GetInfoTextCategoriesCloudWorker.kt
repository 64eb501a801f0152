/*
 * Runs the info-texts repository's cache() under an empty constraint list, so nothing is checked
 * beforehand, and reports success once that call returns; an exception from cache() is not caught
 * here.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.imamma.info_texts.repository.InfoTextsRepository
import org.koin.core.component.inject

class GetInfoTextCategoriesCloudWorker(context: Context, parameters: WorkerParameters) :
    ImCloudWorker(context, parameters) {

    override var failOnConstraints: Boolean = false
    override val constraints: List<() -> Boolean> = emptyList()

    private val infoTextsRepository: InfoTextsRepository by inject()

    override suspend fun execute(): ListenableWorker.Result {
        infoTextsRepository.cache()
        return Result.success()
    }
}
