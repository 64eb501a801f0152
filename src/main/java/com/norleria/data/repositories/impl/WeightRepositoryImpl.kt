/*
 * Keeps an in-memory list of weight records that mirrors the local database, and tells a listener
 * whenever that list is replaced. Adds and deletes write to the database first, reload the whole
 * list, then queue a cloud worker, and finally read the record back to decide the result. Call
 * init before relying on the list.
 */
package com.norleria.data.repositories.impl

import com.norleria.commons.Generic
import com.norleria.commons.RecordNotFound
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.data.ToolsRepository
import com.norleria.data.WeightRepository
import com.norleria.data.cloud.requests.add.AddWeightCloudWorker
import com.norleria.data.cloud.requests.other.DeleteWeightCloudWorker
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.error.AddWeightWeightTooLarge
import com.norleria.models.domain.error.AddWeightWeightTooSmall
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.domain.weight.Weight
import com.norleria.models.enums.Tool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

internal class WeightRepositoryImpl : AbsImRepository(), WeightRepository {

    override var weightsChanged: (List<Weight>) -> Unit = {}
    override var weights: List<Weight> = listOf()
        set(value) {
            // Every assignment calls weightsChanged, even if the new list is equal to the old one,
            // so each reload notifies the listener.
            field = value
            weightsChanged(field)
        }

    private val toolsRepository: ToolsRepository by inject()

    override suspend fun init() {
        weights = database.weights.getAll()
    }

    override suspend fun addWeight(pregnancy: Pregnancy?, weight: Weight): Either<Weight, ObError> = withContext(Dispatchers.Main) {
        val weightVal = weight.value
        // The range check runs before any write and includes both ends: 29.9 gives the too-small
        // error, while 500.1 gives the too-large error.
        if (weightVal !in 30f..500f) return@withContext error(if (weight.value < 30f) AddWeightWeightTooSmall() else AddWeightWeightTooLarge())

        // Set pregnancy local id and pregnancy server id of an ongoing pregnancy if they are not set
        if (pregnancy != null && pregnancy.ended == false) {
            if (weight.pregnancyLocalId == null) weight.pregnancyLocalId = pregnancy.localId
            if (weight.pregnancyServerId == null) weight.pregnancyServerId = pregnancy.serverId
        }

        weight.synced = false
        // The first id returned by the insert becomes the local id that is queued for upload and
        // used to read the record back.
        val localId = database.weights.insert(arrayOf(weight)).first()
        toolsRepository.saveLastUsed(Tool.BodyWeight)
        weights = database.weights.getAll()
        cloud.send(localId, AddWeightCloudWorker::class)

        val addedWeight = database.weights.get(localId)
        return@withContext if (addedWeight != null) success(addedWeight) else error(RecordNotFound)
    }

    override suspend fun deleteWeight(weight: Weight): Either<Empty, ObError> = withContext(Dispatchers.Main) {
        database.weights.delete(weight)
        weights = database.weights.getAll()
        // The delete is queued by server id, while the add is queued by local id.
        cloud.send(weight.serverId, DeleteWeightCloudWorker::class)
        val deletedWeight = database.weights.get(weight.localId)
        // The delete counts as a success only when the record can no longer be found afterwards.
        return@withContext if (deletedWeight == null) success(Empty()) else error(Generic())
    }
}
