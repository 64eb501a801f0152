/*
 * Builds a send sync body: each slug's group becomes an array holding every syncable's full JSON.
 */
package com.norleria.imamma.network.requests.sync

import com.norleria.core.cloud.models.Syncable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.putJsonArray

data class SyncSendRequest(private val syncables: List<Syncable>) : SyncRequest(syncables) {
    override fun createRequestJsonForSlug(
        jsonObjectBuilder: JsonObjectBuilder,
        slug: String,
        syncables: List<Syncable>
    ) {
        jsonObjectBuilder.putJsonArray(slug) {
            for (syncable in syncables) {
                // Parsed so it nests as an object rather than a quoted string; invalid JSON
                // throws.
                val data = Json.parseToJsonElement(syncable.json())

                add(data)
            }
        }
    }
}
