/*
 * Builds the JSON body of a contest update request holding a single acceptance flag.
 */
package com.norleria.imamma.contest.api.requests

import com.norleria.core.int
import com.norleria.core.utils.net.ToJson
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

data class ContestUpdateFlagRequest(val accepted: Boolean) : ToJson {
    override fun json(): String {
        return buildJsonObject {
            // Sends accepted through the core int() extension rather than as a JSON boolean.
            put("accepted", accepted.int())
        }.toString()
    }

}
