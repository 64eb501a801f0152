/*
 * Gives the SyncMapper registered for a slug, or null when none is.
 */
package com.norleria.core.cloud.providers

import com.norleria.core.cloud.mapper.SyncMapper
import com.norleria.core.cloud.models.Syncable

interface SyncMapperProvider {
    fun syncMapperFor(slug: String): SyncMapper<Syncable, Syncable>?

    fun setSyncMapper(key: String, syncMapper: SyncMapper<Syncable, Syncable>): SyncMapperProvider
}
