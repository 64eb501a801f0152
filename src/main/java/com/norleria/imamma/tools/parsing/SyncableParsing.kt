/*
 * Writes a Syncable's parentId under the children_id key, the same key BaseToolData reads.
 */
package com.norleria.imamma.tools.parsing

import com.norleria.core.cloud.models.Syncable
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

fun Syncable.baseToolJson(jsonObjectBuilder: JsonObjectBuilder) {
  jsonObjectBuilder.put("children_id", this.parentId)
}
