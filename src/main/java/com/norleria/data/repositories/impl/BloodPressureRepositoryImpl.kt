/*
 * Keeps an in-memory list of blood pressure readings that mirrors the local database and reports
 * each replacement through a callback. Adds and deletes write to the database first, then reload
 * the whole list, then queue a cloud worker for the record. init must run before the list reflects
 * stored data.
 */
package com.norleria.data.repositories.impl

import com.norleria.commons.Generic
import com.norleria.commons.RecordNotFound
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.data.BloodPressureRepository
import com.norleria.data.ToolsRepository
import com.norleria.data.cloud.requests.add.AddBloodPressureCloudWorker
import com.norleria.data.cloud.requests.other.DeleteBloodPressureCloudWorker
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.domain.bloodpressure.BloodPressure
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.error.AddBloodPressureMaxTooLarge
import com.norleria.models.domain.error.AddBloodPressureMaxTooSmall
import com.norleria.models.domain.error.AddBloodPressureMinTooLarge
import com.norleria.models.domain.error.AddBloodPressureMinTooSmall
import com.norleria.models.enums.Tool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

/**
 * Blood Pressure Repository
 *
 * @constructor Creates empty constructor for repository
 */
class BloodPressureRepositoryImpl : BloodPressureRepository, AbsImRepository() {

    /**
     * Called with the new list on every assignment to bloodPressures; the no-op default lets
     * assignment work before any listener is set.
     */
    override var bloodPressuresChanged: (List<BloodPressure>) -> Unit = {}

    override var bloodPressures: List<BloodPressure> = listOf()
        set(it) {
            field = it
            // Fires even when the new list equals the old one, so each reload in add and delete
            // notifies listeners.
            bloodPressuresChanged(field)
        }

    override suspend fun init() {
        bloodPressures = database.bloodPressures.getAll()
    }

    private val toolsRepository: ToolsRepository by inject()

    override suspend fun addBloodPressure(bloodPressure: BloodPressure): Either<BloodPressure, ObError> =
        withContext(Dispatchers.Main) {
            // Example: min 0 and max 500 fail both checks; the when picks
            // AddBloodPressureMinTooSmall because min is tested first.
            val minVerification = bloodPressure.min in 1..299
            val maxVerification = bloodPressure.max in 1..299
            // Rejected when either value is out of range
            if (!(minVerification && maxVerification)) {
                return@withContext error(
                    when {
                        bloodPressure.min < 1 -> AddBloodPressureMinTooSmall()
                        bloodPressure.min > 299 -> AddBloodPressureMinTooLarge()
                        bloodPressure.max < 1 -> AddBloodPressureMaxTooSmall()
                        bloodPressure.max > 299 -> AddBloodPressureMaxTooLarge()
                        else -> proceedError()
                    }
                )
            }
            // Reset before insert so the stored row is unsynced whatever the caller passed in.
            bloodPressure.synced = false
            // The first returned id is the new row's local id, used for both the cloud job and the
            // read-back.
            val localId = database.bloodPressures.insert(arrayOf(bloodPressure)).first()

            toolsRepository.saveLastUsed(Tool.BloodPressure)
            bloodPressures = database.bloodPressures.getAll()

            cloud.send(localId, AddBloodPressureCloudWorker::class)

            // Read back from the database, so a missing row yields RecordNotFound instead of
            // success.
            val record = database.bloodPressures.get(localId)
            if (record == null) error(RecordNotFound) else success(record)
        }

    override suspend fun deleteBloodPressure(bloodPressure: BloodPressure): Either<Empty, ObError> =
        withContext(Dispatchers.Main) {
            database.bloodPressures.delete(bloodPressure.localId)
            bloodPressures = database.bloodPressures.getAll()

            // The delete job is keyed by serverId, while the local delete above used localId.
            cloud.send(bloodPressure.serverId, DeleteBloodPressureCloudWorker::class)

            // Success only if a re-read finds no row with that local id.
            if (database.bloodPressures.get(bloodPressure.localId) == null)
                success(Empty())
            else
                error(Generic())
        }
}
