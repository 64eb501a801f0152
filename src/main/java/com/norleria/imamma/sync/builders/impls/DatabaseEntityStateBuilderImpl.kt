/*
 * Turns local records into an EntityState by keeping only those with the given slug and collecting
 * the local ids of deleted ones.
 */
package com.norleria.imamma.sync.builders.impls

import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.utils.logging.Logger
import com.norleria.imamma.sync.builders.DatabaseEntityStateBuilder

class DatabaseEntityStateBuilderImpl : DatabaseEntityStateBuilder {

    /**
     * Records whose slug doesn't match [slug] are skipped and reported to [logger], if given.
     */
    override fun databaseEntityState(
        slug: String,
        syncables: List<Syncable>,
        logger: Logger?
    ): EntityState {
        // make deleted records list
        val touchedRecords = syncables.filter { record ->
            val matches = record.slug() == slug
            // The log call runs once per record that does not match, so each stray record yields
            // its own log line.
            if (!matches && logger != null) {
                logger.log("databaseEntityState received a syncable with a different slug than $slug")
            }
            matches
        }
        // Deleted records stay in the modified list as well, so three matching records with one
        // deleted give three modified entries and one deleted id.
        val deletedRecords = touchedRecords.filter { record -> record.deleted }.map { it.localId }
        // updatedDateTime is always null in states built here.
        return EntityState(
            slug = slug,
            ids = deletedRecords,
            elements = touchedRecords,
            updatedDateTime = null
        )
    }
}
