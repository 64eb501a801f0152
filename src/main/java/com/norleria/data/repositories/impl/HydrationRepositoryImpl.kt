/*
 * Keeps an in-memory list of hydration entries mirrored from the local database and sends each
 * change to the cloud. Each write runs on the main dispatcher, changes the database, and reloads
 * the whole list through the hydrations setter so that hydrationsChanged fires. It then queues a
 * cloud worker. init must run first, because hydrationForDay reads only the cached list.
 */
package com.norleria.data.repositories.impl

import com.norleria.commons.Generic
import com.norleria.commons.RecordNotFound
import com.norleria.commons.core.interfaces.cloud.Cloud
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.data.HydrationRepository
import com.norleria.data.ToolsRepository
import com.norleria.data.cloud.requests.add.AddHydrationCloudWorker
import com.norleria.data.cloud.requests.other.DeleteHydrationCloudWorker
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.error.AddHydrationQuantityTooLarge
import com.norleria.models.domain.error.AddHydrationQuantityTooSmall
import com.norleria.models.domain.hydration.Hydration
import com.norleria.models.enums.Tool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class HydrationRepositoryImpl : AbsImRepository(), HydrationRepository {
    /**
     * Listener called with the new list on every assignment to hydrations; it defaults to a no-op.
     */
    override var hydrationsChanged: (List<Hydration>) -> Unit = {}
    override var hydrations: List<Hydration> = listOf()
        set(value) {
            field = value
            // Fires on every assignment, even when the reloaded list is unchanged.
            hydrationsChanged(value)
        }

    private val toolsRepository: ToolsRepository by inject()

    override suspend fun init() {
        hydrations = database.hydration.getAll()
    }

    override suspend fun addHydration(hydration: Hydration): Either<Hydration, ObError> {
        return withContext(Dispatchers.Main) {
            // Quantity must be in 1..10 inclusive; for example, 0 gives the too-small error and 11
            // the too-large one.
            if (hydration.quantity in 1..10) {
                // An existing entry for the same day is updated instead of adding a second one
                val hydrationByDate = hydrationForDay(hydration.getDate())

                hydration.synced = false
                hydrationByDate?.synced = false
                // If the day already has an entry, its row is overwritten and its localId kept;
                // otherwise the first id returned by insert is used.
                val id: Long = hydrationByDate?.run {
                    database.hydration.update(
                        localId,
                        hydration.quantity,
                        hydration.daySeconds,
                        hydration.createdDateSeconds,
                        hydration.synced,
                    )
                    this.localId
                } ?: database.hydration.insert(hydration).first()

                toolsRepository.saveLastUsed(Tool.Hydration)

                hydrations = database.hydration.getAll()

                cloud.send(id, AddHydrationCloudWorker::class)

                // The row is read back so the result holds the stored values; a missing row yields
                // RecordNotFound.
                database.hydration.get(id)?.let { success(it) } ?: error(RecordNotFound)
            } else {
                if (hydration.quantity < 1) error(AddHydrationQuantityTooSmall()) else error(
                    AddHydrationQuantityTooLarge()
                )
            }
        }
    }

    override suspend fun deleteHydration(hydration: Hydration): Either<Empty, ObError> {
        return withContext(Dispatchers.Main) {
            database.hydration.delete(hydration.localId)

            hydrations = database.hydration.getAll()

            // The cloud delete is keyed by serverId, not localId.
            cloud.send(hydration.serverId, DeleteHydrationCloudWorker::class)

            // Success means the row is gone after the delete.
            if (database.hydration.get(hydration.localId) == null) success(Empty()) else error(Generic())
        }
    }

    override fun hydrationForDay(localDate: LocalDate): Hydration? {
        // Returns the first cached match, or null before init or for a day with no entry.
        return hydrations.find { it.getDate() == localDate }
    }
}
