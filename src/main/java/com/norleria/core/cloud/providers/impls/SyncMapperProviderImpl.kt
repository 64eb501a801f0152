/*
 * Keeps the sync mappers by slug; registering a slug again replaces its mapper.
 */
package com.norleria.core.cloud.providers.impls

import com.norleria.core.cloud.mapper.SyncMapper
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.cloud.providers.SyncMapperProvider

class SyncMapperProviderImpl : SyncMapperProvider {
    private val mappers = mutableMapOf<String, SyncMapper<Syncable, Syncable>>()

    override fun syncMapperFor(slug: String): SyncMapper<Syncable, Syncable>? = mappers[slug]

    override fun setSyncMapper(key: String, syncMapper: SyncMapper<Syncable, Syncable>): SyncMapperProvider {
        mappers[key] = syncMapper
        return this
    }
}
