/*
 * Writes the shared sync fields into a JSON object being built: localId under "app_identifier" and
 * serverId under "id".
 */
package com.norleria.imamma.network.parsing.sync

import com.norleria.core.cloud.models.Syncable
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

fun Syncable.baseJson(jsonObjectBuilder: JsonObjectBuilder) {
    jsonObjectBuilder.put("app_identifier", localId)
    jsonObjectBuilder.put("id", serverId)
}
