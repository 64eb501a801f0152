/*
 * Builds the JSON body for a request about one checkpoint id.
 */
package com.norleria.imamma.development_checkpoints.api.requests

import com.norleria.core.utils.net.ToJson
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

data class CheckRequest(val checkId: Long) : ToJson {
    override fun json(): String {
        return buildJsonObject {
            // The id is sent as a string, so id 42 yields {"checks":"42"}.
            put("checks", checkId.toString())
        }.toString()
    }
}
