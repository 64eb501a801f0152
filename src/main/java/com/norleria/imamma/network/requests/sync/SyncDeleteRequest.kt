/*
 * Builds a delete sync body. The base class groups syncables by slug, and this subclass writes
 * each group as an array of server ids.
 */
package com.norleria.imamma.network.requests.sync

import com.norleria.core.cloud.models.Syncable
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.putJsonArray

data class SyncDeleteRequest(private val syncables: List<Syncable>) : SyncRequest(syncables) {
    override fun createRequestJsonForSlug(
        jsonObjectBuilder: JsonObjectBuilder,
        slug: String,
        syncables: List<Syncable>
    ) {
        // Keeps input order within each slug.
        jsonObjectBuilder.putJsonArray(slug) {
            for (syncable in syncables) {
                add(syncable.serverId)
            }
        }
    }
}
