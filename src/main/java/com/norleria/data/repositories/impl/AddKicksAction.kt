/*
 * Stores a batch of kicks in one insert, refreshes the repository's kick cache and passes all new
 * ids to one cloud batch. Each kick is marked unsynced, and missing pregnancy ids are filled in
 * place before insertion.
 */
package com.norleria.data.repositories.impl

import com.norleria.data.cloud.requests.add.AddKickCloudWorker
import com.norleria.models.domain.pregnancy.Kick
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.Tool

internal class AddKicksAction(
  private val kicks: Array<out Kick>,
  private val repository: PregnancyRepositoryImpl,
  private val pregnancy: Pregnancy
) {
  
  suspend fun run() = kicks.map { kick ->
    kick.synced = false
    if (kick.pregnancyLocalId == null) {
      kick.pregnancyLocalId = pregnancy.localId
    }
    if (kick.pregnancyServerId == null) {
      kick.pregnancyServerId = pregnancy.serverId
    }
    kick
  }
    .let { repository.database.kicks.insert(*it.toTypedArray()).toList() }
    .also { repository.toolsRepository.saveLastUsed(Tool.Kicks) }
    .also { repository.kicks = repository.database.kicks.getAll() }
    .also { repository.cloud.batch(it.toLongArray(), AddKickCloudWorker::class) }
    // Only the stored kicks equal to the ones just added are returned
    .let { repository.database.kicks.getAll().filter { kick -> kick in kicks } }
    .let { repository.success(it) }
}
