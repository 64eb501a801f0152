/*
 * Deletes one pregnancy by id in the background: first on the server when the server knows it,
 * then locally together with its photos, contractions, kicks, exams and weights. It then reloads
 * the repository caches from the database. executeForObject runs these steps in order and stops
 * with failure before any local delete if the pregnancy is missing or the server call fails.
 */
package com.norleria.data.cloud.requests.other

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.WeightRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.network.api.PregnancyApi
import org.koin.core.component.get
import org.koin.core.component.inject

class DeletePregnancyCloudWorker(
        context: Context,
        params: WorkerParameters
) : ImCloudSendWorker(context, params) {

    private val pregnancyApi: PregnancyApi by inject()
    private val pregnancyRepository: PregnancyRepository by inject()

    override val constraints = emptyList<() -> Boolean>()

    override suspend fun executeForObject(id: Long): Result {
        // A missing row yields failure, so a repeated request for an already deleted id fails
        // instead of succeeding.
        val pregnancy = database.pregnancies.get(id) ?: return Result.failure()
        // Only pregnancies known to the server need a remote delete
        val success = if (pregnancy.synced || pregnancy.added) removePregnancyFromServer(pregnancy) else true
        // A failed remote delete leaves every local row in place.
        if (!success) {
            return Result.failure()
        }
        deletePregnancyAndDataRelated(pregnancy)
        updateRepositoryCache()
        return Result.success()
    }

    private suspend fun removePregnancyFromServer(pregnancy: Pregnancy): Boolean {
        val call = pregnancyApi.deletePregnancy(token(), pregnancy.serverId)
        val response = call.suspendExecute()
        // Both a successful status and a non-null body are required, so an empty body counts as
        // failure.
        return response.isSuccessful && response.body() != null
    }

    /**
     * Child rows are removed before the pregnancy row, all matched by localId rather than
     * serverId.
     */
    private suspend fun deletePregnancyAndDataRelated(pregnancy: Pregnancy) {
        database.photos.deleteAllWithPregnancyId(pregnancy.localId)
        database.contractions.deleteAllWithPregnancyId(pregnancy.localId)
        database.kicks.deleteAllWithPregnancyId(pregnancy.localId)
        database.userExams.deleteAllWithPregnancyId(pregnancy.localId)
        database.weights.deleteAllWithPregnancyId(pregnancy.localId)
        database.pregnancies.delete(pregnancy)
    }

    /**
     * Whole tables are reloaded, not just filtered, so the caches match the database after the
     * deletion; weights go to WeightRepository, looked up through Koin at call time.
     */
    private suspend fun updateRepositoryCache() {
        pregnancyRepository.contractions = database.contractions.getAll()
        pregnancyRepository.kicks = database.kicks.getAll()
        pregnancyRepository.userExams = database.userExams.getAll()
        get<WeightRepository>().weights = database.weights.getAll()
        pregnancyRepository.pregnancies = database.pregnancies.getAll()
    }
}
