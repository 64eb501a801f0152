/*
 * Serializes syncables to one JSON string, grouping them by slug under "data" and letting
 * subclasses shape each group via createRequestJsonForSlug.
 */
package com.norleria.imamma.network.requests.sync

import com.norleria.core.cloud.models.Syncable
import com.norleria.core.utils.net.ToJson
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonObject

abstract class SyncRequest(private val syncables: List<Syncable>) : ToJson {
    final override fun json(): String {
        // distinct keeps first-seen order, so slugs a, b, a give keys a then b, with a holding two
        // items; an empty list gives {"data":{}}.
        val slugs = syncables.map { it.slug() }.distinct()

        // One entry per slug under "data", holding the syncables of that slug
        return buildJsonObject {
            putJsonObject("data") {
                slugs.forEach { slug ->
                    val slugSyncables = syncables.filter { it.slug() == slug }
                    createRequestJsonForSlug(this, slug, slugSyncables)
                }
            }
        }.toString()
    }

    abstract fun createRequestJsonForSlug(
        jsonObjectBuilder: JsonObjectBuilder,
        slug: String,
        syncables: List<Syncable>,
    )
}
