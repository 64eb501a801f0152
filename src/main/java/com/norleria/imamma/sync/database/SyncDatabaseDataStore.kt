/*
 * Declares suspend storage for syncable records grouped by slug; reads return an EntityState per
 * slug or a single record, while add and edit return the resulting states paired with an optional
 * MultiError.
 */
package com.norleria.imamma.sync.database

import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.errors.MultiError
import com.norleria.core.utils.flow.Both

interface SyncDatabaseDataStore {

    suspend fun get(slugs: List<String> = emptyList()): Map<String, EntityState>

    suspend fun get(slug: String): EntityState

    suspend fun add(entities: List<Syncable>): Both<Map<String, EntityState>, MultiError>

    suspend fun edit(entities: List<Syncable>): Both<Map<String, EntityState>, MultiError>

    suspend fun delete(entities: List<Syncable>)

    suspend fun get(slug: String, recordID: Long): Syncable?
}
