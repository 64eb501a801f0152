/*
 * Connects the sync layer to local storage by looking up a Dao for each entity slug and turning
 * that Dao's syncable rows into an EntityState through DatabaseEntityStateBuilder. Writes group
 * incoming Syncables by slug, so each Dao gets one batch. Add and edit share one helper that
 * collects failures per slug instead of stopping, then rereads the state. Slugs with no Dao are
 * skipped on writes and read as empty.
 */
package com.norleria.imamma.sync.database.impls

import com.norleria.core.and
import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.errors.GenericError
import com.norleria.core.errors.KTError
import com.norleria.core.errors.MultiError
import com.norleria.core.utils.flow.Both
import com.norleria.core.utils.logging.Logger
import com.norleria.imamma.database.dao.Dao
import com.norleria.imamma.errors.WrongTypeSyncableError
import com.norleria.imamma.errors.wrongTypeSyncableErrorMessage
import com.norleria.imamma.sync.builders.DatabaseEntityStateBuilder
import com.norleria.imamma.sync.database.SyncDatabaseDataStore
import com.norleria.imamma.tools.providers.DaoProvider

internal class SyncDatabaseDataStoreImpl(
    private val allSlugs: List<String>,
    private val daoProvider: DaoProvider,
    private val databaseEntityStateBuilder: DatabaseEntityStateBuilder,
    private val logger: Logger
) : SyncDatabaseDataStore {

    override suspend fun get(slugs: List<String>): Map<String, EntityState> {
        // An empty request means every known slug, so get(emptyList()) returns a state for each
        // entry of allSlugs.
        val finalSlugs = if (slugs.isEmpty()) allSlugs else slugs

        // A linked map keeps the results in the order of finalSlugs.
        val editStatesBySlug = linkedMapOf<String, EntityState>()

        finalSlugs.forEach { slug ->
            val dao = daoProvider.daoFor(slug)
            // A slug with no Dao still gets an entry, built from an empty list, so every requested
            // slug appears as a key.
            val allSyncables = dao?.getAllForSync() ?: emptyList()
            editStatesBySlug.put(
                slug,
                databaseEntityStateBuilder
                    .databaseEntityState(slug, allSyncables, logger)
            )
        }

        return editStatesBySlug
    }

    override suspend fun get(slug: String): EntityState {
        // The !! holds because the list overload always puts an entry for each slug it is given.
        return get(listOf(slug))[slug]!!
    }

    override suspend fun get(slug: String, recordID: Long): Syncable? {
        val dao = daoProvider.daoFor(slug)
        return dao?.get(recordID)
    }

    override suspend fun add(entities: List<Syncable>): Both<Map<String, EntityState>, MultiError> {
        return databaseOperation(entities) { syncableList, dao ->
            try {
                dao.insert(syncableList)
                null
            } catch (e: ClassCastException) {
                wrongTypeSyncableError(e, syncableList)
            } catch (e: Throwable) {
                genericError(e)
            }
        }
    }

    override suspend fun edit(entities: List<Syncable>): Both<Map<String, EntityState>, MultiError> {
        return databaseOperation(entities) { syncableList, dao ->
            try {
                dao.update(syncableList)
                null
            } catch (e: ClassCastException) {
                wrongTypeSyncableError(e, syncableList)
            } catch (e: Throwable) {
                genericError(e)
            }
        }
    }

    override suspend fun delete(entities: List<Syncable>) {
        val entitiesBySlug = entities.groupBy { it.slug() }
        entitiesBySlug.forEach { (slug, entities) ->
            val dao = daoProvider.daoFor(slug)
            val entityIds = entities.map { it.localId }
            // Rows are removed by localId, and a slug with no Dao is skipped without any error.
            dao?.delete(entityIds)
        }
    }

    private suspend fun databaseOperation(
        entities: List<Syncable>,
        block: suspend (List<Syncable>, Dao<Syncable>) -> KTError?
    ): Both<Map<String, EntityState>, MultiError> {
        val entitiesBySlug = entities.groupBy { it.slug() }
        val errors = mutableListOf<KTError>()

        entitiesBySlug.forEach { (slug, syncableList) ->
            val dao = daoProvider.daoFor(slug)
            // Without a Dao the block never runs, so those entities are neither written nor
            // reported as errors.
            val error = dao?.run { block(syncableList, this) }
            error?.let(errors::add)
        }

        // The state is reread for every slug, not only the ones written. For example, if batch "a"
        // succeeds and batch "b" throws, the caller still gets fresh states plus a MultiError
        // holding one error.
        val editStates = get(allSlugs)
        // The MultiError is built even when no error was collected.
        val multiError = MultiError(errors)

        return editStates and multiError
    }

    private fun wrongTypeSyncableError(
        classCastException: Exception,
        syncableList: List<Syncable>
    ): WrongTypeSyncableError {
        return WrongTypeSyncableError(
            wrongTypeSyncableErrorMessage(classCastException, syncableList)
        )
    }

    private fun genericError(e: Throwable): GenericError {
        return GenericError(e)
    }
}
