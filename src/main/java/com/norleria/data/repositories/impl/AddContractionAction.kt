/*
 * Validates one contraction, stores it for the given pregnancy, refreshes the repository's cached
 * contraction list and queues a cloud upload. Durations under one second are rejected before
 * anything is written. Missing pregnancy ids are taken from the pregnancy, so ids the contraction
 * already carries are kept. The row is reread after insertion, and that stored copy is what gets
 * returned through the repository's success or error wrapper.
 */
package com.norleria.data.repositories.impl

import com.norleria.commons.RecordNotFound
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.data.cloud.requests.add.AddContractionCloudWorker
import com.norleria.models.domain.error.AddContractionDurationTooSmall
import com.norleria.models.domain.pregnancy.Contraction
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.Tool

internal class AddContractionAction(
  private val contraction: Contraction,
  private val repository: PregnancyRepositoryImpl,
  private val pregnancy: Pregnancy
) {
  
  suspend fun run(): Either<Contraction, ObError> =
    if (contraction.durationSeconds < 1) {
      repository.error(AddContractionDurationTooSmall())
    } else {
      contraction.synced = false
      if (contraction.pregnancyLocalId == null) {
        contraction.pregnancyLocalId = pregnancy.localId
      }
      if (contraction.pregnancyServerId == null) {
        contraction.pregnancyServerId = pregnancy.serverId
      }
      // The first returned id identifies the new row, for both the cloud send and the reread.
      val insertedId = repository.database.contractions.insert(contraction).first()
      repository.toolsRepository.saveLastUsed(Tool.Contractions)
      repository.contractions = repository.database.contractions.getAll()
      repository.cloud.send(insertedId, AddContractionCloudWorker::class)
      val inserted = repository.database.contractions.get(insertedId)
      if (inserted == null) {
        repository.error(RecordNotFound)
      } else {
        repository.success(inserted)
      }
    }
}
